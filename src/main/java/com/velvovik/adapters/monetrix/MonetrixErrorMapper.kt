/*
 * Maps each known code or group of codes to a fixed mediation error, passing the SDK message
 * along.
 */
package com.velvovik.adapters.monetrix

import com.monetrix.adsdk.api.AdError

// Maps Monetrix error codes to mediation errors
internal fun AdError.toAdError(): ads.MediationError = when (code) {
    800 -> ads.MediationError.NOT_READY

    708 -> ads.MediationError.NO_FILL

    100, 101, 102,
    104, 105,
    700,
    704, 705,
    709 -> ads.MediationError(10, message)

    703 -> ads.MediationError(2, message)

    else -> ads.MediationError(message)
}
