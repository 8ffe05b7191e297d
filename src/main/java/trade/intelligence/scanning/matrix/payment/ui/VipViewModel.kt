/*
 * Drives a VIP purchase screen. It loads the goods list, creates an order, starts one of two
 * payment clients, and after payment polls the rights endpoint through a main-looper handler until
 * the rights status is 1. The cached goodsList is read by hasPayModeFor, findBindGoodsId and
 * findDefaultGoods, so loadGoodsList has to succeed before those return matches. pollAttempts is
 * shared by buy, checkRights and scheduleRightsCheck and sets the next polling delay. Results
 * reach the UI only through the MutableLiveData fields.
 */
package trade.intelligence.scanning.matrix.payment.ui

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import sdk.client.core.SdkFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import sdk.gateway.order.model.request.PayRequest
import app.client.core.main.ui.ConfigHolder
import fenbetro.`fun`.xm.R
import sdk.pay.core.base.module.auth.AuthManager
import app.client.common.core.account.model.DeviceInfo
import app.client.common.core.account.model.VipStatus as RightsInfo
import app.core.sdk.base.net.api.ApiRequestSender
import sdk.pay.core.base.module.net.NetworkChecker
import app.sdk.core.common.billing.pay.OrderClient
import sdk.pay.core.base.module.order.PayCallback
import sdk.pay.core.base.module.order.PayClient
import app.sdk.core.common.billing.pay.ResultListener
import app.scanner.common.core.service.SettingsService
import sdk.pay.core.base.ui.toast.ToastUtil
import app.mobile.core.main.util.ByteStrings
import trade.intelligence.scanning.matrix.payment.api.VipGoods
import trade.intelligence.scanning.matrix.payment.api.VipRepo

class VipViewModel : ViewModel() {

    /**
     * Set true when an order comes back empty, a PayClient payment gets no Activity, the channel
     * 43 callbacks fire, or loading the goods fails or returns nothing.
     */
    val failureFlag = MutableLiveData<Boolean>()
    val goodsLiveData = MutableLiveData<List<VipGoods>>()
    val errorLiveData = MutableLiveData<String?>()
    val finishedFlag = MutableLiveData<Boolean>()
    val busyFlag = MutableLiveData<Boolean>()

    /**
     * Set only by checkRights, and only when the rights response has status 1.
     */
    val vipActivatedFlag = MutableLiveData<Boolean>()

    /**
     * Set true by applyExpiry when the expiry is more than ten years away. From then on buy shows
     * a tip and returns before creating an order.
     */
    private var lifetimeVip = false
    private val timerHandler: TimerHandler
    /**
     * Picks the next polling delay: 0, 1 and 2 map to 10 s, 30 s and 60 s, and 3 ends the chain.
     * buy, a successful rights check and the end of the chain each reset it to 0.
     */
    private var pollAttempts = 0
    /**
     * Stays null until loadGoodsList succeeds, so until then the lookup methods fall through to
     * false, "" or null.
     */
    private var goodsList: List<VipGoods>? = null
    /**
     * Counted by handler messages whose arg1 is 2000. Messages one to six raise it to 6, and every
     * later one reloads the goods list.
     */
    private var loadRetries = 0

    init {
        // Builds the request params again on each call. A JSONException is swallowed, so whatever
        // DeviceInfo had already filled in is still sent.
        ApiRequestSender.setParamsSupplier {
            val json = JSONObject()
            try {
                DeviceInfo.populate(json)
            } catch (e: JSONException) {
            }
            json
        }
        // onError runs the post-payment path: it marks the user authorized, posts an immediate
        // rights check with arg2 1 (retry true) and signals finish.
        OrderClient.setListener(object : ResultListener {
            override fun onError() {
                AuthManager.setAuthorized(true)
                val msg = Message.obtain()
                msg.arg1 = 1000
                msg.arg2 = 1
                timerHandler.sendMessage(msg)
                finishedFlag.value = true
            }

            override fun onMessage(msg: String) {
                errorLiveData.value = msg
            }
        })
        // Using the main looper keeps handleMessage, and the LiveData .value writes it triggers,
        // on the main thread. The listener above reads timerHandler only when a callback fires,
        // which happens after init has finished.
        timerHandler = TimerHandler(Looper.getMainLooper())
    }

