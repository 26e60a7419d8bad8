/*
 * Stand-in for the Moloco SDK's native ad (an ad service, not rebuilt here): its assets come from
 * the "native" object of the bid response it loads (none when it has no such object), and the
 * clicks and impressions it is handed go back to its interaction listener.
 */
package com.moloco.sdk.publisher

import android.content.Context
import android.view.View

class NativeAd internal constructor(private val context: Context, private val adUnitId: String) : AdLoad {

    class Assets(
        val title: String?,
        val description: String?,
        val sponsorText: String?,
        val callToActionText: String?,
        val rating: Float?,
        val iconUri: String?,
        val mainImageUri: String?,
        val mediaView: View?
    )

    interface InteractionListener {
        fun onGeneralClickHandled()
        fun onImpressionHandled()
    }

    var assets: Assets? = null
        private set
    private var interactionListener: InteractionListener? = null

    fun setInteractionListener(listener: InteractionListener?) {
        interactionListener = listener
    }

    override fun load(bidResponse: String, listener: AdLoad.Listener) =
        loadBid(adUnitId, bidResponse, listener) { _, bid ->
            assets = bid.optJSONObject("native")?.run {
                Assets(
                    optString("title", null),
                    optString("description", null),
                    optString("sponsor", null),
                    optString("cta", null),
                    if (has("rating")) getDouble("rating").toFloat() else null,
                    optString("icon", null),
                    optString("image", null),
                    if (optBoolean("video")) View(context) else null
                )
            }
        }

    fun handleGeneralAdClick() {
        interactionListener?.onGeneralClickHandled()
    }

    fun handleImpression() {
        interactionListener?.onImpressionHandled()
    }

    fun destroy() {
        interactionListener = null
        assets = null
    }
}
