package defPackage

import android.os.Looper
import app.scanner.common.core.service.SettingsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scanner.feature.home.module.app.databinding.NonPaidHomeBinding
import trade.intelligence.scanning.matrix.main.NonPaidHomeFragment

/**
 * The home's measure tile opens the height measuring screen for a VIP user. The screen stops as it opens: the
 * camera permission it checks is a hidden name (never granted), and the list it then asks for is empty (README).
 */
@RunWith(AppTestRunner::class)
class MeasureActivityTest {
    @Test
    fun theMeasureTileOpensTheMeasureScreen() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val app = RuntimeEnvironment.getApplication()
        // Set before the main screen is built, so the tile opens the measure screen.
        SettingsService.getInstance().setVipFlag(app, true) // the test's own call: the screen is for VIP users
        val main = AppStart.main<NonPaidMainActivity>()
        // Lets the home fragment attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.fragments.first { it is NonPaidHomeFragment } as NonPaidHomeFragment
        (home.binding as NonPaidHomeBinding).measureItem.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The tile only starts an intent. The screen is built from it below.
        val measure = shadowOf(app).nextStartedActivity
        assertEquals(MeasureActivity::class.java.name, measure.component!!.className)
        // setup throws as the screen opens, and the test expects it.
        assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(MeasureActivity::class.java, measure).setup()
        }
    }
}
