package app.main.core.base.login.state

import android.content.Context
import sdk.client.core.SdkFacade

/**
 * The one-tap login's state across starts: the attempts made, the status (1 = authorized) and until when it
 * holds. A successful login resets it.
 */
class RetryState {

    companion object {

        private const val PREFS = "login_retry_state"
        private const val MAX_ATTEMPTS = 3

        private fun prefs() = SdkFacade.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        /**
         * Exhausted at 3 or more stored attempts; a missing count reads 0, so a fresh install is
         * never exhausted.
         */
        @JvmStatic
        fun isExhausted(): Boolean = prefs().getInt("attempts", 0) >= MAX_ATTEMPTS

        @JvmStatic
        fun deadline(): Long = prefs().getLong("deadline", 0L)

        @JvmStatic
        fun status(): Int = prefs().getInt("status", 0)

        @JvmStatic
        fun reset() {
            // Clears every key in this file: the attempts, status and deadline alike.
            prefs().edit().clear().apply()
        }
    }
}
