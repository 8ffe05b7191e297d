/*
 * Drives the paid main screen to its second tab and works the mine fragment's controls in order: a
 * list row, the customer service dialog, the VIP button, then a posted VIP state change. Every tap
 * is followed by a two-second idle of the main looper, so posted work and activity starts settle
 * before the check. Each nextStartedActivity read takes one entry off the application's queue of
 * started intents. The last step stores an expiry in VipPrefs before the event, so the fragment's
 * refresh finds an active VIP.
 */
package trade.intelligence.scanning.matrix.paid.mine

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.client.common.core.account.store.VipPrefs
import app.mobile.core.main.feature.home.databinding.TabPagerBinding
import app.platform.shared.core.feature.mine.databinding.MinePanelBinding
import defPackage.AgreementActivity
import defPackage.IapH5Activity
import fenbetro.`fun`.xm.R
import org.greenrobot.eventbus.EventBus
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
import trade.intelligence.scanning.matrix.base.event.VipStateChangeEvent
import trade.intelligence.scanning.matrix.paid.home.PaidMainActivity
import java.time.Duration

/** The paid main screen's mine tab: the help row, the customer service dialog, the VIP button, the header after a VIP change. */
@RunWith(AppTestRunner::class)
class PaidMineFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * idleFor moves the looper clock 2 s ahead and also runs tasks that fall due within that
     * window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun theMinePageOpensItsPagesAndFollowsTheVipState() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val main = Robolectric.buildActivity(PaidMainActivity::class.java).setup().get()
        (main.binding as TabPagerBinding).tabLayout.getTabAt(1)!!.select()
        idle()
        val mine = main.supportFragmentManager.fragments.first { it is PaidMineFragment } as PaidMineFragment
        val binding = mine.binding as MinePanelBinding
        assertEquals(View.VISIBLE, binding.headerLayout.visibility)

        // Index 1 is the second row laid out in the list, so reordering the rows changes which
        // page opens.
        binding.recyclerView.getChildAt(1).performClick()
        idle()
        assertEquals(AgreementActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        binding.primaryButton.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.mine_customer_service), dialog.findViewById<TextView>(R.id.contact_text).text.toString())
        dialog.findViewById<View>(R.id.contact_close_button).performClick()
        idle()

        binding.secondaryButton.performClick()
        idle()
        assertEquals(IapH5Activity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // 30 days is 2,592,000,000 ms, past Int's maximum, so the L keeps the product in Long
        // instead of overflowing.
        VipPrefs.setExpireTime(System.currentTimeMillis() + 30 * 86_400_000L) // what VipSync keeps from the VIP server
        EventBus.getDefault().post(VipStateChangeEvent(true))
        idle()
        // A live VIP hides the header and swaps the title text.
        assertEquals(View.GONE, binding.headerLayout.visibility)
        assertEquals(app.getString(R.string.button_string), binding.titleText.text.toString())
    }
}
