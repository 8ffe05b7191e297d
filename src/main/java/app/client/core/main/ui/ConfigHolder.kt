package app.client.core.main.ui

import fenbetro.`fun`.xm.R
import sdk.client.core.SdkFacade

/**
 * The app's ids for the pay side and the VIP pages' settings: the app id, the channel, the pay SDK version, the
 * VIP agreement and privacy pages (settings `vip_agreement_url`, `q4`) and the cloud config's switches.
 */
object ConfigHolder {

    @JvmStatic
    val instance: ConfigHolder get() = this

    @JvmStatic
    fun appId(): String = SdkFacade.getAppId()

    fun getAppId(): String = appId()

    @JvmStatic
    fun channelCode(): String = SdkFacade.getChannelId()

    @JvmStatic
    fun sdkVersion(): String = SDK_VERSION

    fun url(): String = SdkFacade.appContext.getString(R.string.vip_agreement_url)

    @JvmStatic
    fun getPolicyUrl(): String = SdkFacade.appContext.getString(R.string.q4)

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int =
        SdkFacade.getConfig(key, defaultValue.toString()).toIntOrNull() ?: defaultValue

    private const val SDK_VERSION = "1"
}
