/*
 * Checks what creating the Application has set up before any activity runs. The manifest's
 * Application is an AppHost and is the one SdkFacade holds. The app info and the agreement dialog
 * factory are the expected singletons in their registries. Launching then shows the privacy
 * dialog.
 */
package trade.intelligence.scanning.matrix.app

import android.app.Application
import app.base.core.common.util.provider.ResourceAppInfo
import app.core.common.base.AgreementDialog
import app.modules.base.services.AppInfo
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import sdk.client.core.SdkFacade
import service.registry.core.api.ServiceRegistry
import trade.intelligence.scanning.matrix.app.internal.ClassicPrivacyAgreementDialog

/** The manifest's Application creates App, whose modules register and start, then the launcher shows. */
@RunWith(AppTestRunner::class)
class AppTest {
    @Test
    fun theManifestsApplicationRunsTheModulesAndTheLauncherShows() {
        val app: Application = RuntimeEnvironment.getApplication()
        assertTrue(app is AppHost)
        // assertSame, not equality: the facade must hold this very Application instance.
        assertSame(app, SdkFacade.getApplication())
        assertSame(ResourceAppInfo.INSTANCE, AppInfo.INSTANCE.get())
        // The registry is keyed by the factory's interface class, and the entry must be the object
        // ClassicPrivacyAgreementDialog.Factory itself.
        assertSame(ClassicPrivacyAgreementDialog.Factory, ServiceRegistry.services[AgreementDialog.Factory::class.java])
        AppStart.launch()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
