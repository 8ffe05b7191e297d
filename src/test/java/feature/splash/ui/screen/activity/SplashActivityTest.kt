package feature.splash.ui.screen.activity

import android.app.Application
import android.os.Looper
import android.view.View
import app.base.core.common.util.provider.StoredAttributionSource
import app.core.common.base.AgreementDialog
import app.core.common.base.PrivacyAgreement
import app.modules.base.services.AttributionSource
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sdk.client.core.SdkFacade
import service.registry.core.api.ServiceRegistry
import trade.intelligence.scanning.matrix.app.internal.ClassicPrivacyAgreementDialog
import java.time.Duration

/**
 * The launcher with the registrations that App's registrant makes for it (App itself does not build yet):
 * the splash module's delegate factory, the settings of the main module, the agreement dialog factory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun register() {
        SdkFacade.init(app)
        PrivacyAgreement.HOLDER.get().revokePrivacyAgreement(app) // the store keeps its preferences across tests
        val splash = trade.raptor.matrix.splash.business.App()
        splash.provideServiceRegistrant().invoke(ServiceRegistry)
        splash.onBaseContextAttached(app, true, false)
        trade.intelligence.scanning.matrix.main.App().provideServiceRegistrant().invoke(ServiceRegistry)
        ServiceRegistry.register(AgreementDialog.Factory::class.java, ClassicPrivacyAgreementDialog.Factory)
        ServiceRegistry.register(AttributionSource::class.java, StoredAttributionSource.INSTANCE)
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
