/*
 * Wraps one loaded Monetrix ad and shows it either as a banner view or as a full-screen ad. It
 * registers itself as the SDK listener and forwards display, click, reward, open, close and error
 * callbacks to the mediation listener. Expiry combines the base check with the SDK's own, and
 * destroy releases the SDK ad.
 */
package com.velvovik.adapters.monetrix

import android.view.View
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BannerLoadRequest
import com.velvovik.mediation.core.BannerViewAd
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.mediation.core.ScreenAd
import com.monetrix.adsdk.api.Ad
import com.monetrix.adsdk.api.AdError
import com.monetrix.adsdk.api.AdListener
import com.monetrix.adsdk.api.banner.BannerAd
import com.monetrix.adsdk.api.interstitial.InstlAd
import com.monetrix.adsdk.api.reward.RwdAd
import com.monetrix.adsdk.api.reward.RwdAdListener

internal class MonetrixAd(private val ad: Ad) : MediationAdBase(), ScreenAd, BannerViewAd,
    AdListener, RwdAdListener {

    override fun createView(request: BannerLoadRequest, listener: MediationAdListener): View {
        this.listener = listener
        // Valid only when the wrapped ad is a BannerAd; the cast throws for interstitial or
        // rewarded ads.
        val adView = (ad as BannerAd).adView()
            .apply { layoutParams = request.createLayoutParams() }
        ad.setAdListener(this)
        return adView
    }

    override fun isExpired(): Boolean {
        return super.isExpired() || ad.hasExpired()
    }

    /**
     * Rewarded ads are checked before interstitials, and each registers this object as listener
     * before showing.
     */
    override fun showScreen(listener: MediationAdListener) {
        this.listener = listener
        if (ad is RwdAd) {
            ad.setAdListener(this)
            ad.show()
        } else if (ad is InstlAd) {
            ad.setAdListener(this)
            ad.show()
        } else {
            // Used when the ad is neither rewarded nor interstitial: nothing was shown, so the
            // failure goes straight to the listener passed in.
            listener.onAdFailedToShow(this, ads.MediationError("Loaded not screen ad"))
        }
    }

    override fun destroy() {
        super.destroy()
        ad.destroy()
    }

    override fun onAdDisplayed() {
        listener?.onAdShowed(this)
    }

    override fun onAdClosed() {
        listener?.onAdDismissed(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onAdRewarded() {
        listener?.onUserEarnedReward(this)
    }

    override fun onAdOpened() {
        listener?.onAdOpened(this)
    }

    /**
     * Any SDK error is reported as a show failure after mapping through toAdError.
     */
    override fun onAdError(error: AdError) {
        listener?.onAdFailedToShow(this, error.toAdError())
    }
}
