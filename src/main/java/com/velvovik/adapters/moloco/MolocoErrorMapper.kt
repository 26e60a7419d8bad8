/*
 * Translates Moloco creation errors and load or show errors into the mediation layer's ErrorResult
 * values, so every Moloco adapter reports failures the same way.
 */
package com.velvovik.adapters.moloco

import com.moloco.sdk.publisher.MolocoAdError
import ads.ErrorResult

internal object MolocoErrorMapper {

    fun toCreateErrorResult(error: MolocoAdError.AdCreateError?): ErrorResult {
        // A null error still produces a generic failure, so a missing ad is always reported. Both
        // SDK initialization cases map to NOT_INITIALIZED, and UNABLE_TO_CREATE_AD keeps Moloco's
        // description.
        return when (error) {
            null -> ErrorResult(0, "Moloco failed to create ad")
            MolocoAdError.AdCreateError.SDK_INIT_FAILED,
            MolocoAdError.AdCreateError.SDK_INIT_WAS_NOT_COMPLETED -> ErrorResult.NOT_INITIALIZED
            MolocoAdError.AdCreateError.UNABLE_TO_CREATE_AD -> ErrorResult(
                0,
                error.description
            )
        }
    }

    fun toErrorResult(error: MolocoAdError): ErrorResult {
        val message = error.description

        // Initialization errors become NOT_INITIALIZED, failed loads and bids NO_FILL, timeouts
        // TIMEOUT, and the load limit REACHED_CAP. Configuration and bid-parse errors, and all
        // remaining types, carry Moloco's description as the message. For example,
        // AD_LOAD_BID_FAILED returns the shared NO_FILL value and drops the description.
        return when (error.errorType) {
            MolocoAdError.ErrorType.SDK_INIT_ERROR,
            MolocoAdError.ErrorType.AD_LOAD_FAILED_SDK_NOT_INIT -> ErrorResult.NOT_INITIALIZED
            MolocoAdError.ErrorType.SDK_INVALID_CONFIGURATION,
            MolocoAdError.ErrorType.AD_BID_PARSE_ERROR -> ErrorResult(10, message)
            MolocoAdError.ErrorType.AD_LOAD_FAILED,
            MolocoAdError.ErrorType.AD_LOAD_BID_FAILED -> ErrorResult.NO_FILL
            MolocoAdError.ErrorType.AD_LOAD_TIMEOUT_ERROR -> ErrorResult.TIMEOUT
            MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED -> ErrorResult.NOT_READY
            MolocoAdError.ErrorType.AD_LOAD_LIMIT_REACHED -> ErrorResult.REACHED_CAP
            MolocoAdError.ErrorType.SDK_PERSISTENT_HTTP_REQUEST_FAILED_TO_INIT,
            MolocoAdError.ErrorType.AD_LOAD_WEBVIEW_FAILED,
            MolocoAdError.ErrorType.AD_SHOW_ERROR,
            MolocoAdError.ErrorType.AD_SHOW_ERROR_ALREADY_DISPLAYING,
            MolocoAdError.ErrorType.AD_SIGNAL_COLLECTION_FAILED,
            MolocoAdError.ErrorType.UNKNOWN -> ErrorResult(0, message)
        }
    }
}
