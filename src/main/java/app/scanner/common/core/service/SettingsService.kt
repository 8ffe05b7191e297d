package app.scanner.common.core.service

import android.content.Context
import quiver.trade.service.registrant.ServiceNotFoundException
import service.registry.core.api.ServiceRegistry
import kotlin.concurrent.withLock

/**
 * The app's switches: whether the paid (VIP) side is on, the trial mode, the agreement default and the login.
 * The main module registers its implementation in the service registry.
 */
interface SettingsService {

    /** True once the VIP flag is set: the start routes to the paid main screen. */
    fun isEnabled(): Boolean

    fun isReady(): Boolean

    fun isTrialMode(): Boolean

    val isAgreed: Boolean

    fun isLoggedIn(): Boolean

    fun setVipFlag(context: Context, vip: Boolean)

    companion object {
        // Throws ServiceNotFoundException until the main module has registered; it never returns
        // null. An entry of another type counts as absent.
        fun getInstance(): SettingsService = ServiceRegistry.lock.withLock {
            ServiceRegistry.services[SettingsService::class.java] as? SettingsService
        } ?: throw ServiceNotFoundException(SettingsService::class.java.name)
    }
}
