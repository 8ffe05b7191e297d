package trade.component.runtime

import service.registry.core.api.ServiceRegistry
import android.app.Application

/**
 * @description: 组件Application
 */
  interface BaseComponentApplication {
    /**
     * 调用时机在 [Application.attachBaseContext] 内。
     *
     * @param application 全局 Application
     * @param isMainProcess 是否是主进程
     * @param isDebuggable 是否是 debug 模式
     */
    fun onBaseContextAttached(application: Application, isMainProcess: Boolean, isDebuggable: Boolean) {
    }

    /**
     * [Application.onCreate]
     *
     * @param application 全局 Application
     * @param isMainProcess 是否是主进程
     * @param isDebuggable 是否是 debug 模式
     */
    fun onCreate(application: Application, isMainProcess: Boolean, isDebuggable: Boolean) {
    }

    fun provideServiceRegistrant(): (ServiceRegistry) -> Unit {
        return {}
    }

    /**
     * @param application 全局 Application
     * @param isMainProcess 是否是主进程
     */
    fun onPrivacyAgreementAgreed(application: Application, isMainProcess: Boolean) {
    }

    /**
     * [Application.onCreate]
     *
     * @param application 全局 Application
     * @param isMainProcess 是否是主进程
     */
    fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(application: Application, isMainProcess: Boolean) {
    }

    /**
     * 用户归因回调
     *
     * @param application 全局 Application
     * @param attribution 归因
     */
    fun onAttributionComplete(application: Application, attribution: UserAttribution, isMainProcess: Boolean) {
    }
}
