package app.core.lib.common.service

import android.app.Activity
import android.content.Intent
import app.module.common.core.ui.NonPaidMainLauncher
import trade.intelligence.scanning.matrix.paid.home.PaidMainActivity

/**
 * Where the start goes on to once the splash is done: the paid main screen when the settings switch is on,
 * else the free main screen. The splash screens choose between the two.
 */
class LaunchRouter private constructor() {

    /** The paid main screen: the paid home and the mine page. */
    fun launchEnabled(activity: Activity, from: Int) {
        // The activity is started from the given activity, so no new-task flag is needed; the
        // splash is not finished here.
        activity.startActivity(Intent(activity, PaidMainActivity::class.java))
    }

    /** The free main screen. */
    fun launchDefault(activity: Activity, from: Int) {
        NonPaidMainLauncher.launch(activity, null)
    }

    companion object {
        /**
         * One router is shared, made when the companion loads; JvmStatic lets Java call
         * getInstance on the class.
         */
        private val instance = LaunchRouter()

        @JvmStatic
        fun getInstance(): LaunchRouter = instance
    }
}
