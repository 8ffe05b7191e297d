/*
 * Tests the launcher's privacy dialog. Agreeing stores the agreement and starts the free main
 * screen once. Declining twice finishes the launcher and stores nothing. An earlier agreement
 * stops the dialog from showing again. The helpers open the launcher through AppStart and click
 * buttons by id in the newest dialog, letting the main looper run after each click.
 */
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
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The launcher under the manifest's Application asks for the privacy agreement, then goes on. */
@RunWith(AppTestRunner::class)
class SplashActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun start() = AppStart.launch()

    /**
     * Finds the view by id in the newest dialog and clicks it. The one-second idle lets work
     * posted by the click run before the test checks state.
     */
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
        // Ten seconds of looper time covers any delayed start of the main screen after agreeing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(NonPaidMainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // A second read returns null, which shows the main screen was started only once.
        assertNull(shadowOf(activity).nextStartedActivity) // once
        assertTrue(activity.isFinishing)
    }

    @Test
    fun decliningTwiceClosesTheApp() {
        val activity = start()
        click(R.id.x5)
        // One decline keeps the launcher open; only the second one finishes it.
        assertFalse(activity.isFinishing)
        click(R.id.x5)
        assertTrue(activity.isFinishing)
        assertFalse(PrivacyAgreement.HOLDER.get().isPrivacyAgreementAgreed(app))
    }

    @Test
    fun onceAgreedTheNextStartAsksNoMore() {
        AppStart.agree()
        // The dialog from the agreeing start, kept to compare with after the new launch.
        val asked = ShadowDialog.getLatestDialog()
        start() // the user opens the app again from the launcher
        // The same dialog is still the newest, so the second launch showed none.
        assertSame(asked, ShadowDialog.getLatestDialog())
    }
}
