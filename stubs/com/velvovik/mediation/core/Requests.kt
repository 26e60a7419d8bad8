/*
 * Stand-in for the host mediation SDK's load requests (the host can't be had here): each keeps the
 * outcomes it hears, ads or errors, in order, so the host can read them.
 */
package com.velvovik.mediation.core

import android.view.ViewGroup
import ads.MediationError
import com.velvovik.mediation.NativeAdBase

open class LoadRequest(val unitId: String) {
    val outcomes = mutableListOf<Any>()

    fun onSuccess(ad: MediationAdBase) { outcomes += ad }
    fun onFailure(error: MediationError) { outcomes += error }
}

class AdSize(private val width: Int, private val height: Int) {
    fun widthPixels() = width
    fun heightPixels() = height
}

/** A request with no banner slot: no banner fits it. */
private fun noSlot(unitId: String) = BannerLoadRequest(unitId, 0, AdSize(0, 0))

/** A banner slot: size type 1 tablet, 2 MREC, else standard, and its size in pixels. */
class BannerLoadRequest(unitId: String, private val sizeType: Int, private val adSize: AdSize) :
    LoadRequest(unitId) {
    fun sizeType() = sizeType
    fun adSize() = adSize
    fun createLayoutParams() = ViewGroup.LayoutParams(adSize.widthPixels(), adSize.heightPixels())
}

open class FullscreenRequest(unitId: String) : LoadRequest(unitId) {
    fun onLoadSuccess(ad: FullscreenAd) { outcomes += ad }
    fun onLoadFailed(error: MediationError) { outcomes += error }
}

class InterstitialRequest(unitId: String) : FullscreenRequest(unitId)

class RewardedRequest(unitId: String) : FullscreenRequest(unitId)

class NativeRequest(unitId: String) : LoadRequest(unitId) {
    fun onLoadSuccess(ad: NativeAdBase) { outcomes += ad }
    fun onLoadFailed(error: MediationError) { outcomes += error }
}

/**
 * A load for one ad unit, priced by unitPrice, whose ad goes to the banner slot or to the screen
 * request by its type; errors stay on this request.
 */
open class AdUnitRequest(
    unitId: String,
    private val unitPrice: Double,
    private val bannerRequest: BannerLoadRequest = noSlot(unitId)
) : LoadRequest(unitId) {
    private val screenRequest = LoadRequest(unitId)

    fun unitPrice() = unitPrice
    fun bannerRequest() = bannerRequest
    fun screenRequest() = screenRequest
}

/** A bidding load: unitPrice is the floor, and the bid ad waits for onWin or onLoss. */
class BidLoadRequest(
    unitId: String,
    floor: Double,
    bannerRequest: BannerLoadRequest = noSlot(unitId)
) : AdUnitRequest(unitId, floor, bannerRequest) {
    fun onBidLoaded(ad: BiddingAd) { outcomes += ad }
}

/** Where the host wants a won ad delivered. */
class AuctionWinRequest(unitId: String, bannerRequest: BannerLoadRequest = noSlot(unitId)) :
    AdUnitRequest(unitId, 0.0, bannerRequest)
