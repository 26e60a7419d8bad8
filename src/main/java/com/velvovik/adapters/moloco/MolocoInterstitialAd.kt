/*
 * Wraps a Moloco interstitial as a fullscreen ad for the mediation layer. The constructor asks the
 * Moloco SDK to create the ad, then loads it with the bid response. Load results go to the
 * request, which hears at most one outcome and is then cleared. Show, click and hide callbacks go
 * to the listener that showScreen stores, so showScreen must follow a successful load.
 */
package com.velvovik.adapters.moloco

import com.velvovik.mediation.api.AdListener
import com.velvovik.mediation.core.FullscreenAd
import com.velvovik.mediation.core.InterstitialRequest
import com.velvovik.mediation.core.ShowableAd
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import ads.ErrorResult

internal class MolocoInterstitialAd(
    request: InterstitialRequest,
    mediationInfo: MediationInfo,
    private val bidResponse: String
) : FullscreenAd(), ShowableAd, AdLoad.Listener, InterstitialAdShowListener {

    /**
     * Nullable copy of the constructor request; it is set to null after the first load outcome or
     * on destroy, so later callbacks notify nobody.
     */
    private var request: InterstitialRequest? = request
    private var interstitialAd: InterstitialAd? = null

    init {
        // Creation is asynchronous, and a null ad means creation failed; that error goes through
        // the create-error mapping, not the load-error one.
        Moloco.createInterstitial(mediationInfo, request.unitId, null) { ad, error ->
            if (ad == null) {
                this.request?.onLoadFailed(MolocoErrorMapper.toCreateErrorResult(error))
                this.request = null
            } else if (this.request == null) {
                // destroy ran before creation finished, so the late ad is released at once.
                ad.destroy()
            } else {
                interstitialAd = ad
                // This object is the load listener, so the result arrives in onAdLoadSuccess or
                // onAdLoadFailed.
                ad.load(bidResponse, this)
            }
        }
    }

    override fun destroy() {
        super.destroy()
        // The request is dropped before the Moloco ad is destroyed, so a late load callback finds
        // nothing to notify.
        this.request = null
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        listener?.onAdClicked(this)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        listener?.onAdHidden(this)
    }

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        request?.onLoadFailed(MolocoErrorMapper.toErrorResult(molocoAdError))
        request = null
    }

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        request?.onLoadSuccess(this)
        request = null
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        listener?.onAdShowFailed(this, MolocoErrorMapper.toErrorResult(molocoAdError))
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        listener?.onAdShown(this)
    }

    override fun showScreen(listener: AdListener) {
        // The listener is stored first so Moloco's show callbacks reach it; an ad never created or
        // not yet loaded fails at once with NOT_READY and show is not called.
        this.listener = listener

        val ad = interstitialAd
        if (ad == null || !ad.isLoaded) {
            listener.onAdShowFailed(this, ErrorResult.NOT_READY)
        } else {
            ad.show(this)
        }
    }
}
