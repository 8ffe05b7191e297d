/*
 * Hooks the mine feature into the application lifecycle, but every callback is empty except
 * attribution, which only defers to the default behaviour. Its one real job is the registrant it
 * returns: when run with a registry, that registrant puts the mine binder instance into the shared
 * service map while holding that registry's lock.
 */
package trade.intelligence.scanning.matrix.paid.mine

import android.app.Application
import kotlin.concurrent.withLock
import core.component.lifecycle.AppLifecycle as ApplicationDelegate
import app.platform.shared.core.provider.FeatureProvider as MineService
import app.mobile.core.main.util.ByteStrings
import app.platform.shared.core.feature.mine.entry.MineBinder as MineServiceImpl
import service.registry.core.api.ServiceRegistry
import trade.component.runtime.UserAttribution

class App : ApplicationDelegate {
    companion object {
        init {
            // Decodes a string once when the class is loaded; the result is not used.
            ByteStrings.decode(byteArrayOf(), byteArrayOf())
        }
    }

    override fun onCreate(application: Application, isMainProcess: Boolean, isPrivacyAgreed: Boolean) {
    }

    override fun onAttributionComplete(
        application: Application,
        userAttribution: UserAttribution,
        isMainProcess: Boolean,
    ) {
        super.onAttributionComplete(application, userAttribution, isMainProcess)
    }

    override fun onBaseContextAttached(
        application: Application,
        isMainProcess: Boolean,
        isPrivacyAgreed: Boolean,
    ) {
    }

    override fun onPrivacyAgreementAgreed(
        application: Application,
        isMainProcess: Boolean,
    ) {
    }

    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(
        application: Application,
        isMainProcess: Boolean,
    ) {
    }

    /**
     * Nothing is registered until the caller invokes the returned lambda with a registry.
     */
    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit {
        return { registry: ServiceRegistry ->
            val service = MineServiceImpl.INSTANCE
            // A null INSTANCE skips registration and raises no error.
            service?.let {
                registry.serviceLock().withLock {
                    // The entry is keyed by the MineService class, so lookups by that type find
                    // the binder.
                    ServiceRegistry.services()[MineService::class.java] = service
                }
            }
        }
    }
}
