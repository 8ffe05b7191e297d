package trade.intelligence.scanning.matrix.paid.home

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import app.core.common.base.BindingFragment
import app.mobile.core.main.feature.home.databinding.RecyclerScreenBinding
import app.mobile.core.main.feature.home.databinding.TabPagerBinding
import app.scanner.common.core.service.SettingsService
import defPackage.CameraActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import trade.intelligence.scanning.matrix.base.scan.ResultType
import trade.intelligence.scanning.matrix.paid.home.internal.EngineeringCountFragment
import trade.intelligence.scanning.matrix.paid.home.internal.LifeCountFragment
import trade.intelligence.scanning.matrix.scan.camera.CameraConfig
import java.time.Duration

/** With the paid side on (the VIP flag the settings keep), the start opens the paid home; its tiles open the camera for their scan type. */
@RunWith(AppTestRunner::class)
class PaidMainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Two seconds of looper time, so delayed work after a tap also runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Taps a grid's first tile and returns the scan type of the camera it opened.
     */
    private fun tapFirstTile(grid: Fragment): ResultType {
        ((grid as BindingFragment<*>).binding as RecyclerScreenBinding).recyclerView.getChildAt(0).performClick()
        idle()
        val camera = shadowOf(app).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, camera.component?.className)
        return (camera.getSerializableExtra(CameraActivity.EXTRA_CONFIG) as CameraConfig).resultPage.type
    }

    @Test
    fun theStartOpensThePaidHomeWhoseTilesStartTheirScans() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        // Set after the first start and before the relaunch, since the splash chooses the home
        // from this flag.
        SettingsService.getInstance().setVipFlag(app, true) // the test's own call: VIP answers can't be read here
        val splash = AppStart.launch() // the user opens the app again from the launcher
        // Ten seconds of looper time, so the splash's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(PaidMainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(PaidMainActivity::class.java, next).setup().get()
        idle()
        // Drains what building the main screen started, so each tile's camera intent is the next
        // one read.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val home = main.supportFragmentManager.fragments.first { it is PaidHomeFragment } as PaidHomeFragment
        // The life grid is on the first tab, shown at start.
        assertEquals(ResultType.TYEP_YAOWAN_KELI, tapFirstTile(home.childFragmentManager.fragments.first { it is LifeCountFragment }))
        (home.binding as TabPagerBinding).tabLayout.getTabAt(1)!!.select()
        // The second tab holds the engineering grid, attached once the tab is selected.
        idle()
        assertEquals(ResultType.TYPE_GANGGUAN, tapFirstTile(home.childFragmentManager.fragments.first { it is EngineeringCountFragment }))
    }
}
