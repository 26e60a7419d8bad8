/*
 * Stand-in for the Monetrix SDK's entry point (an ad service, not rebuilt here): once initialized
 * it serves an ad for any unit id that is not blank, with a bid at the floor when one is given.
 */
package com.monetrix.adsdk.api

import android.content.Context
import com.monetrix.adsdk.api.banner.BannerAd
import com.monetrix.adsdk.api.interstitial.InstlAd
import com.monetrix.adsdk.api.reward.RwdAd

object Monetrix {
    private var context: Context? = null
    private var served = 0

    /** A blank app id fails and leaves the SDK uninitialized. */
    fun initialize(context: Context, appId: String) {
        this.context = context.takeIf { appId.isNotBlank() }
    }

    private fun load(unitId: String, bidFloor: Double?, callback: AdLoadCallback, make: (Context, String, AdBid?) -> Ad) {
        val context = context ?: return callback.onError(AdError(100, "Monetrix is not initialized"))
        if (unitId.isBlank()) return callback.onError(AdError(708, "No ad for a blank unit id"))
        callback.onAdLoaded(make(context, "$unitId-${++served}", bidFloor?.let(::AdBid)))
    }

    /** Size type 1 serves a 728x90 banner, 2 a 300x250 one, any other 320x50 (in dp). */
    fun loadBanner(unitId: String, sizeType: Int, bidFloor: Double?, callback: AdLoadCallback) =
        load(unitId, bidFloor, callback) { context, creativeId, bid ->
            when (sizeType) {
                1 -> BannerAd(context, creativeId, bid, 728, 90)
                2 -> BannerAd(context, creativeId, bid, 300, 250)
                else -> BannerAd(context, creativeId, bid, 320, 50)
            }
        }

    fun loadInterstitial(unitId: String, bidFloor: Double?, callback: AdLoadCallback) =
        load(unitId, bidFloor, callback) { _, creativeId, bid -> InstlAd(creativeId, bid) }

    fun loadRewarded(unitId: String, bidFloor: Double?, callback: AdLoadCallback) =
        load(unitId, bidFloor, callback) { _, creativeId, bid -> RwdAd(creativeId, bid) }
}
