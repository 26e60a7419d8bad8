/*
 * Stand-in for the host mediation SDK's ad listeners (the host can't be had here): the callbacks
 * the adapters make, each doing nothing unless the host overrides it.
 */
package com.velvovik.mediation.api

import ads.MediationError
import com.velvovik.mediation.core.MediationAdBase

/** Listener of fullscreen and native ads. */
interface AdListener {
    fun onAdShown(ad: Any) {}
    fun onAdShowFailed(ad: Any, error: MediationError) {}
    fun onAdClicked(ad: Any) {}
    fun onAdHidden(ad: Any) {}
    fun onUserEarnedReward(ad: Any) {}
}

/** Listener of banner views and screen ads. */
interface MediationAdListener {
    fun onAdShowed(ad: MediationAdBase) {}
    fun onAdFailedToShow(ad: MediationAdBase, error: MediationError) {}
    fun onAdOpened(ad: MediationAdBase) {}
    fun onAdClicked(ad: MediationAdBase) {}
    fun onAdDismissed(ad: MediationAdBase) {}
    fun onUserEarnedReward(ad: MediationAdBase) {}
}
