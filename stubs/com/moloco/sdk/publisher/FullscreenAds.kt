/*
 * Stand-in for the Moloco SDK's interstitial and rewarded interstitial (an ad service, not rebuilt
 * here): a loaded ad shows once, from shown to hidden, and is then used up.
 */
package com.moloco.sdk.publisher

interface InterstitialAdShowListener : AdShowListener

interface RewardedInterstitialAdShowListener : AdShowListener {
    fun onRewardedVideoStarted(molocoAd: MolocoAd)
    fun onRewardedVideoCompleted(molocoAd: MolocoAd)
    fun onUserRewarded(molocoAd: MolocoAd)
}

abstract class FullscreenMolocoAd internal constructor(private val adUnitId: String) : AdLoad {
    private var ad: MolocoAd? = null

    val isLoaded: Boolean get() = ad != null

    override fun load(bidResponse: String, listener: AdLoad.Listener) =
        loadBid(adUnitId, bidResponse, listener) { ad, _ -> this.ad = ad }

    /** Shown, then what [whileShown] reports, then hidden; an ad not loaded fails instead. */
    protected fun show(listener: AdShowListener, whileShown: (MolocoAd) -> Unit) {
        val ad = ad ?: return listener.onAdShowFailed(
            MolocoAdError(MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED, "Ad is not loaded")
        )
        this.ad = null
        listener.onAdShowSuccess(ad)
        whileShown(ad)
        listener.onAdHidden(ad)
    }

    fun destroy() {
        ad = null
    }
}

class InterstitialAd internal constructor(adUnitId: String) : FullscreenMolocoAd(adUnitId) {
    fun show(listener: InterstitialAdShowListener) = show(listener) {}
}

class RewardedInterstitialAd internal constructor(adUnitId: String) : FullscreenMolocoAd(adUnitId) {
    fun show(listener: RewardedInterstitialAdShowListener) = show(listener) {
        listener.onRewardedVideoStarted(it)
        listener.onRewardedVideoCompleted(it)
        listener.onUserRewarded(it)
    }
}
