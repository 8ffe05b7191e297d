/*
 * Returns a lambda that builds a new JSONObject on each call, filled by populate; a JSONException
 * is only printed, and the object is still returned.
 */
package org.n.account.equity.request

import app.client.common.core.account.model.DeviceInfo as NetBaseInfoHelper
import org.json.JSONException
import org.json.JSONObject

fun createNetBaseInfo(): () -> JSONObject = {
    JSONObject().apply {
        try {
            NetBaseInfoHelper.populate(this)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
