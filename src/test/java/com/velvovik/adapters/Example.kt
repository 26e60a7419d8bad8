/*
 * The example: does the host's part for both networks under Robolectric and prints what the host
 * receives. Run it with the command the README gives; the normal test run leaves it out.
 */
package com.velvovik.adapters

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import com.velvovik.adapters.moloco.MolocoAdapter
import com.velvovik.adapters.monetrix.MonetrixAd
import com.velvovik.adapters.monetrix.MonetrixAdapter
import com.velvovik.mediation.NativeAdBase
import com.velvovik.mediation.core.AdSize
import com.velvovik.mediation.core.AdUnitRequest
import com.velvovik.mediation.core.AuctionWinRequest
import com.velvovik.mediation.core.BannerLoadRequest
import com.velvovik.mediation.core.BannerViewAd
import com.velvovik.mediation.core.BidLoadRequest
import com.velvovik.mediation.core.InterstitialRequest
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.mediation.core.NativeRequest
import com.velvovik.mediation.core.RewardedRequest
import com.velvovik.mediation.core.ScreenAd
import com.velvovik.mediation.core.ShowableAd
import com.velvovik.sdk.nativead.NativeViewAssets
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the activity, real view attach and detach, and the main looper that
 * created() drains for the Moloco stub's posted callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Runs act, then prints what the listener has recorded so far.
     */
    private fun show(what: String, events: Events, act: () -> Unit) {
        act()
        println("$what: ${events.heard}")
    }

    @Test
    fun moloco() {
        // The Moloco stub keeps the context only for a non-blank key; with a blank key every later
        // create answers SDK_INIT_WAS_NOT_COMPLETED.
        MolocoAdapter.initialize(activity, "app-key")

        val banner = BannerLoadRequest("banner-unit", 0, AdSize(320, 50))
        // created() drains the main looper so the stub's posted create callback has run before the
        // outcomes are printed; the "{}" bid is a JSON object, so the stub's load succeeds.
        val bannerAd = MolocoAdapter.loadBanner(banner, "{}").created() as BannerViewAd
        println("Moloco banner load: ${banner.outcomes}")
        val events = Events()
        show("Moloco banner shown and clicked", events) {
            // Setting the view as content attaches it, so the stub banner reports shown; it is
            // never detached here, so no hidden is printed.
            val view = bannerAd.createView(banner, events)
            activity.setContentView(view)
            view.performClick()
        }

        for (request in listOf(InterstitialRequest("interstitial-unit"), RewardedRequest("rewarded-unit"))) {
            val ad = if (request is RewardedRequest) MolocoAdapter.loadRewarded(request, "{}").created()
            else MolocoAdapter.loadInterstitial(request as InterstitialRequest, "{}").created()
            Events().let { show("Moloco ${request.unitId} shown", it) { (ad as ShowableAd).showScreen(it) } }
            // The stub drops its loaded ad on the first show, so this second call fails with
            // AD_SHOW_ERROR_NOT_LOADED, which the tests expect to be heard as failed 5.
            Events().let { show("Moloco ${request.unitId} shown again (a mistake)", it) { (ad as ShowableAd).showScreen(it) } }
        }

        val native = NativeRequest("native-unit")
        // The title, cta and image come from the bid's "native" object; a bid without that object
        // fails the load with code 10, as the test shows.
        MolocoAdapter.loadNative(native, """{"native": {"title": "Green tea", "cta": "Buy", "image": "tea.png"}}""").created()
        val nativeAd = native.outcomes.single() as NativeAdBase
        println("Moloco native: ${nativeAd.headline}, ${nativeAd.callToAction}, ${nativeAd.mediaImageUri}")
        val container = FrameLayout(activity)
        val button = Button(activity).also(container::addView)
        Events().let {
            show("Moloco native rendered and clicked", it) {
                // The button named in NativeViewAssets is the one whose click the tests expect
                // back as clicked.
                nativeAd.onRenderedInView(container, container, NativeViewAssets(listOf(button)), it)
                activity.setContentView(container)
                button.performClick()
            }
        }

        // A blank id reaches the stub, whose create answers UNABLE_TO_CREATE_AD; the mapper turns
        // that into code 0 with the enum's description.
        val blank = InterstitialRequest(" ")
        MolocoAdapter.loadInterstitial(blank, "{}").created()
        println("Moloco blank unit id (a mistake): ${blank.outcomes}")
    }

    @Test
    fun monetrix() {
        MonetrixAdapter.initialize(activity, "app-id")
        // Density turns the 320x50 dp banner into a pixel slot; the tests show the slot is
        // measured in pixels, since 10x10 fails and 2000x2000 loads.
        val density = activity.resources.displayMetrics.density

        val fits = AdUnitRequest("banner-unit", 1.2, BannerLoadRequest("banner-unit", 0, AdSize((320 * density).toInt(), (50 * density).toInt())))
        MonetrixAdapter.loadBanner(fits)
        val bannerAd = fits.bannerRequest().outcomes.single() as MonetrixAd
        println("Monetrix banner that fits: price ${bannerAd.costPerMille}")
        Events().let {
            show("Monetrix banner shown and clicked", it) {
                val view = (bannerAd as BannerViewAd).createView(fits.bannerRequest(), it)
                activity.setContentView(view)
                view.performClick()
            }
        }
        // Size type 2 asks for an MREC, which a 320x50 px slot cannot hold, so the failure goes to
        // the AdUnitRequest's own outcomes.
        val tooLarge = AdUnitRequest("banner-unit", 1.2, BannerLoadRequest("banner-unit", 2, AdSize(320, 50)))
        MonetrixAdapter.loadBanner(tooLarge)
        println("Monetrix MREC in a 320x50 px slot: ${tooLarge.outcomes}")

        val interstitial = AdUnitRequest("interstitial-unit", 0.8)
        MonetrixAdapter.loadInterstitial(interstitial)
        val rewarded = AdUnitRequest("rewarded-unit", 0.9)
        MonetrixAdapter.loadRewarded(rewarded)
        for (request in listOf(interstitial, rewarded)) {
            // Fullscreen loads deliver to screenRequest(), not to the request's own outcomes.
            val ad = request.screenRequest().outcomes.single() as ScreenAd
            Events().let { show("Monetrix ${request.unitId} shown", it) { ad.showScreen(it) } }
        }

        // The loader itself is the single outcome, priced at the 2.0 floor, until the auction is
        // decided.
        val winning = BidLoadRequest("bid-unit", 2.0)
        val winner = MonetrixAdapter.loadInterstitial(winning)
        println("Monetrix bid: ${winning.outcomes.size} bid at ${(winner as MediationAdBase).costPerMille}")
        val win = AuctionWinRequest("bid-unit")
        // The ad delivered to the win request keeps the 2.0 floor as its price, not the 2.1 win
        // price passed here.
        winner.onWin(win, 2.1, 840)
        println("Monetrix bid won, delivered: ${win.screenRequest().outcomes}")
        val losing = BidLoadRequest("bid-unit", 1.0)
        val loser = MonetrixAdapter.loadRewarded(losing)
        // The loss frees the ad, so the later onWin answers "Ad or bid not found" on the win
        // request.
        loser.onLoss(1, 2.1, 840)
        val late = AuctionWinRequest("bid-unit")
        loser.onWin(late, 2.1, 840)
        println("Monetrix bid lost, then a late win (a mistake): ${late.outcomes}")

        val blank = AdUnitRequest(" ", 1.0)
        MonetrixAdapter.loadInterstitial(blank)
        println("Monetrix blank unit id (a mistake): ${blank.outcomes}")
    }
}
