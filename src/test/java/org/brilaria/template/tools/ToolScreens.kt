package org.brilaria.template.tools

import fenbetro.`fun`.xm.AppStart
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.InflateException
import android.view.MotionEvent
import android.view.View
import app.module.common.core.ui.ScrollDetailFragment
import app.mobile.core.main.feature.home.databinding.TabPagerBinding
import databinding.FragmentToolsBoxBinding
import defPackage.NonPaidMainActivity
import entry.ToolActivity
import lti.ioadisnf.tteeist.tteeist.ioadisnf.idSaea.ScrollDetailBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rennovan.ToolsBoxFragment

/** The ways a user reaches the tools: the free main screen's second tab (round buttons) and the tools grid. */
object ToolScreens {
    /**
     * Runs everything queued on the main looper. Navigation, tabs and dialogs in these tests are
     * posted there.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The free main screen on its second tab, whose round buttons run the app service's actions. */
    fun secondTab(): ScrollDetailBinding {
        val main = AppStart.main<NonPaidMainActivity>()
        // The pager must have its tabs before one is selected.
        idle()
        (main.binding as TabPagerBinding).tabLayout.getTabAt(1)!!.select()
        idle()
        // first() throws NoSuchElementException if the tab's fragment was never attached.
        return (main.supportFragmentManager.fragments.first { it is ScrollDetailFragment } as ScrollDetailFragment).binding
    }

    /** Touches a round button at its centre and returns what the app then started. */
    fun touch(button: View): Intent {
        // Only ACTION_DOWN is dispatched, with no ACTION_UP, yet an activity must have been
        // started.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, button.width / 2f, button.height / 2f, 0))
        idle()
        // Fails with a NullPointerException when the touch started nothing.
        return started()!!
    }

    /** Taps a view and returns what the app then started, if anything. */
    fun click(view: View): Intent? {
        view.performClick()
        idle()
        return started()
    }

    /**
     * nextStartedActivity consumes what it returns: each call gives the next intent, and null once
     * none are left.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The tools grid, in the host that the free main screen's tools button starts (ResultReporter.openTools). */
    fun openTools(): FragmentToolsBoxBinding {
        // The second tab's second round button starts the tools host.
        val intent = touch(secondTab().secondActionButton)
        assertEquals(ToolActivity::class.java.name, intent.component!!.className)
        val host = Robolectric.buildActivity(ToolActivity::class.java, intent).setup().get()
        idle()
        return (host.supportFragmentManager.fragments.first { it is ToolsBoxFragment } as ToolsBoxFragment).binding as FragmentToolsBoxBinding
    }

    /** The tool screen opens and stops at a hidden colour: Color.parseColor("") in one of its views (README). */
    fun <T : Activity> stopsAtHiddenColour(screen: Class<T>, intent: Intent) {
        assertEquals(screen.name, intent.component!!.className)
        // The inflate error wraps the real failure, so the cause chain is walked below.
        var cause: Throwable = assertThrows(InflateException::class.java) {
            Robolectric.buildActivity(screen, intent).setup()
        }
        // The root cause is the last one whose cause is null, however deep the nesting.
        while (cause.cause != null) cause = cause.cause!!
        // Only a StringIndexOutOfBoundsException thrown inside parseColor counts as the expected
        // stop, not some other inflate failure.
        assertTrue(cause is StringIndexOutOfBoundsException)
        assertTrue(cause.stackTrace.any { it.methodName == "parseColor" })
    }
}
