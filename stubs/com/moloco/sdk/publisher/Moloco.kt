/*
 * Stand-in for the Moloco SDK's entry point (an ad service, not rebuilt here): it creates the ads
 * once initialized, answering each create call later on the main thread, and its ads load from the
 * bid response they are given.
 */
package com.moloco.sdk.publisher

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moloco.sdk.publisher.MolocoAdError.AdCreateError
import org.json.JSONException
import org.json.JSONObject

class MediationInfo(val name: String)

class MolocoAd(val adUnitId: String)

interface AdLoad {
    fun load(bidResponse: String, listener: Listener)

    interface Listener {
        fun onAdLoadSuccess(molocoAd: MolocoAd)
        fun onAdLoadFailed(molocoAdError: MolocoAdError)
    }
}

/**
 * Loads an ad from its bid response: one that is no JSON object fails with AD_BID_PARSE_ERROR;
 * otherwise [loaded] takes the ad and the parsed bid before the listener hears of the success.
 */
internal fun loadBid(
    adUnitId: String,
    bidResponse: String,
    listener: AdLoad.Listener,
    loaded: (MolocoAd, JSONObject) -> Unit
) {
    val bid = try {
        JSONObject(bidResponse)
    } catch (e: JSONException) {
        return listener.onAdLoadFailed(
            MolocoAdError(MolocoAdError.ErrorType.AD_BID_PARSE_ERROR, "Bid response does not parse: ${e.message}")
        )
    }
    val ad = MolocoAd(adUnitId)
    loaded(ad, bid)
    listener.onAdLoadSuccess(ad)
}

object Moloco {
    private var context: Context? = null

    /** A blank app key fails and leaves the SDK uninitialized. */
    fun initialize(context: Context, appKey: String) {
        this.context = context.takeIf { appKey.isNotBlank() }
    }

    private fun <T> create(adUnitId: String, callback: (T?, AdCreateError?) -> Unit, make: (Context) -> T) {
        val context = context
        Handler(Looper.getMainLooper()).post {
            when {
                context == null -> callback(null, AdCreateError.SDK_INIT_WAS_NOT_COMPLETED)
                adUnitId.isBlank() -> callback(null, AdCreateError.UNABLE_TO_CREATE_AD)
                else -> callback(make(context), null)
            }
        }
    }

    fun createBanner(
        mediationInfo: MediationInfo, adUnitId: String, watermark: String?,
        callback: (Banner?, AdCreateError?) -> Unit
    ) = create(adUnitId, callback) { Banner(it, adUnitId, 320, 50) }

    fun createBannerTablet(
        mediationInfo: MediationInfo, adUnitId: String, watermark: String?,
        callback: (Banner?, AdCreateError?) -> Unit
    ) = create(adUnitId, callback) { Banner(it, adUnitId, 728, 90) }

    fun createMREC(
        mediationInfo: MediationInfo, adUnitId: String, watermark: String?,
        callback: (Banner?, AdCreateError?) -> Unit
    ) = create(adUnitId, callback) { Banner(it, adUnitId, 300, 250) }

    fun createInterstitial(
        mediationInfo: MediationInfo, adUnitId: String, watermark: String?,
        callback: (InterstitialAd?, AdCreateError?) -> Unit
    ) = create(adUnitId, callback) { InterstitialAd(adUnitId) }

    fun createRewardedInterstitial(
        mediationInfo: MediationInfo, adUnitId: String, watermark: String?,
        callback: (RewardedInterstitialAd?, AdCreateError?) -> Unit
    ) = create(adUnitId, callback) { RewardedInterstitialAd(adUnitId) }

    fun createNativeAd(
        mediationInfo: MediationInfo, adUnitId: String, watermark: String?,
        callback: (NativeAd?, AdCreateError?) -> Unit
    ) = create(adUnitId, callback) { NativeAd(it, adUnitId) }
}
