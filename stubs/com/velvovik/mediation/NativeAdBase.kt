/*
 * Stand-in for the host mediation SDK's native ad base (the host can't be had here): the asset
 * fields, the listener and the click and impression hooks the adapters use.
 */
package com.velvovik.mediation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.velvovik.mediation.api.AdListener
import com.velvovik.sdk.nativead.NativeViewAssets

abstract class NativeAdBase {
    var headline: String? = null
    var body: String? = null
    var advertiser: String? = null
    var callToAction: String? = null
    var starRating: Double? = null
    var iconUri: String? = null
    var mediaImageUri: String? = null
    var hasAdChoices = false
    var hasVideoContent = false
    var hasMediaContent = false
    var listener: AdListener? = null

    /** An empty view when the network gives no media view of its own. */
    open fun createMediaContentView(context: Context): View = View(context)

    open fun destroy() {
        listener = null
    }

    open fun onClick(view: View?) {}

    open fun onViewImpression(view: View) {}

    /** Called by the host once it has bound the assets into [view] inside [container]. */
    abstract fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeViewAssets,
        listener: AdListener
    )

    /** Makes each of [views] call onClick when clicked. */
    protected fun overrideClickHandling(views: List<View>) {
        views.forEach { it.setOnClickListener(::onClick) }
    }

    /** Calls onViewImpression once [view] is attached to a window. */
    protected fun overrideImpressionHandling(view: View) {
        if (view.isAttachedToWindow) {
            onViewImpression(view)
            return
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                onViewImpression(v)
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}
