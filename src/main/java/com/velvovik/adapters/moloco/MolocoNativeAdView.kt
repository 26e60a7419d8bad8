/*
 * Exposes a loaded Moloco native ad's assets through the mediation native ad base, copying text,
 * rating and image fields once at construction. On render it takes over click and impression
 * handling for the given views and forwards both to the Moloco ad. The loader, as the ad's
 * interaction listener, then reports them to the listener stored here.
 */
package com.velvovik.adapters.moloco

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.velvovik.mediation.NativeAdBase
import com.velvovik.mediation.api.AdListener
import com.velvovik.sdk.nativead.NativeViewAssets
import com.moloco.sdk.publisher.NativeAd

@Suppress("LeakingThis")
internal class MolocoNativeAdView(
    private val nativeAd: NativeAd,
    private val assets: NativeAd.Assets
) : NativeAdBase() {

    /**
     * Kept in its own field so it can be returned as media content and released on destroy.
     */
    private var mediaView: View? = assets.mediaView

    init {
        headline = assets.title
        body = assets.description
        advertiser = assets.sponsorText
        callToAction = assets.callToActionText
        starRating = assets.rating?.toDouble()
        iconUri = assets.iconUri
        mediaImageUri = assets.mainImageUri
        hasAdChoices = false
        // Video is assumed only when the SDK supplies a media view; a main image URI alone counts
        // as media content but not as video.
        hasVideoContent = mediaView != null
        hasMediaContent = mediaView != null || mediaImageUri != null
    }

    override fun createMediaContentView(context: Context): View {
        // Falls back to the base class implementation when no media view was supplied.
        return mediaView ?: super.createMediaContentView(context)
    }

    override fun destroy() {
        super.destroy()
        mediaView = null
        nativeAd.destroy()
    }

    override fun onClick(view: View?) {
        nativeAd.handleGeneralAdClick()
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeViewAssets,
        listener: AdListener
    ) {
        // Stored here so the loader's click and impression callbacks can reach it.
        this.listener = listener
        overrideClickHandling(assets.clickableViews)
        overrideImpressionHandling(view)
    }

    override fun onViewImpression(view: View) {
        nativeAd.handleImpression()
    }
}
