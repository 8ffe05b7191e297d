package platform.mine.feature.api.service

import fenbetro.`fun`.xm.R
import platform.common.base.config.model.ContactConfig
import sdk.client.core.SdkFacade
import sdk.cloud.config.CloudFacade

/** The mine page's settings from the cloud config: the customer-service contact. */
object MineConfig {

    /**
     * Always this same object.
     */
    fun provider(): MineConfig = this

    /**
     * Each value() reads the cloud config again; the string resource is the default.
     */
    fun customerService(): Setting = Setting {
        val context = SdkFacade.appContext
        ContactConfig(CloudFacade.instance.getString("mine_customer_service", context.getString(R.string.mine_customer_service)))
    }

    /** One setting, read when its value is asked for. */
    class Setting(private val read: () -> Any) {
        fun value(): Any = read()
    }
}
