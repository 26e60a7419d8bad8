/*
 * Tests the Monetrix adapter under Robolectric, reading outcomes right after each load call
 * without draining the looper. Plain AdUnitRequest loads are priced at the unit price and go to
 * the banner or screen request of their type. A BidLoadRequest first yields the loader itself and
 * hands over the ad only on onWin. Several tests call MonetrixAdLoader's SDK callbacks directly
 * with hand-made InstlAd and AdBid values. That way they check the win and loss notices and that
 * only the first outcome counts.
 */
package com.velvovik.adapters.monetrix

import android.app.Activity
import ads.MediationError
import com.monetrix.adsdk.api.AdBid
import com.monetrix.adsdk.api.AdError
import com.monetrix.adsdk.api.interstitial.InstlAd
import com.velvovik.adapters.Events
import com.velvovik.mediation.core.AdSize
import com.velvovik.mediation.core.AdUnitRequest
import com.velvovik.mediation.core.AuctionWinRequest
import com.velvovik.mediation.core.BannerLoadRequest
import com.velvovik.mediation.core.BidLoadRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MonetrixAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = Events()

    @Before
    fun initialize() = MonetrixAdapter.initialize(activity, "app-id")

    /**
     * Size type 0 in a slot given in pixels; 2000x2000 holds the banner and 10x10 does not.
     */
    private fun slot(width: Int, height: Int) = BannerLoadRequest("unit", 0, AdSize(width, height))

    @Test
    fun aPlainLoadIsPricedByTheUnitPriceAndGoesToTheRequestOfItsType() {
        val banner = AdUnitRequest("unit", 1.5, slot(2000, 2000))
        MonetrixAdapter.loadBanner(banner)
        val interstitial = AdUnitRequest("unit", 0.5)
        MonetrixAdapter.loadInterstitial(interstitial)

        val bannerAd = banner.bannerRequest().outcomes.single() as MonetrixAd
        // A plain load reports revenue precision 2, while a bid-priced loader reports 1.
        assertEquals(listOf(1.5, 2), listOf(bannerAd.costPerMille, bannerAd.revenuePrecision))
        // The banner lands only in bannerRequest, never in screenRequest.
        assertTrue(banner.screenRequest().outcomes.isEmpty())
        assertTrue(interstitial.screenRequest().outcomes.single() is MonetrixAd)
    }

    @Test
    fun aBidWaitsPricedByTheBidAndOnWinDeliversIt() {
        val request = BidLoadRequest("unit", 2.0)
        val loader = MonetrixAdapter.loadRewarded(request) as MonetrixAdLoader
        // Until the auction is decided, the request's only outcome is the loader, priced at the
        // 2.0 floor.
        assertEquals(listOf(loader), request.outcomes)
        assertEquals(listOf(2.0, 1), listOf(loader.costPerMille, loader.revenuePrecision))

        val win = AuctionWinRequest("unit")
        // The win price 2.5 goes into the bid notice, but the delivered ad keeps the 2.0 floor and
        // the loader's creative id.
        loader.onWin(win, 2.5, 840)
        val ad = win.screenRequest().outcomes.single() as MonetrixAd
        assertEquals(listOf(2.0, loader.creativeId), listOf(ad.costPerMille, ad.creativeId))
    }

    @Test
    fun theBidHearsOfTheWinOrTheLossAndALostAdIsFreed() {
        val won = AdBid(2.0)
        // The InstlAd carries the AdBid, so the test can read the notice string the bid records.
        MonetrixAdLoader(BidLoadRequest("unit", 1.0)).apply { onAdLoaded(InstlAd("c", won)) }
            .onWin(AuctionWinRequest("unit"), 2.5, 840)
        assertEquals("win 2.5 840", won.notice)

        val lost = AdBid(2.0)
        val ad = InstlAd("c", lost)
        val loader = MonetrixAdLoader(BidLoadRequest("unit", 1.0)).apply { onAdLoaded(ad) }
        // The notice lists the price, then 840, then the reason 1, and the lost ad is expected to
        // be expired.
        loader.onLoss(1, 3.0, 840)
        assertEquals("loss 3.0 840 1", lost.notice)
        assertTrue(ad.hasExpired())

        val win = AuctionWinRequest("unit")
        // A win after a loss finds no ad and reports the error on the win request's own outcomes.
        loader.onWin(win, 3.0, 840)
        assertEquals(listOf(MediationError("Ad or bid not found")), win.outcomes)
    }

    @Test
    fun shownAdsReportTheirEventsToTheListener() {
        val banner = AdUnitRequest("unit", 1.0, slot(2000, 2000))
        MonetrixAdapter.loadBanner(banner)
        val view = (banner.bannerRequest().outcomes.single() as MonetrixAd).createView(banner.bannerRequest(), events)
        activity.setContentView(view)
        view.performClick()

        val rewarded = AdUnitRequest("unit", 1.0)
        MonetrixAdapter.loadRewarded(rewarded)
        val ad = rewarded.screenRequest().outcomes.single() as MonetrixAd
        // The first show runs shown, opened, reward, hidden and the second fails not ready; the
        // list still starts with the banner's shown and clicked, since one Events serves the whole
        // test.
        ad.showScreen(events)
        ad.showScreen(events)
        assertEquals(listOf("shown", "clicked", "shown", "opened", "reward", "hidden", "failed 5 Ad is not ready"),
            events.heard)
    }

    @Test
    fun loadsFailOnABannerTooLargeABidlessBidOrABlankUnit() {
        val small = AdUnitRequest("unit", 1.0, slot(10, 10))
        MonetrixAdapter.loadBanner(small)
        // 10x10 px cannot hold the 320x50 banner, so the load fails with code 10 on the
        // AdUnitRequest itself.
        assertEquals(10, (small.outcomes.single() as MediationError).code)

        val bidless = BidLoadRequest("unit", 1.0)
        // An InstlAd without a bid fails a bid load with code 10.
        MonetrixAdLoader(bidless).onAdLoaded(InstlAd("c", null))
        assertEquals(listOf(MediationError(10, "Not bid ad unit")), bidless.outcomes)

        val blank = AdUnitRequest(" ", 1.0)
        MonetrixAdapter.loadInterstitial(blank)
        assertEquals(listOf(MediationError.NO_FILL), blank.outcomes)
    }

    @Test
    fun aBannerShownAsAScreenFails() {
        val banner = AdUnitRequest("unit", 1.0, slot(2000, 2000))
        MonetrixAdapter.loadBanner(banner)
        (banner.bannerRequest().outcomes.single() as MonetrixAd).showScreen(events)
        assertEquals(listOf("failed 0 Loaded not screen ad"), events.heard)
    }

    @Test
    fun errorCodesMapAsTheMapperSays() {
        // Only the listed codes map to a fixed error; 999 shows the fallback of code 0 keeping the
        // SDK's message.
        assertEquals(MediationError.NOT_READY, AdError(800, "m").toAdError())
        assertEquals(MediationError.NO_FILL, AdError(708, "m").toAdError())
        assertEquals(MediationError(10, "m"), AdError(104, "m").toAdError())
        assertEquals(MediationError(2, "m"), AdError(703, "m").toAdError())
        assertEquals(MediationError(0, "m"), AdError(999, "m").toAdError())
    }

    @Test
    fun theRequestHearsOneOutcomeOnly() {
        val request = AdUnitRequest("unit", 1.0)
        val loader = MonetrixAdapter.loadInterstitial(request) as MonetrixAdLoader
        // The error arrives first and is kept in screenRequest; the later load is ignored, and
        // neither reaches the AdUnitRequest's own outcomes.
        loader.onError(AdError(708, "late"))
        loader.onAdLoaded(InstlAd("c", null))
        assertEquals(1, request.screenRequest().outcomes.size)
        assertTrue(request.outcomes.isEmpty())
    }
}
