/*
 * Creates and loads a Moloco native ad for a native request, then wraps the ad and its assets in a
 * MolocoNativeAdView and hands it to the request. The loader stays registered as the ad's
 * interaction listener and turns Moloco's handled click and impression events into calls on that
 * view's listener. The request receives exactly one outcome and is then cleared.
 */
package com.velvovik.adapters.moloco

import com.velvovik.mediation.core.NativeAdLoader
import com.velvovik.mediation.core.NativeRequest
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import ads.ErrorResult

internal class MolocoNativeAdLoader(
    request: NativeRequest,
    mediationInfo: MediationInfo,
    private val bidResponse: String
) : NativeAdLoader, AdLoad.Listener, NativeAd.InteractionListener {

    private var request: NativeRequest? = request
    private var nativeAd: NativeAd? = null
    private var nativeAdView: MolocoNativeAdView? = null

    init {
        Moloco.createNativeAd(mediationInfo, request.unitId, null) { ad, error ->
            if (ad == null) {
                this.request?.onLoadFailed(MolocoErrorMapper.toCreateErrorResult(error))
                this.request = null
            } else {
                nativeAd = ad
                // The interaction listener is set before loading so clicks and impressions
                // reported later reach this loader.
                ad.setInteractionListener(this)
                ad.load(bidResponse, this)
            }
        }
    }

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        request?.onLoadFailed(MolocoErrorMapper.toErrorResult(molocoAdError))
        request = null
        // No view owns the ad after a failed load, so it is released here.
        if (nativeAdView == null) nativeAd?.destroy()
    }

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        // A null request means an outcome was already reported, so a repeated success is ignored.
        val request = this.request ?: return

        val ad = nativeAd
        if (ad == null) {
            request.onLoadFailed(ErrorResult(0, "Moloco native ad is null"))
            this.request = null
            return
        }

        // A successful load can still leave assets null; this is reported as a load failure
        // instead of building an empty view.
        val assets = ad.assets
        if (assets == null) {
            ad.destroy()
            request.onLoadFailed(
                ErrorResult(10, "Moloco native assets are null")
            )
            this.request = null
            return
        }

        val adView = MolocoNativeAdView(ad, assets)
        this.nativeAdView = adView
        request.onLoadSuccess(adView)
        this.request = null
    }

    override fun onGeneralClickHandled() {
        // Clicks and impressions are dropped until the view exists and has been rendered with a
        // listener.
        val adView = nativeAdView ?: return
        adView.listener?.onAdClicked(adView)
    }

    override fun onImpressionHandled() {
        val adView = nativeAdView ?: return
        adView.listener?.onAdShown(adView)
    }
}
