package fenbetro.`fun`.xm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The app's start as a user makes it, for every test: the launcher that the manifest names, then the privacy dialog. */
object AppStart {
    /** Starts the launcher Activity that the manifest names, as the launcher does. */
    @JvmStatic
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The launcher Activity is resolved from the manifest, so the test follows whatever class
        // the manifest names.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // !! fails at once if the manifest declares no launcher Activity for this package.
        val info = app.packageManager.resolveActivity(intent, 0)!!
        intent.setClassName(app, info.activityInfo.name)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name) as Class<Activity>, intent).setup().get()
        // Runs the work posted during setup, so the dialog is showing when launch returns.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The Intent of the screen that the splash opened after Agree. */
    var next: Intent? = null
        private set

    /** A first start: the launcher, Agree on the privacy dialog, the splash going on; the Intent of the screen it opens. */
    @JvmStatic
    @JvmOverloads
    fun agree(splash: Activity = launch()): Intent? {
        // Agree is R.id.d8 on the latest dialog, which must be the privacy dialog at this point.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.d8).performClick()
        // Ten seconds of simulated time lets the splash run on to the screen it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // This is null if the splash opened nothing; main() then fails on next!!.
        next = shadowOf(splash).nextStartedActivity
        return next
    }

    /** The main screen that the splash opened after Agree, as the user then sees it. */
    @JvmStatic
    fun <T : Activity> main(): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, next).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }
}
