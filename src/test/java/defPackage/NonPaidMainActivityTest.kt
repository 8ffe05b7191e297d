package defPackage

import android.os.Looper
import app.mobile.core.main.feature.home.databinding.TabPagerBinding
import app.module.common.core.ui.ScrollDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.Shadows.shadowOf
import trade.intelligence.scanning.matrix.main.NonPaidHomeFragment

/** The free main screen that the launcher opens: the home tab, then the second tab on a tap. */
@RunWith(AppTestRunner::class)
class NonPaidMainActivityTest {
    @Test
    fun showsTheHomeTabAndSwitchesToTheSecond() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val activity = AppStart.main<NonPaidMainActivity>()
        // Lets the tab fragments attach.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding as TabPagerBinding
        assertEquals(2, binding.tabLayout.tabCount)
        assertTrue(activity.supportFragmentManager.fragments.any { it is NonPaidHomeFragment })
        // Tab index 1 is the second tab. Selecting it moves the pager.
        binding.tabLayout.getTabAt(1)!!.select()
        // The page change is applied only after this idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, binding.viewPager.currentItem)
        assertTrue(activity.supportFragmentManager.fragments.any { it is ScrollDetailFragment })
    }
}
