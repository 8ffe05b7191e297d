/*
 * Application-level callbacks that start SDKs in stages. Startup and crash services are set up
 * when the base context is attached, and core services start at create. Analytics starts only
 * after a qualifying attribution result, and reporting is enabled once the privacy agreement is
 * accepted. The service registrant puts the attribution provider into the shared registry map
 * under the registry's lock, then registers the default crash config.
 */
package trade.raptor.matrix.xal

import android.app.Application
import service.registry.core.api.ServiceRegistry
import core.component.lifecycle.AppLifecycle as ApplicationCallbacks
import app.mobile.core.main.util.ByteStrings
import app.modules.base.services.AttributionProvider as UserAttributionService
import app.feature.base.crash.init.CrashReportInitializer.INSTANCE as AgreementInitializer
import sdk.core.common.integration.analytics.AnalyticsInitializer
import app.sdk.core.modules.attribution.UserAttributionProvider
import app.common.prefs.RemotePrefs as BindingInitializer
import platform.service.api.modules.core.CoreInitializer
import sdk.core.common.integration.crash.CrashInitializer.INSTANCE as EarlyInitializer
import app.core.common.startup.analytics.AnalyticsInitializer.INSTANCE as ReportInitializer
import platform.service.api.modules.session.SessionInitializer
import app.core.common.startup.service.ServiceSdkInitializer.INSTANCE as StartupInitializer
import trade.component.runtime.UserAttribution
import trade.raptor.matrix.xal.fornax.FornaxManager
import app.feature.base.crash.CrashConfigProvider
import app.feature.base.crash.DefaultCrashConfigProvider
import kotlin.concurrent.withLock

class App : ApplicationCallbacks {

    /**
     * If UserAttributionProvider.get() returns null, no attribution service is added, but the
     * crash config is still registered.
     */
    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit = { sr ->
        UserAttributionProvider.get()?.let { attribtuionQueryer ->
            sr.lock.withLock {
                ServiceRegistry.services()[UserAttributionService::class.java] = attribtuionQueryer
            }
        }
        sr.register(CrashConfigProvider::class.java, DefaultCrashConfigProvider.INSTANCE)
    }

    override fun onBaseContextAttached(app:Application, app_in_debugging:Boolean, privacy_agreed:Boolean) {
        StartupInitializer.setup(app)
        EarlyInitializer.setup(app)
    }

    override fun onCreate(app:Application, app_in_debugging:Boolean, privacy_agreed:Boolean) {
        // The order is FornaxManager, then crash-report setup, core init and the binder hook; none
        // of them looks at privacy_agreed.
        FornaxManager.init(app)
        AgreementInitializer.setup(app)
        CoreInitializer.init(app)
        BindingInitializer.registerBinderHook(app)
    }

    override fun onAttributionComplete(
        app: Application,
        attribution: UserAttribution,
        initialize_since_boot: Boolean
    ) {
        super.onAttributionComplete(app, attribution, initialize_since_boot)
        // Both conditions are needed: UNNATURAL with initialize_since_boot false starts nothing
        // beyond the default handling.
        if (attribution == UserAttribution.UNNATURAL && initialize_since_boot) {
            AnalyticsInitializer.init(app)
            ReportInitializer.setup(app)
        }
    }

    override fun onPrivacyAgreementAgreed(app:Application, app_in_debugging:Boolean) {
        // Reporting is told about the debugging flag, and the session initializer runs only when
        // debugging.
        AgreementInitializer.enableReporting(app, app_in_debugging)
        if (app_in_debugging) {
            SessionInitializer.init(app)
        }
    }

    /**
     * Empty: refusing the agreement at create time starts nothing.
     */
    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(app:Application, app_in_debugging: Boolean) {
    }

    companion object {
        init { ByteStrings.fromBytes(byteArrayOf(), byteArrayOf()) }
    }
}
