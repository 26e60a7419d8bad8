/*
 * The host's start for Monetrix: it initializes the SDK and loads one format per call. A
 * BidLoadRequest loads at its floor; the returned loader then waits for onWin or onLoss.
 */
package com.velvovik.adapters.monetrix

import android.content.Context
import com.velvovik.mediation.core.AdUnitRequest
import com.velvovik.mediation.core.BidLoadRequest
import com.velvovik.mediation.core.BiddingAd
import com.monetrix.adsdk.api.Monetrix

object MonetrixAdapter {
    fun initialize(context: Context, appId: String) = Monetrix.initialize(context, appId)

    fun loadBanner(request: AdUnitRequest): BiddingAd = MonetrixAdLoader(request).also {
        Monetrix.loadBanner(request.unitId, request.bannerRequest().sizeType(), floor(request), it)
    }

    fun loadInterstitial(request: AdUnitRequest): BiddingAd = MonetrixAdLoader(request).also {
        Monetrix.loadInterstitial(request.unitId, floor(request), it)
    }

    fun loadRewarded(request: AdUnitRequest): BiddingAd = MonetrixAdLoader(request).also {
        Monetrix.loadRewarded(request.unitId, floor(request), it)
    }

    private fun floor(request: AdUnitRequest) = (request as? BidLoadRequest)?.unitPrice()
}
