package app.module.core.shared.payment.state

/**
 * Whether leaving the VIP purchase page goes without the retention offer: the offer is made once a run of
 * the app, the next close or back leaves directly.
 */
object RetainState {
    private var offered = false

    @Synchronized
    fun shouldExitDirectly(): Boolean {
        // The first call marks the offer made and returns false; every later call in the process
        // returns true.
        if (offered) return true
        offered = true
        return false
    }
}
