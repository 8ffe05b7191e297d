/*
 * Opens the purchase page as the app does and lets its goods request go through, then presses
 * back. No new dialog may appear, and the page must be finishing.
 */
package defPackage

import android.view.KeyEvent
import app.scanner.core.common.service.PaymentService
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The back key on the purchase page offers the retention dialog (PriceDialog) with the default goods; no goods
 * can be read from the VIP server (hidden field names), so the page closes without it.
 */
@RunWith(AppTestRunner::class)
class VipRetentionDialogTest {
    @Test
    fun theBackKeyClosesThePurchasePageWithoutGoodsToRetainWith() = VipServer().use { server ->
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        // The privacy dialog from agree is the latest dialog at this point; it is the baseline for
        // the final check.
        val agreement = ShadowDialog.getLatestDialog()
        val app = RuntimeEnvironment.getApplication()
        val mine = openMinePage()
        PaymentService.instance().openVipPurchase(mine.requireContext(), 1) // the first time shows the intro
        PaymentService.instance().openVipPurchase(mine.requireContext(), 1)
        val page = Robolectric.buildActivity(VipPurchaseActivity::class.java, shadowOf(app).nextStartedActivity)
        assertThrows(NumberFormatException::class.java) { page.setup() } // the countdown's hidden format
        // The goods request is taken from the server before back is pressed.
        server.nextPath("/vip/goods")
        idle()
        page.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        idle()
        // The latest dialog is still the agreement, so the back key showed no PriceDialog.
        assertSame(agreement, ShadowDialog.getLatestDialog()) // no dialog since
        assertTrue(page.get().isFinishing)
    }
}