    private inner class TimerHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // arg1 1000 means a rights check, and arg2 maps back to the retry flag (1 is true, 2
            // is false). Any other arg2 value is ignored.
            when (msg.arg1) {
                1000 -> when (msg.arg2) {
                    1 -> checkRights(true)
                    2 -> checkRights(false)
                }
                2000 -> {
                    if (loadRetries > 5) {
                        loadGoodsList()
                    } else loadRetries++
                }
            }
        }
    }

    /**
     * Returns early for lifetime members and when the network is down. Otherwise it creates the
     * order on the IO dispatcher and pays with it.
     */
    fun buy(context: Context, payChannel: Int, goodId: String) {
        if (lifetimeVip) {
            ToastUtil.lifeTabTitle(context, context.getString(R.string.vip_tip))
            return
        }
        // Cycle goods send their bind goods id with the order. Other goods send "".
        val isCycle = hasPayModeFor(goodId)
        val mCycleGoodId = if (isCycle) findBindGoodsId(goodId) else null
        viewModelScope.launch {
            try {
                if (!NetworkChecker.isNetworkAvailable(context)) {
                    ToastUtil.lifeTabTitle(context, context.getString(R.string.vip_tip))
                    return@launch
                }
                // Resetting here makes the first retry after this purchase wait 10 s.
                pollAttempts = 0
                val orderId = withContext(Dispatchers.IO) {
                    VipRepo.createOrder(goodId, payChannel.toString(), isCycle, mCycleGoodId ?: "")
                }
                if (orderId.isNullOrEmpty()) {
                    ToastUtil.lifeTabTitle(context, context.getString(R.string.vip_order_failed))
                    failureFlag.value = true
                    return@launch
                }
                // Channel 43 goes through OrderClient with a PayRequest. Every other channel uses
                // PayClient, which needs an Activity.
                if (payChannel == 43) {
                    OrderClient.requestPay(
                        context,
                        PayRequest(
                            ConfigHolder.appId(), ConfigHolder.channelCode(),
                            ConfigHolder.sdkVersion(), orderId
                        ),
                        object : PayCallback {
                            override fun onError() {
                                failureFlag.value = true
                            }

                            override fun onSuccess() {
                                val tip = String.format(
                                    SdkFacade.appContext.getString(R.string.vip_login_tip_format),

                                    SdkFacade.appContext.getString(R.string.app_name)
                                )
                                ToastUtil.lifeTabTitle(context, tip)
                                failureFlag.value = true
                            }
                        }
                    )
                } else {
                    // When the context is not an Activity, PayClient is never started and the
                    // purchase is marked failed.
                    val activity = context as? Activity
                    if (activity != null) {
                        PayClient.startPay(
                            activity, orderId,
                            {
                                // Payment success: marks the user authorized, posts an immediate
                                // check with arg2 2 (retry false) and finishes. The third lambda
                                // does nothing.
                                AuthManager.setAuthorized(true)
                                val msg = Message.obtain()
                                msg.arg1 = 1000
                                msg.arg2 = 2
                                timerHandler.sendMessage(msg)
                                finishedFlag.value = true
                            },
                            { err -> errorLiveData.value = err },
                            {}
                        )
                    } else {
                        failureFlag.value = true
                    }
                }
            } catch (e: Exception) {
                // An exception from any step shows the order-failed toast but leaves failureFlag
                // unchanged.
                ToastUtil.lifeTabTitle(context, SdkFacade.appContext.getString(R.string.vip_order_failed))
            }
        }
    }

    // Re-checks the rights after 10 s, 30 s and 60 s, then resets the attempt counter.
    private fun scheduleRightsCheck(retry: Boolean) {
        val msg = Message.obtain()
        msg.arg1 = 1000
        msg.arg2 = if (retry) 1 else 2
        // Worked case: the first failed check queues a check at 10 s and raises the count to 1,
        // then 30 s and 2, then 60 s and 3. The fourth failure queues nothing and resets the count
        // to 0, so polling stops.
        when (pollAttempts) {
            0 -> {
                timerHandler.sendMessageDelayed(msg, 10000)
                pollAttempts++
            }
            1 -> {
                timerHandler.sendMessageDelayed(msg, 30000)
                pollAttempts++
            }
            2 -> {
                timerHandler.sendMessageDelayed(msg, 60000)
                pollAttempts++
            }
            else -> pollAttempts = 0
        }
    }

    /**
     * On status 1 this records the expiry, saves the VIP flag as true and resets polling. Any
     * other response saves false and schedules a retry. An exception also schedules a retry but
     * leaves the saved flag as it was.
     */
    fun checkRights(retry: Boolean) {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { VipRepo.fetchRights() }
                if (response != null && response.status == 1) {
                    applyExpiry(response)
                    SettingsService.getInstance().setVipFlag(SdkFacade.appContext, true)
                    vipActivatedFlag.value = true
                    pollAttempts = 0
                } else {
                    SettingsService.getInstance().setVipFlag(SdkFacade.appContext, false)
                    // The toast shows only when pollAttempts is 0, so each polling cycle shows it
                    // once.
                    if (pollAttempts == 0) {
                        ToastUtil.lifeTabTitle(SdkFacade.appContext, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                    }
                    scheduleRightsCheck(retry)
                }
            } catch (e: Exception) {
                scheduleRightsCheck(retry)
            }
        }
    }

    /**
     * Picks goods in this order: the first item with the matching detainment; in trial mode, the
     * first item with isTrial 0; otherwise the last cycle item with a non-empty bind id, because
     * the loop keeps overwriting preferred.
     */
    fun findDefaultGoods(): VipGoods? {
        val detainment = goodsList?.firstOrNull { it.extra?.detainment == ByteStrings.decode(byteArrayOf(), byteArrayOf()) }
        if (detainment != null) return detainment
        if (SettingsService.getInstance().isTrialMode()) {
            return goodsList?.filter { it.isTrial == 0 }?.get(0)
        }
        var preferred: VipGoods? = null
        goodsList?.forEach { g ->
            if (hasPayModeFor(g.goodsId) && findBindGoodsId(g.goodsId)?.isNotEmpty() == true) {
                preferred = g
            }
        }
        return preferred
    }

    /**
     * Only the first group's goods are kept. On an empty result or an error, the earlier goodsList
     * stays in place.
     */
    fun loadGoodsList() {
        viewModelScope.launch {
            try {
                val groups = withContext(Dispatchers.IO) { VipRepo.fetchGoodsGroups() }
                if (groups.isNotEmpty() && groups[0].goods.isNotEmpty()) {
                    val list = groups[0].goods
                    goodsList = list
                    goodsLiveData.value = list
                } else {
                    failureFlag.value = true
                }
            } catch (e: Exception) {
                failureFlag.value = true
            }
        }
    }

    /**
     * True for the first goods item with this id whose payMode matches. False when the list is
     * null or nothing matches.
     */
    fun hasPayModeFor(goodId: String): Boolean {
        goodsList?.forEach { g ->
            if (g.goodsId == goodId && g.extra?.payMode == ByteStrings.decode(byteArrayOf(), byteArrayOf())) {
                return true
            }
        }
        return false
    }

    /**
     * Items with this id but no extra are skipped. The first match that has an extra returns its
     * bindGoodsId, which may be null.
     */
    private fun findBindGoodsId(goodId: String): String? {
        goodsList?.forEach { g ->
            if (g.goodsId == goodId) g.extra?.let { return it.bindGoodsId }
        }
        return ""
    }

    private fun applyExpiry(info: RightsInfo) {
        val params = HashMap<String, Int>()
        val expire = info.expireTime
        val lifetime: Int
        val key: String
        // An expiry more than ten years ahead counts as a lifetime membership.
        if (expire - System.currentTimeMillis() > 315360000000L) {
            lifetime = 1
            lifetimeVip = true
            key = ByteStrings.decode(byteArrayOf(), byteArrayOf())
        } else {
            key = ByteStrings.decode(byteArrayOf(), byteArrayOf())
            lifetime = 0
        }
        params[key] = lifetime
    }
}
