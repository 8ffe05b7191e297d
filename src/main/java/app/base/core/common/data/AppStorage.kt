package app.base.core.common.data

import android.content.Context
import android.content.SharedPreferences
import sdk.client.core.SdkFacade
import trade.component.runtime.UserAttribution

/**
 * The app's stored start facts, read from the attribution store's preferences (UserAttributionProvider):
 * the attribution (its ordinal, -1 while none is stored) and when it was stored.
 */
object AppStorage {

    private const val PREFS = "user_attribution"

    val preferences = Preferences()

    class Preferences {
        // Reads 0 when no time is stored.
        val timestampPref = Pref { it.getLong("timestamp", 0L) }
        // A stored name that matches no UserAttribution, or no stored name at all, gives -1.
        val attributionPref = Pref { prefs ->
            UserAttribution.values().indexOfFirst { it.name == prefs.getString("attribution", null) }
        }
    }

    class Pref<T>(private val read: (SharedPreferences) -> T) {
        /**
         * Each get reads the preferences afresh, so a value stored later shows on the next get.
         */
        fun get(): Value<T> = Value(read(SdkFacade.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)))
    }

    class Value<T>(val value: T)
}
