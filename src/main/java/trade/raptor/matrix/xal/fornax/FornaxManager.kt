package trade.raptor.matrix.xal.fornax

import android.app.Application
import android.content.Context

/**
 * The kill switch: the keys whose features are blocked (payment init is skipped for a blocked key) and
 * whether restricted mode is on (no clipboard copy), as last stored from the cloud config in the app's
 * preferences. With nothing stored, nothing is blocked or restricted.
 */
object FornaxManager {

    private const val PREFS = "fornax"
    private const val KEY_BLOCKED = "blocked_keys"
    private const val KEY_RESTRICTED = "restricted"

    @Volatile
    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun isBlocked(key: String?): Boolean {
        val app = application ?: return false
        val blocked = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getStringSet(KEY_BLOCKED, null)
        return key != null && blocked != null && key in blocked
    }

    @JvmStatic
    fun isRestricted(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_RESTRICTED, false)
}
