/*
 * Opens the purchase page through PaymentService twice, the first call giving the intro, and
 * expects setup to throw NumberFormatException. The goods request, the visible countdown and the
 * empty hour text are then checked on the activity that remains.
 */
package defPackage

import android.view.View
import app.scanner.core.common.service.PaymentService
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * OpenVipPurchase, as the mine page calls it for a logged-in user, shows the intro the first time, then the
 * purchase page. It asks the VIP server for its goods, shows the countdown, and stops as it starts the countdown:
 * the hours are formatted with a hidden format, and the empty text is no number (README).
 */
@RunWith(AppTestRunner::class)
class VipPurchaseActivityTest {
    @Test
    fun thePurchasePageAsksForGoodsAndStopsAtTheHiddenCountdownFormat() = VipServer().use { server ->
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val app = RuntimeEnvironment.getApplication()
        val mine = openMinePage()
        PaymentService.instance().openVipPurchase(mine.requireContext(), 1)
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // The second call, with the intro already seen, starts VipPurchaseActivity.
        PaymentService.instance().openVipPurchase(mine.requireContext(), 1)
        val page = Robolectric.buildActivity(VipPurchaseActivity::class.java, shadowOf(app).nextStartedActivity)
        // The controller keeps its activity after the throw, so page.get still reaches the views
        // that were set before it.
        assertThrows(NumberFormatException::class.java) { page.setup() }
        assertNotNull(server.nextPath("/vip/goods"))
        assertEquals(View.VISIBLE, page.get().binding.layoutCountdown.visibility)
        // The hour text stays empty because the countdown stopped before writing it.
        assertEquals("", page.get().binding.tvHour.text.toString())
    }
}
