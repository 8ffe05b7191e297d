/*
 * Checks what the first start's VIP sync leaves behind, using a local VipServer. The agreement
 * sets off the start, the server must have seen the status request, and the test then waits for
 * the sync's thread. After that it reads the PaymentService singleton, the stored start time and
 * the settings flag. use closes the server when the block ends, even if an assertion fails.
 */
package trade.intelligence.scanning.matrix.payment.internal

import app.client.common.core.account.store.VipPrefs
import app.scanner.common.core.service.SettingsService
import app.scanner.core.common.service.PaymentService
import defPackage.VipServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Once the privacy agreement is given, the start (its login, then the sync) asks the VIP server for the VIP
 * state. The server
 * answers paid, but the client can't read it (its charset name and the answer's field names are hidden strings), so
 * the sync fails: VIP stays off and not active, nothing is kept (the next start syncs again), the VIP flag stays off.
 */
@RunWith(AppTestRunner::class)
class DefaultPaymentServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theStartSyncsTheVipStateWhichStaysOff() = VipServer().use { server ->
        AppStart.agree() // the first start: the user agrees to the privacy dialog
        // This passes only if nextPath gives a non-null value for this path, so the sync must have
        // reached the server.
        assertNotNull(server.nextPath("/vip/status")) // the start's sync
        // The checks below assume the sync's thread has handled the answer within this fixed 500
        // ms wait.
        Thread.sleep(500) // the sync's thread reads the answer
        val service = PaymentService.instance()
        // assertSame checks identity: instance() must return the DefaultPaymentService object
        // itself.
        assertSame(DefaultPaymentService, service)
        assertFalse(service.isVip())
        assertFalse(service.isActive())
        // A start time of 0 shows that no VIP period was stored.
        assertEquals(0L, VipPrefs.getStartTime())
        assertFalse(SettingsService.getInstance().isEnabled())
    }
}
