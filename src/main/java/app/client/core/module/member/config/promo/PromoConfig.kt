package app.client.core.module.member.config.promo

import sdk.config.core.RemoteConfig

/** The VIP goods dialog's promotion line and its size (dp), as the cloud config sets them. */
object PromoConfig {
    @JvmStatic
    fun getText(): String = RemoteConfig.getString("vip_promo_text", "").orEmpty()

    @JvmStatic
    fun getTextSize(): Int = RemoteConfig.getInt("vip_promo_text_size", 12)
}
