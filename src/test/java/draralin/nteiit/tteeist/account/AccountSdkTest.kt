package draralin.nteiit.tteeist.account

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.core.common.base.PrivacyAgreement
import app.main.core.base.login.verify.AuthHelper
import app.scanner.common.core.service.SettingsService
import core.component.lifecycle.InitGuard
import draralin.nteiit.tteeist.tteeist.tota.cflna.QueuedLoginAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.n.account.core.exception.NotAllowLoginException
import org.n.account.parts.api.Account
import org.n.account.parts.api.RegisterCallback
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.account.core.auth.login.LoginAction
import sdk.accountkit.core.parts.AccountPartHolder

/**
 * J32: a start with the agreement given sets the account SDK up (AuthHelper's settings, the account part) and the
 * payment module's silent login (type 11) stops at the account request's hidden charset name, queued for an answer
 * that never comes; a later silent login queues behind it, and the store knows no account.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSdkTest {
    @Test
    fun theStartSetsTheAccountSdkUpAndItsSilentLoginWaitsQueued() {
        val app: Application = RuntimeEnvironment.getApplication()
        PrivacyAgreement.HOLDER.get().agreePrivacyAgreement(app)
        InitGuard.invoked.set(false) // once a process: earlier tests' starts ran the agreed hooks
        AccountPartHolder.api.set(null)
        QueuedLoginAction.running.set(false)
        QueuedLoginAction.pendingCallbacks.clear()
        app.onCreate() // the next start of the app
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(AuthHelper.configSource, AccountSdk.getTransformer())
        assertTrue(QueuedLoginAction.running.get())
        assertEquals(1, QueuedLoginAction.pendingCallbacks.size)

        AccountPartHolder.api.get().registerGuest(object : RegisterCallback {
            override fun onLoginFailed(code: Int, message: String?) {}
            override fun onPreLogin(reason: Int) {}
            override fun onPrePrepare(reason: Int) {}
            override fun onPrepareFinish() {}
            override fun onLoginSuccess(account: Account?) {}
        })
        assertEquals(2, QueuedLoginAction.pendingCallbacks.size)
        assertFalse(SettingsService.getInstance().isLoggedIn())
        val activity = Robolectric.buildActivity(Activity::class.java).get() // the allowed types are AuthHelper's 9, 11, 8
        assertThrows(NotAllowLoginException::class.java) { LoginAction.Factory.createWithContext(activity, 7) }
    }
}
