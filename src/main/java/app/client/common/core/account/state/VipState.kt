package app.client.common.core.account.state

import app.client.common.core.account.store.VipPrefs

/** The VIP state of this run: set by VipSync from the server's answer, at start from the stored expiry. */
object VipState {

    private var vip: Boolean? = null

    /**
     * Not stored: false after each start until setLifetime runs.
     */
    private var lifetime = false

    /**
     * Until setVip runs, the stored expiry decides: an expiry of 0 or one in the past reads as not
     * VIP.
     */
    fun isVip(): Boolean = vip ?: (VipPrefs.getExpireTime() > System.currentTimeMillis())

    fun setVip(value: Boolean) {
        vip = value
    }

    fun isLifetime(): Boolean = lifetime

    fun setLifetime(value: Boolean) {
        lifetime = value
    }

    // the flag handed to SettingsService.setVipFlag
    fun getAuthority(): Boolean = isVip()
}
