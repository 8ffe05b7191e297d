/*
 * Checks how the TinkerBaseApplication base hands each start step to the AppLifecycle modules it
 * collects. Every Module hook appends "name step" to the one shared calls list. One list compare
 * per phase therefore checks both which hooks ran and their order. The phases are start
 * (registrant, attach, create, then the not-yet-agreed hook), agreement, and attribution. Calls is
 * cleared between phases, so each compare sees one phase only.
 */
package trade.raptor.matrix.tinker

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.core.common.base.PrivacyAgreement
import app.sdk.core.modules.attribution.UserAttributionProvider
import core.component.lifecycle.AppLifecycle
import core.component.lifecycle.LifecycleObservable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sdk.client.core.SdkFacade
import service.registry.core.api.ServiceRegistry
import trade.component.runtime.UserAttribution

/** The start chain's order through the ApplicationLike base: registrants, callbacks, agreement, attribution. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class TinkerBaseApplicationTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<String>()

    private inner class Module(private val name: String) : AppLifecycle {
        // Only calling the returned lambda appends, so a "registers" entry shows the base actually
        // invoked the registrant, not just fetched it.
        override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit = { calls += "$name registers" }
        override fun onBaseContextAttached(application: Application, isMainProcess: Boolean, isDebuggable: Boolean) {
            calls += "$name attached"
        }
        override fun onCreate(application: Application, isMainProcess: Boolean, isDebuggable: Boolean) {
            calls += "$name created"
        }
        override fun onPrivacyAgreementAgreed(application: Application, isMainProcess: Boolean) {
            calls += "$name agreed"
        }
        override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(application: Application, isMainProcess: Boolean) {
            calls += "$name waits"
        }
        override fun onAttributionComplete(application: Application, attribution: UserAttribution, isMainProcess: Boolean) {
            calls += "$name $attribution"
        }
    }

    @Test
    fun modulesRunInOrderThenOnAgreementAndAttribution() {
        // Overriding collect fixes the modules to exactly these two, in the order a then b.
        val like = object : TinkerBaseApplication(app, 0, false, 0L, 0L, Intent()) {
            override fun collect(): List<AppLifecycle> = listOf(Module("a"), Module("b"))
        }
        // Called by hand in the order the system would: attach first, then create.
        like.onBaseContextAttached(app)
        like.onCreate()
        assertEquals(app, SdkFacade.getApplication())
        // Both modules finish each step before either begins the next. The "waits" entries show
        // that no agreement had been given when onCreate ran.
        assertEquals(listOf("a registers", "b registers", "a attached", "b attached", "a created", "b created",
            "a waits", "b waits"), calls)

        calls.clear()
        // The check comes only after notifyChanged and a main-looper idle. With both in place, the
        // agreed hook runs once per module, a before b.
        PrivacyAgreement.HOLDER.get().agreePrivacyAgreement(app)
        LifecycleObservable.INSTANCE.notifyChanged()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a agreed", "b agreed"), calls)

        calls.clear()
        // The expected strings rely on UserAttribution.NATURAL printing as NATURAL through the
        // string template in onAttributionComplete.
        UserAttributionProvider.get().storeAttribution(app, UserAttribution.NATURAL)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a NATURAL", "b NATURAL"), calls)
    }
}
