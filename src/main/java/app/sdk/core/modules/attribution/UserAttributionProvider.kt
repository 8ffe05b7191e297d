package app.sdk.core.modules.attribution

import android.content.Context
import core.component.lifecycle.AttributionObservable
import trade.component.runtime.UserAttribution
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 用户归因: the stored attribution, the listeners that wait for it, and the lookups of the start chain
 * (core.component.lifecycle.AttributionProvider) and of the service locators
 * (app.modules.base.services.AttributionProvider, registered by the xal module).
 */
interface UserAttributionProvider : core.component.lifecycle.AttributionProvider,
    app.modules.base.services.AttributionProvider {

    override fun getAttribution(context: Context): UserAttribution?

    /** Hands the attribution to [listener] as soon as one is known. */
    fun attach(context: Context, listener: (UserAttribution) -> Unit)

    fun storeAttribution(context: Context, attribution: UserAttribution)

    fun fetchAttribution(context: Context): UserAttribution?

    /** Ends a fetch: the listeners are dropped; the stored attribution stays for the next start. */
    fun clearAttribution(context: Context, attribution: UserAttribution)

    fun addAttributionListener(listener: (UserAttribution) -> Unit)

    fun removeAttributionListener(listener: (UserAttribution) -> Unit)

    companion object {
        @JvmStatic
        fun get(): UserAttributionProvider = DEFAULT.provider()
    }

    object DEFAULT {
        fun provider(): UserAttributionProvider = StoredUserAttributionProvider
    }
}

/**
 * Keeps the attribution in the app's preferences. Storing it tells the lifecycle (AttributionObservable),
 * so that the modules' onAttributionComplete runs.
 */
internal object StoredUserAttributionProvider : UserAttributionProvider {
    private const val PREFS = "user_attribution"
    private const val KEY = "attribution"

    private val listeners = CopyOnWriteArrayList<(UserAttribution) -> Unit>()

    override fun getAttribution(context: Context): UserAttribution? = fetchAttribution(context)

    override fun attach(context: Context, listener: (UserAttribution) -> Unit) {
        addAttributionListener(listener)
        fetchAttribution(context)?.let { listener(it) }
    }

    override fun storeAttribution(context: Context, attribution: UserAttribution) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, attribution.name)
            .putLong("timestamp", System.currentTimeMillis()).apply()
        AttributionObservable.INSTANCE.notifyAttribution(attribution)
    }

    override fun fetchAttribution(context: Context): UserAttribution? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)
            ?.let { name -> UserAttribution.values().firstOrNull { it.name == name } }

    override fun clearAttribution(context: Context, attribution: UserAttribution) {
        listeners.clear()
    }

    override fun addAttributionListener(listener: (UserAttribution) -> Unit) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeAttributionListener(listener: (UserAttribution) -> Unit) {
        listeners.remove(listener)
    }
}
