/*
 * Stand-in for the Moloco SDK's banner (an ad service, not rebuilt here): a view of the size its
 * create call gives, shown once attached, clicked like any view and hidden when detached.
 */
package com.moloco.sdk.publisher

import android.content.Context
import android.view.View

interface AdShowListener {
    fun onAdShowSuccess(molocoAd: MolocoAd)
    fun onAdShowFailed(molocoAdError: MolocoAdError)
    fun onAdClicked(molocoAd: MolocoAd)
    fun onAdHidden(molocoAd: MolocoAd)
}

interface BannerAdShowListener : AdShowListener

class Banner internal constructor(
    context: Context,
    private val adUnitId: String,
    widthDp: Int,
    heightDp: Int
) : View(context), AdLoad {

    private var showListener: BannerAdShowListener? = null
    private var ad: MolocoAd? = null

    init {
        val density = resources.displayMetrics.density
        minimumWidth = (widthDp * density).toInt()
        minimumHeight = (heightDp * density).toInt()
        setOnClickListener { ad?.let { showListener?.onAdClicked(it) } }
    }

    fun setAdShowListener(listener: BannerAdShowListener?) {
        showListener = listener
    }

    override fun load(bidResponse: String, listener: AdLoad.Listener) =
        loadBid(adUnitId, bidResponse, listener) { ad, _ -> this.ad = ad }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val ad = ad
        if (ad == null) {
            showListener?.onAdShowFailed(
                MolocoAdError(MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED, "Banner is not loaded")
            )
        } else {
            showListener?.onAdShowSuccess(ad)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ad?.let { showListener?.onAdHidden(it) }
    }

    fun destroy() {
        showListener = null
        ad = null
    }
}
