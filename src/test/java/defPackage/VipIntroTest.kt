/*
 * Taps the mine page's VIP header and follows the SplashActivity intent it starts. The intro must
 * then finish and open NonPaidMainActivity.
 */
package defPackage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first tap on the mine page's VIP header shows the VIP intro, whose two phases run on to the main screen. */
@RunWith(AppTestRunner::class)
class VipIntroTest {
    @Test
    fun theVipHeaderOpensTheIntroWhichRunsOnToTheMainScreen() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        openMinePage().vipHeader.performClick()
        idle()
        val intro = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The intro activity is built from the very intent the header started.
        assertEquals(SplashActivity::class.java.name, intro.component?.className)
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intro).setup().get()
        idle() // each phase fades for 500 ms after a third of the 3 s
        // The idle above plays out both phases, so the intro has finished by this check.
        assertTrue(activity.isFinishing)
        // the VIP flag is off (no VIP state could be read), so LaunchRouter opens the free main screen
        assertEquals(NonPaidMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
