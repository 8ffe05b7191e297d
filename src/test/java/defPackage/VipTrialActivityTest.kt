package defPackage

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertSame
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import trade.intelligence.scanning.matrix.payment.ui.VipViewModel
import java.time.Duration

/**
 * After the intro, the VIP header opens the trial page (not logged in). It asks the VIP server for its goods;
 * the answer's field names are hidden strings, so no goods come, the buy button has nothing to buy, and the back key
 * (not logged in) finds no goods for the lucky-user dialog and closes the page.
 */
@RunWith(AppTestRunner::class)
class VipTrialActivityTest {
    @Test
    fun theTrialPageAsksForGoodsAndClosesWithoutThem() = VipServer().use { server ->
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val agreement = ShadowDialog.getLatestDialog()
        val app = RuntimeEnvironment.getApplication()
        val header = openMinePage().vipHeader
        header.performClick()
        idle()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        header.performClick()
        idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VipTrialActivity::class.java.name, intent.component?.className)
        val trial = Robolectric.buildActivity(VipTrialActivity::class.java, intent).setup().get()
        assertNotNull(server.nextPath("/vip/goods"))
        val model = ViewModelProvider(trial)[VipViewModel::class.java]
        ResultScreens.idleUntil { model.failureFlag.value != null }
        assertEquals(true, model.failureFlag.value)
        assertEquals(0, trial.binding.goodsList.adapter!!.itemCount)
        trial.binding.titleText.performClick()
        trial.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        idle()
        assertSame(agreement, ShadowDialog.getLatestDialog()) // no dialog since
        assertTrue(trial.isFinishing)
    }

    @Test
    fun leavingThePageStopsItsTabScroll() = VipServer().use {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val controller = Robolectric.buildActivity(VipTrialActivity::class.java).setup()
        val model = ViewModelProvider(controller.get())[VipViewModel::class.java]
        ResultScreens.idleUntil { model.failureFlag.value != null } // the goods request has ended
        controller.pause().stop().destroy()
        idle()
        // no tab scroll step (every 2 s) is due any more; a later task of another part may be
        val next = shadowOf(Looper.getMainLooper()).nextScheduledTaskTime
        assertTrue(next == Duration.ZERO || next.toMillis() > SystemClock.uptimeMillis() + 2000)
    }
}
