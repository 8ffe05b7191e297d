/*
 * Application lifecycle hook whose creation, attach and privacy-consent callbacks do nothing. Its
 * only work is supplying a registrant that binds the settings and app-session service interfaces
 * to their implementations in a ServiceRegistry. The companion initializer makes one decode call
 * when the class is first loaded and discards the result.
 */
package trade.intelligence.scanning.matrix.main

import android.app.Application

import core.component.lifecycle.AppLifecycle as LifecycleCallback
import app.mobile.core.main.util.ByteStrings
import app.module.common.core.ui.SessionStore as AppService
import shared.app.core.base.module.impl.AppServiceImpl
import app.core.main.module.ui.impl.SettingsImpl
import app.scanner.common.core.service.SettingsService

import service.registry.core.api.ServiceRegistry

class App: LifecycleCallback{

    companion object {
        init {
            ByteStrings.decode(byteArrayOf(), byteArrayOf())

        }


    }

    override fun onCreate(
        application: Application,
        darkModelOpen: Boolean,
        vipOpen: Boolean
    ) {
    }

    override fun onBaseContextAttached(context: Application, darkModelOpen: Boolean, vipOpen: Boolean) {

    }

    override fun onPrivacyAgreementAgreed(application: Application, darkModelOpen: Boolean) {

    }

    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(
        application: Application,
        darkModelOpen: Boolean
    ) {


    }

    /**
     * Returns a lambda instead of registering now, so the caller decides when the registry is
     * filled. Each implementation is registered only when its reference is non-null.
     */
    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit {
        return {

            // 注册已有的服务实现
            SettingsImpl?.let { serviceImpl -> it.register(SettingsService::class.java, serviceImpl) }
            AppServiceImpl?.let { serviceImpl ->
                it.register(
                    AppService::class.java,
                    serviceImpl
                )
            }
        }


    }


}
