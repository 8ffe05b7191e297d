package feature.splash.ui.screen.activity

import android.app.Application
import android.os.Looper
import android.view.View
import app.core.common.base.PrivacyAgreement
import defPackage.NonPaidMainActivity
import fenbetro.`fun`.xm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J2, J3: the launcher under the manifest's Application asks for the privacy agreement, then goes on. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun register() {
        PrivacyAgreement.HOLDER.get().revokePrivacyAgreement(app) // the store keeps its preferences across tests
    }

    private fun start() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun click(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun agreeingStoresItAndGoesOnToTheMainScreen() {
        val activity = start()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        click(R.id.d8)
        assertTrue(PrivacyAgreement.HOLDER.get().isPrivacyAgreementAgreed(app))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(NonPaidMainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertNull(shadowOf(activity).nextStartedActivity) // once
        assertTrue(activity.isFinishing)
    }

    @Test
    fun decliningTwiceClosesTheApp() {
        val activity = start()
        click(R.id.x5)
        assertFalse(activity.isFinishing)
        click(R.id.x5)
        assertTrue(activity.isFinishing)
        assertFalse(PrivacyAgreement.HOLDER.get().isPrivacyAgreementAgreed(app))
    }

    @Test
    fun onceAgreedTheNextStartAsksNoMore() {
        PrivacyAgreement.HOLDER.get().agreePrivacyAgreement(app)
        start()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
