package trade.raptor.matrix.xal.fornax

import android.app.Application
import android.content.Context
import sdk.client.core.SdkFacade

/**
 * The kill switch: the keys whose features are blocked (payment init is skipped for a blocked key) and
 * whether restricted mode is on (no clipboard copy), as the cloud config (CloudController) last stored them:
 * `fornax_blocked_keys` (comma-separated) and `fornax_restricted` ("1" is on). With nothing stored, nothing
 * is blocked or restricted.
 */
object FornaxManager {

    private const val KEY_BLOCKED = "fornax_blocked_keys"
    private const val KEY_RESTRICTED = "fornax_restricted"

    @Volatile
    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    private fun config(context: Context) = context.getSharedPreferences(SdkFacade.CONFIG_PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun isBlocked(key: String?): Boolean {
        // Before init, nothing is blocked.
        val app = application ?: return false
        // For example, "pay, share" gives ["pay", "share"]. An empty setting splits into one empty
        // entry, which is why an empty key is excluded below.
        val blocked = config(app).getString(KEY_BLOCKED, "")!!.split(',').map { it.trim() }
        return !key.isNullOrEmpty() && key in blocked
    }

    @JvmStatic
    fun isRestricted(context: Context): Boolean = config(context).getString(KEY_RESTRICTED, "0") == "1"

    /** Whether restricted mode is on for the app that [init] was given; off before [init]. */
    @JvmStatic
    fun isEnabled(): Boolean = application?.let { isRestricted(it) } ?: false
}
