package app.scanner.core.common.service

import android.app.Activity
import android.content.Context
import quiver.trade.service.registrant.ServiceNotFoundException
import service.registry.core.api.ServiceRegistry
import kotlin.concurrent.withLock

/**
 * The VIP and payment service: VIP state, the purchase and trial pages, the login before a purchase and the
 * renewal date. The payment module registers its implementation.
 */
interface PaymentService {

    fun isActive(): Boolean

    fun isVip(): Boolean

    fun openIapPage(context: Context)

    fun openVipTrial(context: Context, from: Int)

    fun openVipPurchase(context: Context, from: Int)

    fun applyOption(context: Context, forceLogin: Boolean, grantedListener: ((Boolean) -> Unit)?)

    fun loadPayDateTime(payDate: (Long, String) -> Unit)

    fun getPayEndTime(): Long

    fun attachActivity(activity: Activity)

    companion object {
        // Throws ServiceNotFoundException until the payment module has registered an
        // implementation. An entry of another type counts as absent.
        fun instance(): PaymentService = ServiceRegistry.lock.withLock {
            ServiceRegistry.services[PaymentService::class.java] as? PaymentService
        } ?: throw ServiceNotFoundException(PaymentService::class.java.name)
    }
}
