package trade.intelligence.scanning.matrix.payment.account

import android.content.Context
import app.client.common.core.account.model.DeviceInfo
import app.main.core.base.login.verify.AuthHelper
import app.main.core.base.login.verify.LoginCallbackHolder
import app.core.sdk.base.net.api.ApiRequestSender
import app.client.common.core.account.sync.VipSync
import org.json.JSONException
import org.json.JSONObject

object AccountConfig {

    fun init(application: Context){
        // The account SDK's settings (allowed login types, ids, listeners), ahead of LoginManager.init
        AuthHelper.INSTANCE.initAccount()
        ApiRequestSender.setParamsSupplier {

            val result = JSONObject()

            try {
                DeviceInfo.populate(result)

            } catch (e: JSONException) {
                // whatever was filled in so far is still returned
            }
            return@setParamsSupplier result
        }

        LoginCallbackHolder.setCallback(application, object : LoginCallbackHolder.Callback {
            override fun onLogin() {
                VipSync.INSTANCE.sync(true)
            }
        })
    }

}
