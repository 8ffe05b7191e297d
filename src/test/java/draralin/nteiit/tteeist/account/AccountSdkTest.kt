/*
 * Checks the account SDK's state right after the first start. It verifies which transformer the
 * SDK holds, that one silent login is running with one queued callback, that a guest registration
 * adds a second callback, and that a login type outside the allowed set is refused. Because the
 * queued login never gets an answer, the queue only grows during the test.
 */
package draralin.nteiit.tteeist.account

import android.app.Activity
import app.main.core.base.login.verify.AuthHelper
import app.scanner.common.core.service.SettingsService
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
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import sdk.account.core.auth.login.LoginAction
import sdk.accountkit.core.parts.AccountPartHolder

/**
 * The first start, once the user agrees, sets the account SDK up (AuthHelper's settings, the account part) and the
 * payment module's silent login (type 11) stops at the account request's hidden charset name, queued for an answer
 * that never comes; a later silent login queues behind it, and the store knows no account.
 */
@RunWith(AppTestRunner::class)
class AccountSdkTest {
    @Test
    fun theStartSetsTheAccountSdkUpAndItsSilentLoginWaitsQueued() {
        AppStart.agree() // the first start: the user agrees to the privacy dialog

        // assertSame checks for the very object AuthHelper holds, not an equal one.
        assertSame(AuthHelper.configSource, AccountSdk.getTransformer())
        // running stays true because the start's silent login never completes, so its callback
        // stays pending.
        assertTrue(QueuedLoginAction.running.get())
        assertEquals(1, QueuedLoginAction.pendingCallbacks.size)

        // A guest registration whose callback does nothing; it matters only because it is queued
        // behind the running login.
        AccountPartHolder.api.get().registerGuest(object : RegisterCallback {
            override fun onLoginFailed(code: Int, message: String?) {}
            override fun onPreLogin(reason: Int) {}
            override fun onPrePrepare(reason: Int) {}
            override fun onPrepareFinish() {}
            override fun onLoginSuccess(account: Account?) {}
        })
        // Two pending callbacks: the start's silent login and this registration.
        assertEquals(2, QueuedLoginAction.pendingCallbacks.size)
        assertFalse(SettingsService.getInstance().isLoggedIn())
        val activity = Robolectric.buildActivity(Activity::class.java).get() // the allowed types are AuthHelper's 9, 11, 8
        // Type 7 is not among the allowed types, so the factory throws instead of building a login
        // action.
        assertThrows(NotAllowLoginException::class.java) { LoginAction.Factory.createWithContext(activity, 7) }
    }
}
