/*
 * Stand-in for the Monetrix SDK's banner (an ad service, not rebuilt here): its view reports the ad
 * displayed once attached and clicked when clicked.
 */
package com.monetrix.adsdk.api.banner

import android.content.Context
import android.view.View
import com.monetrix.adsdk.api.Ad
import com.monetrix.adsdk.api.AdBid

class BannerAd internal constructor(
    context: Context,
    creativeId: String?,
    bid: AdBid?,
    widthDp: Int,
    heightDp: Int
) : Ad(creativeId, bid) {
    private val density = context.resources.displayMetrics.density
    val width = (widthDp * density).toInt()
    val height = (heightDp * density).toInt()

    private val adView = object : View(context) {
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            listener?.onAdDisplayed()
        }
    }.apply { setOnClickListener { listener?.onAdClicked() } }

    fun adView(): View = adView
}
