/*
 * Stand-in for the Monetrix SDK's ad types and callbacks (an ad service, not rebuilt here): an ad
 * keeps its creative, its bid when it was loaded for bidding, and counts as expired an hour after
 * loading or once destroyed.
 */
package com.monetrix.adsdk.api

import ads.PriceCurrency

class AdError(val code: Int, val message: String)

interface AdLoadCallback {
    fun onAdLoaded(ad: Ad)
    fun onError(error: AdError)
}

interface AdListener {
    fun onAdDisplayed()
    fun onAdOpened()
    fun onAdClicked()
    fun onAdClosed()
    fun onAdError(error: AdError)
}

/** A bid keeps the last result it was told, as text. */
class AdBid(val biddingPrice: Double) {
    var notice: String? = null
        private set

    fun notifyWin(price: Double, currency: PriceCurrency) {
        notice = "win $price ${currency.code}"
    }

    fun notifyLoss(price: Double, currency: PriceCurrency, reason: Int) {
        notice = "loss $price ${currency.code} $reason"
    }
}

abstract class Ad internal constructor(val creativeId: String?, val bid: AdBid?) {
    private val expiresAt = System.currentTimeMillis() + 3_600_000
    private var destroyed = false
    protected var listener: AdListener? = null

    fun setAdListener(listener: AdListener?) {
        this.listener = listener
    }

    fun hasExpired() = destroyed || System.currentTimeMillis() > expiresAt

    fun destroy() {
        destroyed = true
        listener = null
    }
}

/** An interstitial or rewarded ad: it shows once; a second show fails with code 800. */
abstract class FullScreenAd internal constructor(creativeId: String?, bid: AdBid?) : Ad(creativeId, bid) {
    private var shown = false

    fun show() {
        val listener = listener ?: return
        if (shown) return listener.onAdError(AdError(800, "Ad was already shown"))
        shown = true
        listener.onAdDisplayed()
        listener.onAdOpened()
        onShown(listener)
        listener.onAdClosed()
    }

    internal open fun onShown(listener: AdListener) {}
}
