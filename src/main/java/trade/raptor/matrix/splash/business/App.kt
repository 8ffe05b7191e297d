/*
 * Records when the app process attached its base context and registers the splash delegate factory
 * with the service registry. launchTime is set in onBaseContextAttached and later read by the
 * splash delegate to measure startup time. The other lifecycle callbacks do nothing.
 */
package trade.raptor.matrix.splash.business

import android.app.Application
import android.os.SystemClock

import kotlin.concurrent.withLock
import kotlin.properties.Delegates

import core.component.lifecycle.AppLifecycle as LifecycleListener
import framework.business.core.splash.delegate.SplashDelegate

import service.registry.core.api.ServiceRegistry

class App : LifecycleListener {
    override fun onBaseContextAttached(
        application: Application,
        mainProcess: Boolean,
        debuggable: Boolean
    ) {
        // elapsedRealtime is monotonic and counts deep sleep, so the later subtraction gives real
        // wall time since attach.
        launchTime = SystemClock.elapsedRealtime()
    }

    override fun onCreate(
        application: Application,
        mainProcess: Boolean,
        debuggable: Boolean
    ) {
    }

    override fun onPrivacyAgreementAgreed(
        application: Application,
        debuggable: Boolean
    ) {

    }

    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(
        application: Application,
        debuggable: Boolean
    ) {
    }

    /**
     * Nothing is registered here; the map is written only when the caller invokes the returned
     * lambda with its registry.
     */
    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit {
        return { serviceRegistry ->
            // Registers the splash delegate factory under the registry's lock
            val factory: SplashDelegate.Factory? = DefaultSplashActivityBusinessDelegate.Factory
            if (factory != null) {
                serviceRegistry.lock().withLock {
                    // The factory is keyed by the SplashDelegate.Factory interface class, so a
                    // later registration under the same key replaces it.
                    ServiceRegistry.Holder.map()[SplashDelegate.Factory::class.java] = factory
                }
            }
        }
    }

    companion object {
        // Elapsed realtime at which the base context was attached
        var launchTime: Long by Delegates.notNull()
    }
}
