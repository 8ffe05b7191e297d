package app.scanner.core.common.vip.state

import android.app.Activity
import app.client.common.core.account.state.VipState
import app.client.common.core.account.store.VipPrefs
import java.lang.ref.WeakReference

/** The VIP state that DefaultPaymentService answers with. */
object VipManager {

    /**
     * Held weakly, so this process-wide object never keeps a finished activity alive.
     */
    private var activity: WeakReference<Activity>? = null

    fun isVip(): Boolean = VipState.isVip()

    // a membership that has not run out
    fun isActive(): Boolean = VipState.isVip() && (VipState.isLifetime() || VipPrefs.getExpireTime() > System.currentTimeMillis())

    fun attachActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }
}
