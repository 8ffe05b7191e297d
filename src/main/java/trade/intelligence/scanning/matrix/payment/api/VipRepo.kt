/*
 * Each endpoint goes through post: it appends the path to the vip_server_url string, lets the
 * caller fill the request JSON, and passes the response data to a parse lambda. Every result type
 * is nullable, and ApiRequestSender decides when null comes back. Parsers cast the data to
 * JSONObject or JSONArray. The list endpoints take either a bare array or an object that holds it
 * under "groups" or "list". Gson maps those arrays into the goods, order and pay-date types.
 */
package trade.intelligence.scanning.matrix.payment.api

import app.client.common.core.account.model.VipStatus
import app.core.sdk.base.net.api.ApiRequestSender
import app.core.sdk.base.net.api.ListHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fenbetro.`fun`.xm.R
import org.json.JSONArray
import org.json.JSONObject
import sdk.client.core.SdkFacade

/**
 * The VIP server's calls: goods, orders, rights, the order list, refunds and the VIP status, each sent signed
 * through [ApiRequestSender]. The server's address is the setting `vip_server_url`.
 */
object VipRepo {

    private val gson = Gson()

    class RefundResult(private val success: Boolean) {
        fun isSuccess(): Boolean = success
    }

    /**
     * Plain concatenation: a base of "base" and the path "/rights" give "base/rights", so no slash
     * is added or removed.
     */
    private fun url(path: String): String =
        SdkFacade.appContext.getString(R.string.vip_server_url) + path

    private fun <T> post(path: String, params: (JSONObject) -> Unit, parse: (Any) -> T?): T? =
        ApiRequestSender.send(url(path), { json: JSONObject -> params(json) }, { data: Any -> parse(data) })

    /**
     * The org.json value is turned back into text and parsed again by Gson with the reflective
     * type; generic lists need a TypeToken type.
     */
    private fun <T> fromJson(data: Any, type: java.lang.reflect.Type): T = gson.fromJson(data.toString(), type)

    fun createOrder(goodsId: String, channel: String, isCycle: Boolean, cycleGoodsId: String): String? =
        post("/order/create", {
            // put returns the same JSONObject, so the chain fills one request. A missing orderId
            // comes back as "" rather than null.
            it.put("goodsId", goodsId).put("payChannel", channel).put("isCycle", isCycle).put("cycleGoodsId", cycleGoodsId)
        }) { (it as JSONObject).optString("orderId") }

    fun fetchRights(): VipStatus? = post("/rights", {}) { parseStatus(it) }

    fun fetchVipStatus(): VipStatus? = post("/status", {}) { parseStatus(it) }

    private fun parseStatus(data: Any): VipStatus {
        val json = data as JSONObject
        // A missing field becomes 0 through optInt and optLong.
        return VipStatus(json.optInt("status"), json.optLong("expireTime"))
    }

    /**
     * A null response becomes an empty list; a missing "groups" key also gives an empty list.
     */
    fun fetchGoodsGroups(): List<VipGoodsGroup> =
        post("/goods", {}) { data ->
            val array = data as? JSONArray ?: (data as JSONObject).optJSONArray("groups") ?: JSONArray()
            fromJson<List<VipGoodsGroup>>(array, object : TypeToken<List<VipGoodsGroup>>() {}.type)
        } ?: emptyList()

    /**
     * Returns the same as fetchGoodsGroups.
     */
    fun loadGoodsGroups(): List<VipGoodsGroup> = fetchGoodsGroups()

    fun loadTryCyclePayDate(): TryCyclePayDate? =
        post("/cycle/paydate", {}) { fromJson<TryCyclePayDate>(it, TryCyclePayDate::class.java) }

    fun refundOrder(
        order: VipOrder, userName: String, phone: String, appName: String, refundReason: Int, suggest: String
    ): RefundResult? =
        post("/order/refund", {
            // The reason goes out as an int under "reason". A missing "success" flag reads as
            // false.
            it.put("orderId", order.orderId).put("userName", userName).put("phone", phone)
                .put("appName", appName).put("reason", refundReason).put("suggest", suggest)
        }) { RefundResult((it as JSONObject).optBoolean("success")) }

    fun getOrderList(page: Int, size: Int): ListHolder<VipOrder>? =
        post("/order/list", { it.put("page", page).put("size", size) }) { data ->
            val array = data as? JSONArray ?: (data as JSONObject).optJSONArray("list") ?: JSONArray()
            // Items come from a bare array or from the object's "list" key; a missing key gives an
            // empty list.
            ListHolder<VipOrder>().apply {
                setItems(fromJson<List<VipOrder>>(array, object : TypeToken<List<VipOrder>>() {}.type))
            }
        }
}
