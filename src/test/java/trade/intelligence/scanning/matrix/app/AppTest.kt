package trade.intelligence.scanning.matrix.app

import android.app.Application
import android.os.Looper
import app.base.core.common.util.provider.ResourceAppInfo
import app.core.common.base.AgreementDialog
import app.core.common.base.PrivacyAgreement
import app.modules.base.services.AppInfo
import feature.splash.ui.screen.activity.SplashActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sdk.client.core.SdkFacade
import service.registry.core.api.ServiceRegistry
import trade.intelligence.scanning.matrix.app.internal.ClassicPrivacyAgreementDialog

/** J1: the manifest's Application creates App, whose modules register and start, then the launcher shows. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun theManifestsApplicationRunsTheModulesAndTheLauncherShows() {
        val app: Application = RuntimeEnvironment.getApplication()
        assertTrue(app is AppHost)
        assertSame(app, SdkFacade.getApplication())
        assertSame(ResourceAppInfo.INSTANCE, AppInfo.INSTANCE.get())
        assertSame(ClassicPrivacyAgreementDialog.Factory, ServiceRegistry.services[AgreementDialog.Factory::class.java])
        PrivacyAgreement.HOLDER.get().revokePrivacyAgreement(app) // the store keeps its preferences across tests
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
