package org.n.account.equity.request

import core.net.request.param.common.info.NetBaseInfoHelper
import org.json.JSONException
import org.json.JSONObject

fun createNetBaseInfo(): () -> JSONObject = {
    JSONObject().apply {
        try {
            NetBaseInfoHelper.fillBaseInfo(this)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
