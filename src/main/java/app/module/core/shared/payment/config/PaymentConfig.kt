package app.module.core.shared.payment.config

import app.client.core.main.ui.config.AppConfig
import sdk.config.core.RemoteConfig

/**
 * The VIP purchase page's settings: the offer's countdown (cloud config `vip_countdown_minutes`) and the
 * agreement line's switches and size, which the client AppConfig holds for both VIP pages.
 */
object PaymentConfig {
    /**
     * 30 minutes when the cloud config has no value; it is read on each call, so an update shows
     * on the next read.
     */
    fun countdownMinutes(): Int = RemoteConfig.getInt("vip_countdown_minutes", 30)

    fun agreementChecked(): Boolean = AppConfig.instance.isFeatureFEnabled()

    fun agreementVisible(): Boolean = AppConfig.instance.isFeatureDEnabled()

    fun serviceTextSize(): Int = AppConfig.instance.getLabelTextSize()
}
