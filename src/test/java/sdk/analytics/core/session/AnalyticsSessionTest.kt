package sdk.analytics.core.session

import android.app.Application
import android.os.Looper
import app.core.common.base.PrivacyAgreement
import app.platform.shared.core.feature.mine.databinding.MinePanelBinding
import app.sdk.core.modules.attribution.UserAttributionProvider
import core.component.lifecycle.AttributionInitGuard
import core.component.lifecycle.InitGuard
import defPackage.openMinePage
import engine.dispatch.BackgroundExecutor
import engine.dispatch.RequestDispatcher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.core.internal.storage.EventFileStore
import sdk.accountkit.core.parts.AccountPartHolder
import trade.component.runtime.UserAttribution
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * J35: the next start (privacy agreed, an attribution that allows analytics) starts the session, and the mine page's
 * customer service dialog stores its show event for upload.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsSessionTest {
    @Test
    fun theContactDialogsShowEventIsStored() {
        val app: Application = RuntimeEnvironment.getApplication()
        PrivacyAgreement.HOLDER.get().agreePrivacyAgreement(app)
        UserAttributionProvider.get().storeAttribution(app, UserAttribution.UNNATURAL)
        InitGuard.invoked.set(false) // once a process: earlier tests' starts ran them
        AttributionInitGuard.invoked.set(false)
        AccountPartHolder.api.set(null)
        AnalyticsStarter.initialized = false
        app.onCreate() // the next start of the app: agreed, with an attribution
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AnalyticsStarter.initialized)

        (openMinePage().binding as MinePanelBinding).primaryButton.performClick() // the customer service dialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        BackgroundExecutor.executor.submit {}.get(5, TimeUnit.SECONDS)

        val types = EventFileStore.readEvents(RequestDispatcher.EVENT_FILE).map { it.type }
        assertTrue(types.toString(), types.contains(67301493))
    }
}
