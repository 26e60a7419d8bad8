/*
 * Stand-in for the host mediation SDK's error and currency types (the host can't be had here):
 * only the members the adapters use.
 */
package ads

data class MediationError(val code: Int, val message: String) {
    constructor(message: String) : this(0, message)

    companion object {
        val NOT_INITIALIZED = MediationError(1, "Network is not initialized")
        val NO_FILL = MediationError(3, "No fill")
        val TIMEOUT = MediationError(4, "Timeout")
        val NOT_READY = MediationError(5, "Ad is not ready")
        val REACHED_CAP = MediationError(6, "Load limit reached")
    }
}

/** The same error type under the name the Moloco adapters use. */
typealias ErrorResult = MediationError

data class PriceCurrency(val code: Int) {
    companion object {
        fun of(code: Int) = PriceCurrency(code)
    }
}
