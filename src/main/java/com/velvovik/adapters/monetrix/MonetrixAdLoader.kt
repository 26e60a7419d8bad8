/*
 * Handles one Monetrix load request and turns the loaded ad into a MonetrixAd. A plain request
 * gets the ad at once, priced by the unit price. A bid request keeps the ad and its bid until
 * onWin delivers it or onLoss destroys it. The load result is reported only once because
 * loadRequest is cleared on the first callback. Banners larger than the requested size are
 * rejected.
 */
package com.velvovik.adapters.monetrix

import com.velvovik.mediation.core.AdUnitRequest
import com.velvovik.mediation.core.AuctionWinRequest
import com.velvovik.mediation.core.BidLoadRequest
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.LoadableAd
import com.velvovik.mediation.core.MediationAdBase
import com.monetrix.adsdk.api.Ad
import com.monetrix.adsdk.api.AdBid
import com.monetrix.adsdk.api.AdError
import com.monetrix.adsdk.api.AdLoadCallback
import com.monetrix.adsdk.api.banner.BannerAd

internal class MonetrixAdLoader(loadRequest: AdUnitRequest?) : MediationAdBase(), BiddingAd,
    LoadableAd, AdLoadCallback {

    override val bidResponse: String get() = "Not used"

    private var loadRequest: AdUnitRequest? = loadRequest
    private var ad: Ad? = null
    private var bid: AdBid? = null

    /**
     * Copies this loader's unit, creative and pricing onto a new wrapper, then routes it to the
     * banner or screen request by ad type.
     */
    private fun deliverAd(ad: Ad, request: AdUnitRequest) {
        val mediationAd = MonetrixAd(ad)
        mediationAd.unitId = unitId
        mediationAd.creativeId = creativeId
        mediationAd.costPerMille = costPerMille
        mediationAd.revenuePrecision = revenuePrecision
        if (ad is BannerAd) request.bannerRequest().onSuccess(mediationAd)
        else request.screenRequest().onSuccess(mediationAd)
    }

    override fun isExpired(): Boolean {
        return super.isExpired() || ad?.hasExpired() == true
    }

    override fun destroy() {
        super.destroy()
        ad?.destroy()
        ad = null
        bid = null
    }

    override fun onAdLoaded(ad: Ad) {
        // Callbacks after the first result, or after onError, are ignored.
        val request = loadRequest ?: return
        loadRequest = null

        this.ad = ad
        creativeId = ad.creativeId
        val bid = ad.bid
        this.bid = bid

        unitId = request.unitId

        if (ad is BannerAd) {
            // Verify banner size for Banner ad type
            val requestedSize = request.bannerRequest().adSize()
            val width = ad.width
            val height = ad.height
            // For example, a requested 320x50 px slot with a loaded 320x100 banner fails on
            // height; smaller or equal sizes pass.
            if (width > requestedSize.widthPixels() ||
                height > requestedSize.heightPixels()
            ) {
                request.onFailure(
                    ads.MediationError(
                        10,
                        "Loaded invalid ad size: $width, $height"
                    )
                )
                return
            }
        }

        // A bid request needs an SDK bid and holds the ad here, priced by the bid, until the
        // auction result arrives.
        if (request is BidLoadRequest) {
            if (bid == null) {
                request.onFailure(
                    ads.MediationError(
                        10,
                        "Not bid ad unit"
                    )
                )
                return
            }

            // Bid ready, store price and wait possible win or lose call
            costPerMille = bid.biddingPrice
            revenuePrecision = 1
            request.onBidLoaded(this)
            return
        }

        // The ad is loaded and does not provide auction information.
        costPerMille = request.unitPrice()
        revenuePrecision = 2

        // Clearing the fields hands the ad to the wrapper, so destroying this loader does not
        // destroy the delivered ad.
        this.ad = null
        this.bid = null
        deliverAd(ad, request)
    }

    override fun onError(error: AdError) {
        loadRequest?.onFailure(error.toAdError())
        loadRequest = null
    }

    override fun onWin(request: AuctionWinRequest, price: Double, currency: Int) {
        // Ad and bid are taken and cleared before delivery, so a later destroy or onLoss cannot
        // destroy the ad the wrapper now owns.
        val ad = ad
        val bid = bid
        this.bid = null
        this.ad = null

        // Fails when the ad was never held, already lost, or destroyed.
        if (ad == null) {
            request.onFailure(ads.MediationError("Ad or bid not found"))
        } else {
            // A missing bid skips the win notice but the ad is still delivered.
            bid?.notifyWin(price, ads.PriceCurrency.of(currency))
            deliverAd(ad, request)
        }
    }

    override fun onLoss(lossReason: Int, price: Double, currency: Int) {
        // Reports the winning price and loss reason to the SDK, then frees the held ad.
        bid?.notifyLoss(price, ads.PriceCurrency.of(currency), lossReason)
        bid = null
        ad?.destroy()
        ad = null
    }
}
