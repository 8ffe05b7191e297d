package feature.extension.common.core.registry

import uikit.core.base.page.route.entry.RouteEntry
import java.util.concurrent.ConcurrentHashMap

/**
 * Route entries by key; a second registration under one key replaces the first.
 */
class KeyedRegistry<T : Any> {

    /**
     * Concurrent map, so registrations may come from several threads at once.
     */
    private val entries = ConcurrentHashMap<T, RouteEntry>()

    fun register(key: T, entry: RouteEntry) {
        entries[key] = entry
    }
}
