/*
 * Stand-in for the Moloco SDK's errors (an ad service, not rebuilt here): the error types and
 * creation errors the adapters map.
 */
package com.moloco.sdk.publisher

class MolocoAdError(val errorType: ErrorType, val description: String) {

    enum class ErrorType {
        SDK_INIT_ERROR,
        SDK_PERSISTENT_HTTP_REQUEST_FAILED_TO_INIT,
        SDK_INVALID_CONFIGURATION,
        AD_LOAD_FAILED_SDK_NOT_INIT,
        AD_LOAD_FAILED,
        AD_LOAD_TIMEOUT_ERROR,
        AD_LOAD_LIMIT_REACHED,
        AD_LOAD_BID_FAILED,
        AD_BID_PARSE_ERROR,
        AD_LOAD_WEBVIEW_FAILED,
        AD_SHOW_ERROR,
        AD_SHOW_ERROR_NOT_LOADED,
        AD_SHOW_ERROR_ALREADY_DISPLAYING,
        AD_SIGNAL_COLLECTION_FAILED,
        UNKNOWN
    }

    enum class AdCreateError(val description: String) {
        SDK_INIT_FAILED("Moloco SDK failed to initialize"),
        SDK_INIT_WAS_NOT_COMPLETED("Moloco SDK is not initialized"),
        UNABLE_TO_CREATE_AD("Unable to create ad for this ad unit")
    }
}
