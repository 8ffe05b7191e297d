/*
 * Stores an attribution, agrees to the privacy dialog, opens the customer service dialog from the
 * mine page, and then reads the event file for the dialog's show event. The attribution is stored
 * before agree(), so the start already sees it when deciding whether to start the analytics
 * session.
 */
package sdk.analytics.core.session

import android.app.Application
import android.os.Looper
import app.platform.shared.core.feature.mine.databinding.MinePanelBinding
import app.sdk.core.modules.attribution.UserAttributionProvider
import defPackage.openMinePage
import engine.dispatch.BackgroundExecutor
import engine.dispatch.RequestDispatcher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.core.internal.storage.EventFileStore
import trade.component.runtime.UserAttribution
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * With an attribution that allows analytics, the start (the user agrees) starts the session, and the mine page's
 * customer service dialog stores its show event for upload.
 */
@RunWith(AppTestRunner::class)
class AnalyticsSessionTest {
    @Test
    fun theContactDialogsShowEventIsStored() {
        val app: Application = RuntimeEnvironment.getApplication()
        UserAttributionProvider.get().storeAttribution(app, UserAttribution.UNNATURAL) // an attribution, as its service answers
        AppStart.agree() // the first start: the user agrees to the privacy dialog
        assertTrue(AnalyticsStarter.initialized)

        (openMinePage().binding as MinePanelBinding).primaryButton.performClick() // the customer service dialog
        // Idling the main looper lets the dialog show and hand its event on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Waiting up to five seconds for an empty task on the background executor gives the work
        // queued before it time to finish.
        BackgroundExecutor.executor.submit {}.get(5, TimeUnit.SECONDS)

        val types = EventFileStore.readEvents(RequestDispatcher.EVENT_FILE).map { it.type }
        // The list of types is the failure message, so a missing event shows which events were
        // stored instead.
        assertTrue(types.toString(), types.contains(67301493))
    }
}
