/*
 * Creates a Moloco banner, loads it with the stored bid response, and serves it as the view for a
 * banner slot. The constructor picks the SDK creation call by size type. The creation callback
 * then sizes the banner and starts the load. The load result goes to the pending request only
 * once, because the request is cleared after the first result. createView works only after a
 * successful creation and must come before show, click and hide events can reach the listener.
 */
package com.velvovik.adapters.moloco

import android.view.View
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BannerLoadRequest
import com.velvovik.mediation.core.BannerViewAd
import com.velvovik.mediation.core.LoadableAd
import com.velvovik.mediation.core.MediationAdBase
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoAdError.AdCreateError

internal class MolocoBannerAd(
    request: BannerLoadRequest,
    mediationInfo: MediationInfo,
    private val bidResponse: String
) : MediationAdBase(), BannerViewAd, LoadableAd, AdLoad.Listener, BannerAdShowListener {

    companion object {
        /**
         * Runs as the SDK creation callback; it takes the ad explicitly because it is in the
         * companion object. A null banner fails the request with the creation error, and a banner
         * created after destroy is destroyed at once; otherwise this object becomes both show
         * listener and load listener, so onAdLoadSuccess or onAdLoadFailed completes the request.
         */
        private fun onBannerCreated(
            ad: MolocoBannerAd,
            request: BannerLoadRequest,
            banner: Banner?,
            error: AdCreateError?
        ) {
            if (banner == null) {
                // If destroy already cleared the request, nothing is reported.
                ad.request?.onFailure(MolocoErrorMapper.toCreateErrorResult(error))
                ad.request = null
            } else if (ad.request == null) {
                // destroy ran before creation finished, so the late banner is released at once.
                banner.destroy()
            } else {
                ad.banner = banner
                banner.layoutParams = request.createLayoutParams()
                banner.setAdShowListener(ad)

                banner.load(ad.bidResponse, ad)
            }
        }
    }

    /**
     * Pending load request, nulled after the first result or on destroy so that later callbacks
     * report nothing.
     */
    private var request: BannerLoadRequest? = request
    private var banner: Banner? = null

    init {
        val sdkListener = { banner: Banner?, error: AdCreateError? ->
            onBannerCreated(this, request, banner, error)
        }
        val unitId = request.unitId
        // 1 - tablet banner, 2 - MREC, otherwise standard banner
        when (request.sizeType()) {
            1 -> Moloco.createBannerTablet(mediationInfo, unitId, null, sdkListener)
            2 -> Moloco.createMREC(mediationInfo, unitId, null, sdkListener)
            else -> Moloco.createBanner(mediationInfo, unitId, null, sdkListener)
        }
    }

    override fun createView(request: BannerLoadRequest, listener: MediationAdListener): View {
        this.listener = listener
        // Throws when creation has not produced a banner yet or destroy has run.
        return banner ?: throw NullPointerException("Moloco banner is not loaded")
    }

    override fun destroy() {
        super.destroy()

        // The request is cleared before the banner is destroyed, so any later load callback is
        // dropped.
        request = null
        banner?.destroy()
        banner = null
    }

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        request?.onSuccess(this)
        request = null
    }

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        request?.onFailure(MolocoErrorMapper.toErrorResult(molocoAdError))
        request = null
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        // These events reach the listener only if createView stored it.
        listener?.onAdShowed(this)
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        listener?.onAdFailedToShow(this, MolocoErrorMapper.toErrorResult(molocoAdError))
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        listener?.onAdClicked(this)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        listener?.onAdDismissed(this)
    }
}
