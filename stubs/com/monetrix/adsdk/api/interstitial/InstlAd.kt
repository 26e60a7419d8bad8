/*
 * Stand-in for the Monetrix SDK's interstitial (an ad service, not rebuilt here).
 */
package com.monetrix.adsdk.api.interstitial

import com.monetrix.adsdk.api.AdBid
import com.monetrix.adsdk.api.FullScreenAd

class InstlAd internal constructor(creativeId: String?, bid: AdBid?) : FullScreenAd(creativeId, bid)
