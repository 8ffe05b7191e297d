package app.main.core.base.login.verify

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.feature.sdk.verify.VerifyState
import app.feature.sdk.verify.VerifyStateHolder
import app.sdk.core.modules.attribution.UserAttributionProvider
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import trade.component.runtime.UserAttribution

/**
 * After an UNNATURAL attribution the start's VerifyModule starts the carrier SDK and its pre-login; the one-tap
 * login takes the carrier's token to a type-8 login, which stops at the account request's hidden charset name, so no
 * account or token is kept.
 */
@RunWith(AppTestRunner::class)
class AuthHelperTest {
    @Test
    fun oneTapLoginAfterTheCarrierPreLoginKeepsNoAccount() {
        val app: Application = RuntimeEnvironment.getApplication()
        UserAttributionProvider.get().storeAttribution(app, UserAttribution.UNNATURAL) // an attribution, as its service answers
        AppStart.agree() // the first start: the user agrees to the privacy dialog
        // the carrier's pre-login answered 7000 ("ready"): the state stays Ready
        assertSame(VerifyState.Ready.INSTANCE, VerifyStateHolder.state.get())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AuthHelper.INSTANCE.authenticate(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AuthHelper.INSTANCE.hasAccount())
        assertNull(AuthHelper.INSTANCE.getToken())
        assertFalse(AuthHelper.INSTANCE.isAuthorizedNow())
    }
}
