package trade.raptor.matrix.xal

import android.app.Application
import service.registry.core.api.ServiceRegistry
import core.component.lifecycle.AppLifecycle as ApplicationCallbacks
import app.mobile.core.main.util.ByteStrings
import app.modules.base.services.AttributionProvider as UserAttributionService
import platform.service.api.modules.agreement.AgreementInitializer
import sdk.core.common.integration.analytics.AnalyticsInitializer
import app.sdk.core.modules.attribution.UserAttributionProvider
import platform.service.api.modules.binding.BindingInitializer
import platform.service.api.modules.core.CoreInitializer
import platform.service.api.modules.early.EarlyInitializer
import platform.service.api.modules.report.ReportInitializer
import platform.service.api.modules.session.SessionInitializer
import platform.service.api.modules.startup.StartupInitializer
import trade.component.runtime.UserAttribution
import trade.raptor.matrix.xal.fornax.FornaxManager
import kotlin.concurrent.withLock

class App : ApplicationCallbacks {

    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit = { sr ->
        UserAttributionProvider.get()?.let { attribtuionQueryer ->
            sr.lock.withLock {
                ServiceRegistry.services()[UserAttributionService::class.java] = attribtuionQueryer
            }
        }
    }

    override fun onBaseContextAttached(app:Application, app_in_debugging:Boolean, privacy_agreed:Boolean) {
        StartupInitializer.init(app)
        EarlyInitializer.init(app)
    }

    override fun onCreate(app:Application, app_in_debugging:Boolean, privacy_agreed:Boolean) {
        FornaxManager.init(app)
        AgreementInitializer.init(app)
        CoreInitializer.init(app)
        BindingInitializer.init(app)
    }

    override fun onAttributionComplete(
        app: Application,
        attribution: UserAttribution,
        initialize_since_boot: Boolean
    ) {
        super.onAttributionComplete(app, attribution, initialize_since_boot)
        if (attribution == UserAttribution.UNNATURAL && initialize_since_boot) {
            AnalyticsInitializer.init(app)
            ReportInitializer.init(app)
        }
    }

    override fun onPrivacyAgreementAgreed(app:Application, app_in_debugging:Boolean) {
        AgreementInitializer.initWithAgreement(app, app_in_debugging)
        if (app_in_debugging) {
            SessionInitializer.init(app)
        }
    }

    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(app:Application, app_in_debugging: Boolean) {
    }

    companion object {
        init { ByteStrings.fromBytes(byteArrayOf(), byteArrayOf()) }
    }
}
