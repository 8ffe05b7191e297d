/*
 * Bridges the app's PaymentService interface to the VIP, login and purchase code. Queries about
 * VIP state and the active activity go straight to VipManager. The open methods show an intro
 * screen once, gated by a stored MMKV boolean, before later calls go to the real VIP screens.
 * applyOption runs the login flow and reports the outcome through an optional listener and
 * LoginCallbackHolder. loadPayDateTime loads goods and the pay date in parallel, then stores the
 * end time in PayDateStore, which getPayEndTime reads back.
 */
package trade.intelligence.scanning.matrix.payment.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import app.scanner.core.common.service.PaymentService
import app.mobile.core.main.util.ByteStrings
import app.main.core.base.login.verify.LoginCallbackHolder
import app.client.common.core.account.sync.VipSync
import app.scanner.core.common.vip.state.VipManager
import app.scanner.core.common.vip.store.PayDateStore

import sdk.account.core.auth.login.LoginAction
import sdk.account.core.auth.login.LoginCallback as LoginListener
import sdk.account.core.auth.model.AccountInfo
import sdk.auth.core.account.helper.AccountHelper as AccountStore

import defPackage.IapH5Activity
import defPackage.SplashActivity as IntroActivity
import defPackage.SplashActivity
import defPackage.VipPurchaseActivity
import defPackage.VipTrialActivity

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import com.tencent.mmkv.MMKV as LayoutRes

import trade.intelligence.scanning.matrix.payment.api.VipGoods
import trade.intelligence.scanning.matrix.payment.api.VipRepo

object DefaultPaymentService : PaymentService {

    /**
     * Passed to the coroutine launched in loadPayDateTime; since its handleException does nothing,
     * an uncaught throwable there ends without any report.
     */
    @JvmField
    val exceptionHandler: CoroutineExceptionHandler = EmptyExceptionHandler()

    /**
     * Starts the VIP side once the privacy agreement is given: the start's login (type 11, [force] as its forceLogin),
     * then the VIP state's sync (every start when [force]).
     */
    fun initialize(application: Application, force: Boolean, onReady: () -> Unit) {
        // No listener is passed, so the login outcome is seen here only through
        // LoginCallbackHolder. onReady runs as soon as the sync call returns.
        applyOption(application, force, null)
        VipSync.INSTANCE.sync(force)
        onReady()
    }

    override fun isActive(): Boolean {
        return VipManager.isActive()
    }

    override fun isVip(): Boolean {
        return VipManager.isVip()
    }

    override fun openIapPage(context: Context) {
        context.startActivity(Intent(context, IapH5Activity::class.java))
    }

    override fun openVipTrial(context: Context, from: Int) {
        // The stored boolean defaults to false, so the first call opens the splash screen with
        // from as an extra and then stores true. Every later call starts VipTrialActivity
        // directly.
        if (LayoutRes.defaultMMKV().getBoolean(ByteStrings.decode(byteArrayOf(), byteArrayOf()), false)) {
            VipTrialActivity.launcher.start(context, from)
        } else {
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra(ByteStrings.decode(byteArrayOf(), byteArrayOf()), from)
            context.startActivity(intent)
            LayoutRes.defaultMMKV().putBoolean(ByteStrings.decode(byteArrayOf(), byteArrayOf()), true)
        }
    }

    override fun openVipPurchase(context: Context, from: Int) {
        // IntroActivity is SplashActivity under an alias, so this follows the same one-time intro
        // pattern as openVipTrial before VipPurchaseActivity is used.
        if (LayoutRes.defaultMMKV().getBoolean(ByteStrings.decode(byteArrayOf(), byteArrayOf()), false)) {
            VipPurchaseActivity.launcher.start(context, from)
        } else {
            val intent = Intent(context, IntroActivity::class.java)
            intent.putExtra(ByteStrings.decode(byteArrayOf(), byteArrayOf()), from)
            context.startActivity(intent)
            LayoutRes.defaultMMKV().putBoolean(ByteStrings.decode(byteArrayOf(), byteArrayOf()), true)
        }
    }

