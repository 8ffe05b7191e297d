package sdk.analytics.core.session

import android.app.Application
import android.os.Looper
import defPackage.NonPaidMainActivity
import app.core.common.base.PrivacyAgreement
import app.sdk.core.modules.attribution.UserAttributionProvider
import core.component.lifecycle.InitGuard
import engine.dispatch.BackgroundExecutor
import engine.dispatch.RequestDispatcher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.core.internal.storage.EventFileStore
import trade.component.runtime.UserAttribution
import trade.intelligence.scanning.matrix.paid.mine.internal.ContactCustomerServiceDialog
import java.time.Duration
import java.util.concurrent.TimeUnit

/** J35: after the start (privacy agreed, an attribution that allows analytics) a screen's event is stored for upload. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsSessionTest {
    @Test
    fun theContactDialogsShowEventIsStored() {
        val app: Application = RuntimeEnvironment.getApplication()
        InitGuard.invoked.set(false)
        PrivacyAgreement.HOLDER.get().agreePrivacyAgreement(app)
        UserAttributionProvider.get().storeAttribution(app, UserAttribution.UNNATURAL)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AnalyticsStarter.initialized)

        // The mine tab's contact button opens this dialog (PaidMineFragment); that tab can't be built yet (MMKV).
        val activity = Robolectric.buildActivity(NonPaidMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ContactCustomerServiceDialog(activity).show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        BackgroundExecutor.executor.submit {}.get(5, TimeUnit.SECONDS)

        val types = EventFileStore.readEvents(RequestDispatcher.EVENT_FILE).map { it.type }
        assertTrue(types.toString(), types.contains(67301493))
    }
}
