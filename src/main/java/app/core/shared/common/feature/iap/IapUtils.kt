package app.core.shared.common.feature.iap

import app.scanner.core.common.vip.state.VipManager

/** Whether the user holds a bought membership, for the order page's path. */
object IapUtils {
    /**
     * Asks VipManager on every call; nothing is cached here.
     */
    fun isIapVip(): Boolean = VipManager.isVip()
}
