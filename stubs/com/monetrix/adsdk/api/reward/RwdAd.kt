/*
 * Stand-in for the Monetrix SDK's rewarded ad (an ad service, not rebuilt here): while shown it
 * rewards a listener that takes rewards.
 */
package com.monetrix.adsdk.api.reward

import com.monetrix.adsdk.api.AdBid
import com.monetrix.adsdk.api.AdListener
import com.monetrix.adsdk.api.FullScreenAd

interface RwdAdListener : AdListener {
    fun onAdRewarded()
}

class RwdAd internal constructor(creativeId: String?, bid: AdBid?) : FullScreenAd(creativeId, bid) {
    override fun onShown(listener: AdListener) {
        (listener as? RwdAdListener)?.onAdRewarded()
    }
}