    override fun applyOption(
        context: Context,
        forceLogin: Boolean,
        grantedListener: ((Boolean) -> Unit)?
    ) {
        try {
            // With forceLogin, a stored account skips the login action entirely and reports
            // success at once.
            if (forceLogin) {
                // A stored account with a non-empty key counts as logged in
                val account = AccountStore.getAccount(context)
                if (account != null && account.key.isNotEmpty()) {
                    grantedListener?.invoke(true)
                    LoginCallbackHolder.getInstance()
                        .notifyLogin()
                    return
                }
            }
            // The listener gets true on success and false on failure. notifyLogin fires on success
            // only when forceLogin is set, so a non-forced success reaches the listener alone.
            val strategy = LoginAction.Factory.createWithContext(context, 11)
            strategy.run(object : LoginListener {
                override fun onLoginFailed(code: Int, message: String?) {
                    grantedListener?.invoke(false)
                }

                override fun onPreLogin(code: Int) {
                }

                override fun onPrePrepare(code: Int) {
                }

                override fun onPrepareFinish() {
                }

                override fun onLoginSuccess(result: AccountInfo?) {
                    if (forceLogin) {
                        LoginCallbackHolder.getInstance()
                            .notifyLogin()
                    }
                    grantedListener?.invoke(true)
                }
            })
        } catch (e: Exception) {
            // Any exception while creating or starting the login becomes a false grant.
            grantedListener?.invoke(false)
        }
    }

    override fun loadPayDateTime(
        payDate: (Long, String) -> Unit
    ) {
        MainScope().launch(exceptionHandler) {
            // Exceptions from either load or from the payDate callback are caught and dropped, so
            // the callback is simply not invoked.
            try {
                // Both loads start at once on IO. The goods result is awaited first, and the pay
                // date only once a price has been found.
                val payDateDiffer = async(Dispatchers.IO) {
                    VipRepo.loadTryCyclePayDate()
                }
                val goodListDiffer = async(Dispatchers.IO) {
                    VipRepo.loadGoodsGroups()
                }
                val goodsList = goodListDiffer.await()
                var originPrice = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                // An empty group list or an empty first group gives an empty goods list. The loop
                // then leaves originPrice at its default, and the method returns at the check
                // below without touching PayDateStore.
                val goods = if (goodsList.isNotEmpty() && goodsList[0].goods.isNotEmpty()) {
                    goodsList[0].goods
                } else {
                    ArrayList<VipGoods>()
                }
                // Only the first goods whose payMode matches supplies the price. Any later matches
                // are ignored.
                for (item in goods) {
                    val mode = item.extra?.payMode
                    if (mode == ByteStrings.decode(byteArrayOf(), byteArrayOf())) {
                        originPrice = item.price
                        break
                    }
                }
                // Nothing is reported while the price still has its default value
                if (originPrice == ByteStrings.decode(byteArrayOf(), byteArrayOf())) {
                    return@launch
                }
                val deductTime = payDateDiffer.await()
                // A null result or a null endDeductTime leaves 0. With a price of "9.9" and no
                // deduct time, the code stores 0 and calls payDate(0, "9.9").
                var endTime: Long = 0
                if (deductTime != null) {
                    val time = deductTime.endDeductTime
                    if (time != null) {
                        endTime = time
                    }
                }
                PayDateStore
                    .setEndTime(endTime)
                payDate.invoke(
                    endTime,
                    originPrice
                )
            } catch (e: Exception) {
            }
        }
    }

    override fun getPayEndTime(): Long {
        // Returns whatever PayDateStore holds, which loadPayDateTime updates only when a price is
        // found.
        return PayDateStore.getEndTime()
    }

    override fun attachActivity(activity: Activity) {
        VipManager.attachActivity(activity)
    }

    /**
     * Registered under CoroutineExceptionHandler.Key, so in the launch that uses it, it takes the
     * place of the default handling of uncaught exceptions.
     */
    private class EmptyExceptionHandler(
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // empty
        }
    }
}
