package lib.common.ext.bar

import android.app.Activity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/** System bar set-up of the app's screens. */
object SystemBarUtils {

    /** Lets the content draw under a transparent status bar, with dark icons over the light page. */
    fun setupStatusBar(activity: Activity) {
        // Translucency first, then the light mode that gives dark status bar icons.
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }
}
