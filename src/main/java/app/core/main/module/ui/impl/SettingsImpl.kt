package app.core.main.module.ui.impl

import android.content.Context
import app.scanner.common.core.service.SettingsService
import sdk.accountkit.core.parts.AccountPartHolder
import sdk.client.core.SdkFacade

/**
 * The settings service: the switches live in the app's own preferences. The VIP flag is set only by the
 * payment side (a confirmed purchase or a VIP sync); nothing else sets a switch, so each one starts off.
 */
object SettingsImpl : SettingsService {

    private const val PREFS = "app_settings"
    private const val KEY_VIP = "vip_flag"
    private const val KEY_READY = "ready"
    private const val KEY_TRIAL_MODE = "trial_mode"
    private const val KEY_AGREED = "agreement_checked"

    /**
     * The preferences are read fresh on each call, so a value set by setVipFlag shows at once.
     */
    private fun prefs() = SdkFacade.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Every switch reads false while its key has never been written.
     */
    override fun isEnabled(): Boolean = prefs().getBoolean(KEY_VIP, false)

    override fun isReady(): Boolean = prefs().getBoolean(KEY_READY, false)

    override fun isTrialMode(): Boolean = prefs().getBoolean(KEY_TRIAL_MODE, false)

    override val isAgreed: Boolean
        get() = prefs().getBoolean(KEY_AGREED, false)

    /** Asks the account part (registered when the account SDK starts); without it nobody is logged in. */
    override fun isLoggedIn(): Boolean = AccountPartHolder.api.get()?.isLogined() ?: false

    override fun setVipFlag(context: Context, vip: Boolean) {
        // apply changes the in-memory value at once and writes to disk in the background; this
        // uses the passed context, not SdkFacade's.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_VIP, vip).apply()
    }
}
