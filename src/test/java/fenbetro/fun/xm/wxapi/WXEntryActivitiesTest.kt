/*
 * Hands WeChat pay responses straight to WXPayEntryActivity.onResp while a VIP trial page is open,
 * and checks what reaches that page's VipViewModel. The trial page is opened through
 * PaymentService and built from the Intent that was started. Its goods request is taken off the
 * server first, so the later check reads the rights request as the next recorded path.
 */
package fenbetro.`fun`.xm.wxapi

import androidx.lifecycle.ViewModelProvider
import app.scanner.core.common.service.PaymentService
import com.tencent.mm.opensdk.modelpay.PayResp
import defPackage.VipServer
import defPackage.VipTrialActivity
import defPackage.idle
import defPackage.openMinePage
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
import trade.intelligence.scanning.matrix.payment.ui.VipViewModel

/**
 * WeChat's pay answers, as its SDK hands them to the pay callback activity, reach the open VIP page's order
 * listener: a cancelled payment hands on its code, a finished one marks the purchase finished and asks the VIP
 * server for the rights. The pay callback activity is created as WeChat starts it (its onCreate hands the Intent to
 * the SDK's WXAPIFactory API).
 */
@RunWith(AppTestRunner::class)
class WXEntryActivitiesTest {
    @Test
    fun weChatsPayAnswersReachTheOrderListener() = VipServer().use { server ->
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val app = RuntimeEnvironment.getApplication()
        val mine = openMinePage()
        PaymentService.instance().openVipTrial(mine.requireContext(), 0) // the first time shows the intro
        PaymentService.instance().openVipTrial(mine.requireContext(), 0)
        // Built from the Intent the second openVipTrial started, so the page runs with its real
        // extras.
        val trial = Robolectric.buildActivity(VipTrialActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Consumes the goods path, so the nextPath call at the end sees the rights request and not
        // this one.
        server.nextPath("/vip/goods")
        val model = ViewModelProvider(trial)[VipViewModel::class.java]

        // Each response goes to its own WXPayEntryActivity. The cancelled one's code reaches
        // errorLiveData as text.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = -2 })
        assertEquals("-2", model.errorLiveData.value)
        val pay = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        pay.onResp(PayResp().apply { errCode = 0 })
        // idle() lets the work posted by the success answer run before the flag and the server are
        // checked.
        idle()
        assertEquals(true, model.finishedFlag.value)
        assertNotNull(server.nextPath("/vip/rights"))
        // The pay activity finishes itself once it has handed on the answer.
        assertTrue(pay.isFinishing)
    }
}
