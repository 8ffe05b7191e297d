/*
 * Holds a process-wide registry keyed by AppActivity and a registrant that binds EntranceConfig as
 * OpenEntrance; App invokes that registrant after its own bindings.
 */
package trade.intelligence.scanning.matrix.app

import AppActivity
import entrance.config.core.EntranceConfig
import feature.extension.common.core.entrance.OpenEntrance
import feature.extension.common.core.registry.KeyedRegistry
import service.registry.core.api.ServiceRegistry
import uikit.core.base.page.route.entry.RouteEntry

object AppVariant {

    val registry = KeyedRegistry<AppActivity>()

    fun provideServiceRegistrant(): (ServiceRegistry) -> Unit {
        return {
            // Registers nothing when getInstance() returns null.
            EntranceConfig.getInstance()?.run {
                it.register(OpenEntrance::class.java, this)
            }
        }
    }

    /**
     * Adds the entry to the single shared registry held by this object.
     */
    fun register(appActivity: AppActivity, registrant: RouteEntry) {
        registry.register(appActivity, registrant)
    }

}
