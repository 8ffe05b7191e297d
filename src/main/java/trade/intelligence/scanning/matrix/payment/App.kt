/*
 * Plugs the payment module into the app lifecycle: only onPrivacyAgreementAgreed does work,
 * setting up account and login and then starting the payment service unless the current key is
 * blocked, while provideServiceRegistrant maps PaymentService to DefaultPaymentService.
 */
package trade.intelligence.scanning.matrix.payment

import android.app.Application
import core.component.lifecycle.AppLifecycle
import draralin.nteiit.tteeist.account.AccountSdk as LoginManager
import app.mobile.core.main.util.ByteStrings
import app.scanner.core.common.service.PaymentService
import sdk.client.core.SdkFacade
import service.registry.core.api.ServiceRegistry
import trade.component.runtime.UserAttribution
import trade.intelligence.scanning.matrix.payment.account.AccountConfig
import trade.intelligence.scanning.matrix.payment.internal.DefaultPaymentService
import trade.raptor.matrix.xal.fornax.FornaxManager

class App : AppLifecycle {

    companion object {
        init {
            // Runs once, when the App class is first initialized, before any of its callbacks.
            ByteStrings.decode(byteArrayOf(), byteArrayOf())
        }
    }

    override fun onBaseContextAttached(application: Application, debug: Boolean, isMainProcess: Boolean) {

    }

    override fun onCreate(application: Application, debug: Boolean, isMainProcess: Boolean) {

    }

    override fun onPrivacyAgreementAgreed(application: Application, isMainProcess: Boolean) {
        // AccountConfig.init comes first because it configures the account SDK that
        // LoginManager.init then starts.
        AccountConfig.init(application!!)
        LoginManager.init()
        // The payment service starts only when FornaxManager does not report the current SDK key
        // as blocked, and its completion callback does nothing.
        if(!FornaxManager.isBlocked(SdkFacade.currentKey())){
            DefaultPaymentService.initialize(application,true){

            }
        }

    }

    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(application: Application, isMainProcess: Boolean) {

    }

    override fun onAttributionComplete(application: Application, userAttribution: UserAttribution, isMainProcess: Boolean) {
        super.onAttributionComplete(application,userAttribution,isMainProcess)
    }

    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit {
        return {
            if (DefaultPaymentService != null) {
                // The registry's lock is held around the put, and the finally block releases it
                // even if the put throws.
                val locker = it.registryLock()
                locker.lock()
                try {
                    ServiceRegistry.services().put(PaymentService::class.java, DefaultPaymentService)
                } finally {
                    locker.unlock()
                }
            }
        }
    }
}
