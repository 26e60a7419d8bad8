/*
 * The host's listener in the tests and the example: it writes down each event it hears, in order.
 */
package com.velvovik.adapters

import android.os.Looper
import ads.MediationError
import com.velvovik.mediation.api.AdListener
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAdBase
import org.robolectric.Shadows.shadowOf

/** Runs the Moloco SDK's create callbacks, which come later on the main thread. */
fun <T> T.created(): T = also { shadowOf(Looper.getMainLooper()).idle() }

class Events : AdListener, MediationAdListener {
    val heard = mutableListOf<String>()

    override fun onAdShown(ad: Any) { heard += "shown" }
    override fun onAdShowFailed(ad: Any, error: MediationError) { heard += "failed ${error.code}" }
    override fun onAdClicked(ad: Any) { heard += "clicked" }
    override fun onAdHidden(ad: Any) { heard += "hidden" }
    override fun onUserEarnedReward(ad: Any) { heard += "reward" }

    override fun onAdShowed(ad: MediationAdBase) { heard += "shown" }
    override fun onAdFailedToShow(ad: MediationAdBase, error: MediationError) { heard += "failed ${error.code} ${error.message}" }
    override fun onAdOpened(ad: MediationAdBase) { heard += "opened" }
    override fun onAdClicked(ad: MediationAdBase) { heard += "clicked" }
    override fun onAdDismissed(ad: MediationAdBase) { heard += "hidden" }
    override fun onUserEarnedReward(ad: MediationAdBase) { heard += "reward" }
}
