/*
 * Shows a timed toast when the current time falls inside a set window that ends at an expiry
 * timestamp reported by ExpiryTracker. handleDialogMagic registers the listener, each callback
 * goes through showIfInWindow, and only a passing check reaches showToast and sets the stored flag
 * under KEY.
 */
package trade.intelligence.scanning.matrix.main.subscribe

import android.app.Activity
import base.app.common.core.data.ExpiryTracker
import app.module.common.core.ui.LayoutIds
import base.app.common.core.feature.subscribe.AppConfig
import base.app.common.core.feature.subscribe.TimedToast
import app.mobile.core.main.util.ByteStrings
import java.text.SimpleDateFormat
import java.util.Locale
import toolkit.storage.local.prefs.LayoutRes

class SubscribeManager {
    companion object {
        private val KEY = ByteStrings.decode(byteArrayOf(), byteArrayOf())
        // Configured window length in hours, converted to milliseconds
        private var windowMillis = AppConfig.windowHours() * 60 * 60 * 1000
    }

    /**
     * Each call registers one more listener, so every timestamp and owner the tracker reports is
     * checked against the window.
     */
    fun handleDialogMagic(activity: Activity) {
        ExpiryTracker.shared.get().listen { timestamp, owner ->
            showIfInWindow(activity, timestamp, owner)
        }
    }
    private fun showToast(activity: Activity, timestamp: Long, owner: String) {
        // The hours are read again here, so the message follows the current setting, while the
        // window test uses the milliseconds computed once when the companion first loaded.
        val expiryHours = AppConfig.windowHours()
        val sdf = SimpleDateFormat(ByteStrings.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault())

        // For example, a 24-hour window gives the one-day string resource, and a 48-hour window
        // gives the formatted expiry date between two fixed strings.
        val message = runCatching {
            when {
                expiryHours <= 24L -> activity.resources.getString(LayoutIds.expiring_in_day)
                else -> ByteStrings.decode(byteArrayOf(), byteArrayOf()) + sdf.format(timestamp) + ByteStrings.decode(byteArrayOf(), byteArrayOf())
            }
        }.getOrElse {
            // Any exception while building the message, such as from the date format, falls back
            // to the same one-day string.
            activity.resources.getString(LayoutIds.expiring_in_day)
        }

        TimedToast(
            activity,
            message,
            ByteStrings.decode(byteArrayOf(), byteArrayOf()) + owner + ByteStrings.decode(byteArrayOf(), byteArrayOf())
        ).showTimed()
    }
    private fun showIfInWindow(activity: Activity, lock_timestamp: Long, owner: String) {
        // For a 24-hour window, windowMillis is 86,400,000, so a lock at T opens the window at T −
        // 86,400,000. Both ends are inclusive, and nothing is shown once the current time passes
        // T.
        val windowStart = lock_timestamp - windowMillis
        val currentTimeMillis = System.currentTimeMillis()
        if (windowStart <= currentTimeMillis && currentTimeMillis <= lock_timestamp) {
            showToast(activity, lock_timestamp, owner)
            // The flag is written every time a toast is shown, and this class never reads it back.
            LayoutRes.instance().putBoolean(KEY, true)
        }
    }
}
