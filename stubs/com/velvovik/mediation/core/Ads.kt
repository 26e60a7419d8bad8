/*
 * Stand-in for the host mediation SDK's ad base classes and ad interfaces (the host can't be had
 * here): only the members the adapters use.
 */
package com.velvovik.mediation.core

import android.view.View
import com.velvovik.mediation.api.AdListener
import com.velvovik.mediation.api.MediationAdListener

abstract class MediationAdBase {
    var listener: MediationAdListener? = null
    var unitId: String = ""
    var creativeId: String? = null
    var costPerMille: Double = 0.0
    var revenuePrecision: Int = 0
    private var destroyed = false

    /** A destroyed ad can't be shown any more. */
    open fun isExpired(): Boolean = destroyed

    open fun destroy() {
        destroyed = true
        listener = null
    }
}

abstract class FullscreenAd {
    var listener: AdListener? = null

    open fun destroy() {
        listener = null
    }
}

interface LoadableAd

interface NativeAdLoader

interface BannerViewAd {
    fun createView(request: BannerLoadRequest, listener: MediationAdListener): View
}

interface ScreenAd {
    fun showScreen(listener: MediationAdListener)
}

interface ShowableAd {
    fun showScreen(listener: AdListener)
}

interface BiddingAd {
    val bidResponse: String
    fun onWin(request: AuctionWinRequest, price: Double, currency: Int)
    fun onLoss(lossReason: Int, price: Double, currency: Int)
}
