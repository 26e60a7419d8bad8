/*
 * Tests the Moloco adapter against the SDK stub under Robolectric. Each test initializes with a
 * non-blank key and loads through MolocoAdapter. It then drains the main looper with created() so
 * the stub's posted create callback runs, and checks what lands in the request's outcomes and what
 * the Events listener heard. Order matters: outcomes and show calls only mean something after
 * created(), and a destroy placed before created() exercises the late callback. One Events serves
 * each test, so its heard list collects every event of that test in order.
 */
package com.velvovik.adapters.moloco

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import ads.ErrorResult
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoAdError.AdCreateError
import com.moloco.sdk.publisher.MolocoAdError.ErrorType
import com.velvovik.adapters.Events
import com.velvovik.adapters.created
import com.velvovik.mediation.core.AdSize
import com.velvovik.mediation.core.BannerLoadRequest
import com.velvovik.mediation.core.BannerViewAd
import com.velvovik.mediation.core.InterstitialRequest
import com.velvovik.mediation.core.NativeRequest
import com.velvovik.mediation.core.RewardedRequest
import com.velvovik.mediation.core.ShowableAd
import com.velvovik.sdk.nativead.NativeViewAssets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MolocoAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = Events()

    /**
     * Runs before each test; creationBeforeInitializeFailsNotInitialized re-initializes with a
     * blank key to undo it.
     */
    @Before
    fun initialize() = MolocoAdapter.initialize(activity, "app-key")

    @Test
    fun bannerLoadsAndItsViewReportsShownClickedHidden() {
        val request = BannerLoadRequest("unit", 2, AdSize(600, 500))
        // The "{}" bid parses as a JSON object, so the stub's load succeeds and the ad itself is
        // the single outcome.
        val ad = MolocoAdapter.loadBanner(request, "{}").created()
        assertEquals(listOf(ad), request.outcomes)

        // The stub Banner sets its minimum height to its dp height times density, so an MREC's 250
        // dp is checked in pixels.
        val view = (ad as BannerViewAd).createView(request, events)
        // size type 2 creates an MREC
        assertEquals((250 * activity.resources.displayMetrics.density).toInt(), view.minimumHeight)
        // Attaching reports shown, the click goes through the stub's click listener, and removing
        // the view from its parent detaches it, which reports hidden.
        activity.setContentView(view)
        view.performClick()
        (view.parent as FrameLayout).removeView(view)
        assertEquals(listOf("shown", "clicked", "hidden"), events.heard)
    }

    @Test
    fun interstitialLoadsAndShowsOnce() {
        val request = InterstitialRequest("unit")
        val ad = MolocoAdapter.loadInterstitial(request, "{}").created()
        assertEquals(listOf(ad), request.outcomes)

        (ad as ShowableAd).showScreen(events)
        // The stub clears its ad on the first show, so this call fails with
        // AD_SHOW_ERROR_NOT_LOADED, mapped to NOT_READY and heard as failed 5.
        ad.showScreen(events)
        assertEquals(listOf("shown", "hidden", "failed 5"), events.heard)
    }

    @Test
    fun rewardedReportsTheRewardOnce() {
        val ad = MolocoAdapter.loadRewarded(RewardedRequest("unit"), "{}").created() as MolocoRewardedAd
        ad.showScreen(events)
        // The stub's show already sent the reward, so this extra callback after the ad is hidden
        // must add no second one.
        ad.onUserRewarded(MolocoAd("unit"))
        assertEquals(listOf("shown", "reward", "hidden"), events.heard)
    }

    @Test
    fun nativeGivesAViewWithTheBidAssetsWhoseClickComesBack() {
        val request = NativeRequest("unit")
        // No "video" key means the stub makes no media view, so hasVideoContent is expected false
        // while the image makes hasMediaContent true.
        MolocoAdapter.loadNative(request, """{"native": {"title": "Tea", "cta": "Buy", "rating": 4.5, "image": "x.png"}}""").created()
        val view = request.outcomes.single() as MolocoNativeAdView
        assertEquals(listOf("Tea", "Buy", 4.5, "x.png", true, false),
            listOf(view.headline, view.callToAction, view.starRating, view.mediaImageUri, view.hasMediaContent, view.hasVideoContent))

        val container = FrameLayout(activity)
        val button = Button(activity).also(container::addView)
        // Rendering is expected to report shown, and the click on the registered button comes back
        // as clicked; no hidden follows for a native.
        view.onRenderedInView(container, container, NativeViewAssets(listOf(button)), events)
        activity.setContentView(container)
        button.performClick()
        assertEquals(listOf("shown", "clicked"), events.heard)
    }

    @Test
    fun errorMapperMapsCreateAndLoadErrors() {
        // Create errors and load errors go through two mappers; cases without a fixed error fall
        // back to code 0 with the description.
        assertEquals(0, MolocoErrorMapper.toCreateErrorResult(null).code)
        assertEquals(ErrorResult.NOT_INITIALIZED, MolocoErrorMapper.toCreateErrorResult(AdCreateError.SDK_INIT_FAILED))
        assertEquals(ErrorResult(0, AdCreateError.UNABLE_TO_CREATE_AD.description),
            MolocoErrorMapper.toCreateErrorResult(AdCreateError.UNABLE_TO_CREATE_AD))

        // Each load error carries "why"; mapped cases return the shared constants with their own
        // messages, while the configuration error (10) and the fallback (0) keep "why".
        fun load(type: ErrorType) = MolocoErrorMapper.toErrorResult(MolocoAdError(type, "why"))
        assertEquals(ErrorResult.NOT_INITIALIZED, load(ErrorType.AD_LOAD_FAILED_SDK_NOT_INIT))
        assertEquals(ErrorResult(10, "why"), load(ErrorType.SDK_INVALID_CONFIGURATION))
        assertEquals(ErrorResult.NO_FILL, load(ErrorType.AD_LOAD_BID_FAILED))
        assertEquals(ErrorResult.TIMEOUT, load(ErrorType.AD_LOAD_TIMEOUT_ERROR))
        assertEquals(ErrorResult.NOT_READY, load(ErrorType.AD_SHOW_ERROR_NOT_LOADED))
        assertEquals(ErrorResult.REACHED_CAP, load(ErrorType.AD_LOAD_LIMIT_REACHED))
        assertEquals(ErrorResult(0, "why"), load(ErrorType.AD_SHOW_ERROR))
    }

    @Test
    fun anUnloadedAdIsNotReadyAndABadBidFailsTheLoad() {
        val request = RewardedRequest("unit")
        // "not json" makes the stub fail with AD_BID_PARSE_ERROR, which reaches the request as
        // code 10; the ad never loaded, so showing it fails with 5.
        val ad = MolocoAdapter.loadRewarded(request, "not json").created() as ShowableAd
        ad.showScreen(events)
        assertEquals(10, (request.outcomes.single() as ErrorResult).code)
        assertEquals(listOf("failed 5"), events.heard)
    }

    @Test
    fun theRequestHearsOneOutcomeAndNothingAfterDestroy() {
        val request = BannerLoadRequest("unit", 0, AdSize(320, 50))
        val ad = MolocoAdapter.loadBanner(request, "{}").created() as MolocoBannerAd
        // The stub never sends this; calling the adapter's listener by hand checks that a failure
        // after the success is not added as a second outcome.
        ad.onAdLoadFailed(MolocoAdError(ErrorType.AD_LOAD_FAILED, "late"))
        val interstitial = MolocoAdapter.loadInterstitial(InterstitialRequest("unit"), "{}").created() as MolocoInterstitialAd
        // After destroy the show finds no loaded ad and reports not ready (5).
        interstitial.destroy()
        interstitial.showScreen(events)
        assertEquals(listOf(ad), request.outcomes)
        assertEquals(listOf("failed 5"), events.heard)
    }

    @Test
    fun anAdDestroyedBeforeItsCreationCallbackDropsTheLateAd() {
        val request = BannerLoadRequest("unit", 0, AdSize(320, 50))
        val banner = MolocoAdapter.loadBanner(request, "{}")
        // destroy runs before the posted create callback, so the banner that arrives later is
        // dropped and createView is expected to throw.
        banner.destroy()
        banner.created()
        assertThrows(NullPointerException::class.java) { (banner as BannerViewAd).createView(request, events) }

        val interstitial = MolocoAdapter.loadInterstitial(InterstitialRequest("unit"), "{}")
        // The interstitial arriving after destroy is dropped the same way, so showing it reports
        // failed 5.
        interstitial.destroy()
        (interstitial.created() as ShowableAd).showScreen(events)
        assertEquals(listOf("failed 5"), events.heard)
    }

    @Test
    fun nullNativeAssetsFailWithCode10() {
        val request = NativeRequest("unit")
        // A bid with no "native" object leaves the stub's assets null while its load succeeds; the
        // adapter turns that into code 10.
        MolocoAdapter.loadNative(request, "{}").created()
        assertEquals(10, (request.outcomes.single() as ErrorResult).code)
    }

    @Test
    fun creationBeforeInitializeFailsNotInitialized() {
        // A blank key clears the stub's context, so the posted create answers
        // SDK_INIT_WAS_NOT_COMPLETED, reported as NOT_INITIALIZED.
        MolocoAdapter.initialize(activity, "")
        val request = InterstitialRequest("unit")
        MolocoAdapter.loadInterstitial(request, "{}").created()
        assertEquals(listOf(ErrorResult.NOT_INITIALIZED), request.outcomes)
    }
}
