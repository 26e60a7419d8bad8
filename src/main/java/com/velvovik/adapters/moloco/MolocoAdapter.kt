/*
 * The host's start for Moloco: it initializes the SDK and creates the internal ad classes, one
 * load per format, each with the bid response the host won.
 */
package com.velvovik.adapters.moloco

import android.content.Context
import com.velvovik.mediation.core.BannerLoadRequest
import com.velvovik.mediation.core.FullscreenAd
import com.velvovik.mediation.core.InterstitialRequest
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.mediation.core.NativeAdLoader
import com.velvovik.mediation.core.NativeRequest
import com.velvovik.mediation.core.RewardedRequest
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.publisher.Moloco

object MolocoAdapter {
    private val mediationInfo = MediationInfo("Velvovik")

    fun initialize(context: Context, appKey: String) = Moloco.initialize(context, appKey)

    fun loadBanner(request: BannerLoadRequest, bidResponse: String): MediationAdBase =
        MolocoBannerAd(request, mediationInfo, bidResponse)

    fun loadInterstitial(request: InterstitialRequest, bidResponse: String): FullscreenAd =
        MolocoInterstitialAd(request, mediationInfo, bidResponse)

    fun loadRewarded(request: RewardedRequest, bidResponse: String): FullscreenAd =
        MolocoRewardedAd(request, mediationInfo, bidResponse)

    fun loadNative(request: NativeRequest, bidResponse: String): NativeAdLoader =
        MolocoNativeAdLoader(request, mediationInfo, bidResponse)
}
