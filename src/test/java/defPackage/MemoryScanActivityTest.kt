package defPackage

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The memory boost (nothing in the code starts it; the manifest declares it) spins for 2 s before its result;
 * its cancel button skips on to the VIP page, the trial page while the VIP flag is off. Left to run, the first
 * result stops at a hidden colour (the span on the freed size).
 */
@RunWith(AppTestRunner::class)
class MemoryScanActivityTest {
    @Test
    fun cancellingTheScanOpensTheVipTrialPage() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val scan = Robolectric.buildActivity(MemoryScanActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, scan.binding.iconView.visibility) // the spinner
        assertEquals(View.GONE, scan.binding.contentLayout.visibility) // the result
        scan.binding.dividerView.performClick() // the cancel button
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VipTrialActivity::class.java.name, shadowOf(scan).nextStartedActivity.component?.className)
        assertTrue(scan.isFinishing)
    }

    @Test
    fun leavingTheScanStopsItsCountdown() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val controller = Robolectric.buildActivity(MemoryScanActivity::class.java).setup()
        controller.pause().stop().destroy() // the user leaves before the six-second countdown ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
