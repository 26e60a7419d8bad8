/*
 * Wraps a Moloco rewarded interstitial as a fullscreen ad that reports rewards. Construction
 * creates the ad through the Moloco SDK and loads it with the bid response. The single load
 * outcome goes to the request, which is then cleared. After showScreen stores the listener, show,
 * click, hide and reward callbacks are forwarded to it. Video start and completion events are
 * received but not forwarded.
 */
package com.velvovik.adapters.moloco

import com.velvovik.mediation.api.AdListener
import com.velvovik.mediation.core.FullscreenAd
import com.velvovik.mediation.core.RewardedRequest
import com.velvovik.mediation.core.ShowableAd
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener
import ads.ErrorResult

internal class MolocoRewardedAd(
    request: RewardedRequest,
    mediationInfo: MediationInfo,
    private val bidResponse: String
) : FullscreenAd(), ShowableAd, AdLoad.Listener, RewardedInterstitialAdShowListener {

    private var request: RewardedRequest? = request
    private var rewardedAd: RewardedInterstitialAd? = null
    /**
     * Guards against a repeated reward callback; it is never reset, so one instance reports the
     * reward at most once.
     */
    private var userRewarded = false

    init {
        // A null ad means creation failed and is mapped as a create error. Otherwise, unless destroy
        // ran first, the ad is loaded with the bid response, and the result arrives in the load
        // listener methods below.
        Moloco.createRewardedInterstitial(mediationInfo, request.unitId, null) { ad, error ->
            if (ad == null) {
                this.request?.onLoadFailed(MolocoErrorMapper.toCreateErrorResult(error))
                this.request = null
            } else if (this.request == null) {
                // destroy ran before creation finished, so the late ad is released at once.
                ad.destroy()
            } else {
                rewardedAd = ad
                ad.load(bidResponse, this)
            }
        }
    }

    override fun destroy() {
        super.destroy()
        // The request is cleared before the Moloco ad is destroyed, so late load callbacks are
        // ignored.
        this.request = null
        rewardedAd?.destroy()
        rewardedAd = null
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

    override fun onRewardedVideoCompleted(molocoAd: MolocoAd) {}

    override fun onRewardedVideoStarted(molocoAd: MolocoAd) {}

    override fun onUserRewarded(molocoAd: MolocoAd) {
        // Only the first call reaches the listener; a second onUserRewarded for the same show does
        // nothing.
        if (!userRewarded) {
            userRewarded = true
            listener?.onUserEarnedReward(this)
        }
    }

    override fun showScreen(listener: AdListener) {
        // The listener is set before the check, so both the NOT_READY failure and later show
        // callbacks reach it; an absent or unloaded ad is never shown.
        this.listener = listener

        val ad = rewardedAd
        if (ad == null || !ad.isLoaded) {
            listener.onAdShowFailed(this, ErrorResult.NOT_READY)
        } else {
            ad.show(this)
        }
    }
}
