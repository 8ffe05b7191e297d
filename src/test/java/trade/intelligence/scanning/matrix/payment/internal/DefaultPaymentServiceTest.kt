package trade.intelligence.scanning.matrix.payment.internal

import app.client.common.core.account.store.VipPrefs
import app.core.common.base.PrivacyAgreement
import app.main.core.base.login.verify.LoginCallbackHolder
import app.scanner.common.core.service.SettingsService
import app.scanner.core.common.service.PaymentService
import core.component.lifecycle.InitGuard
import defPackage.VipServer
import defPackage.idle
import org.brilaria.template.tools.init.ToolsBoxInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.accountkit.core.parts.AccountPartHolder

/**
 * J21: once the privacy agreement is given, a finished login syncs the VIP state from the VIP server. The server
 * answers paid, but the client can't read it (its charset name and the answer's field names are hidden strings), so
 * the sync fails: VIP stays off and not active, nothing is kept (the next start syncs again), the VIP flag stays off.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultPaymentServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun revoke() = PrivacyAgreement.HOLDER.get().revokePrivacyAgreement(app) // the store keeps it across tests

    @Test
    fun aLoginSyncsTheVipStateWhichStaysOff() = VipServer().use { server ->
        Robolectric.setupContentProvider(ToolsBoxInitProvider::class.java) // Android creates it before the app starts
        PrivacyAgreement.HOLDER.get().agreePrivacyAgreement(app)
        InitGuard.invoked.set(false) // once a process: earlier tests' starts ran the agreed hooks
        AccountPartHolder.api.set(null)
        app.onCreate() // the next start of the app, agreed
        idle()
        LoginCallbackHolder.getInstance().notifyLogin() // what a finished login tells
        assertTrue(server.nextPath()!!.startsWith("/vip/status"))
        Thread.sleep(500) // the sync's thread reads the answer
        val service = PaymentService.instance()
        assertSame(DefaultPaymentService, service)
        assertFalse(service.isVip())
        assertFalse(service.isActive())
        assertEquals(0L, VipPrefs.getStartTime())
        assertFalse(SettingsService.getInstance().isEnabled())
    }
}
