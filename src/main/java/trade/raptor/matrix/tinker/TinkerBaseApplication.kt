/*
 * Bridges Tinker's ApplicationLike entry points to a lifecycle delegate and adds hotfix steps to
 * the app-level hooks. The two Tinker callbacks are forwarded to a lazily built
 * RunAloneApplicationLifecycleDelegate, which is given this object as its ApplicationHooks. Tinker
 * is prepared in the base-context hook whether or not consent was given, while installation waits
 * for the privacy-agreement-agreed hook.
 */
package trade.raptor.matrix.tinker

import android.app.Application
import android.content.Context
import android.content.Intent
import service.registry.core.api.ServiceRegistry
import app.hotfix.tinker.TinkerInitializer
import com.tencent.tinker.entry.ApplicationLike
import app.core.common.base.PrivacyAgreement
import core.component.lifecycle.Collector
import core.component.lifecycle.AppLifecycle as ApplicationCallbacks
import core.component.lifecycle.AppComponent as ApplicationHooks
import app.sdk.core.modules.attribution.UserAttributionProvider
import trade.component.runtime.RunAloneApplicationLifecycleDelegate
import trade.component.runtime.UserAttribution

/**
 * Tinker 使用的 ApplicationLike 基类，生命周期交给 RunAloneApplicationLifecycleDelegate 处理
 */
public abstract class TinkerBaseApplication constructor(
    application: Application,
    flags: Int,
    verifyFlag: Boolean,
    elapsedTime: Long,
    millisTime: Long,
    resultIntent: Intent
) : ApplicationLike(
    application,
    flags,
    verifyFlag,
    elapsedTime,
    millisTime,
    resultIntent
),
    ApplicationHooks {

    /**
     * Built on first use under a lock, so both Tinker callbacks share one delegate instance.
     */
    private val delegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RunAloneApplicationLifecycleDelegate<ApplicationHooks>(this) }

    override fun onBaseContextAttached(context: Context) = delegate.attachBaseContext(context, application)

    override fun onCreate() = delegate.onApplicationCreate(application)

    /**
     * Final so subclasses cannot change the consent answer, which is read from the
     * PrivacyAgreement holder on every call.
     */
    final override fun isPrivacyAgreementAgreed(context: Context):Boolean = PrivacyAgreement.HOLDER.get().isPrivacyAgreementAgreed(context)

    /**
     * Also final, and the result is nullable, so callers must handle a missing attribution.
     */
    final override fun getAttribution(context: Context): UserAttribution? = UserAttributionProvider.get().getAttribution(context)

    override fun onBaseContextAttached(app: Application, app_in_debugging:Boolean, privacy_agreed:Boolean) {
        super<ApplicationHooks>.onBaseContextAttached(app, app_in_debugging, privacy_agreed)
        // Runs after the default hook work and before any consent check.
        TinkerInitializer.prepare(this)
    }

    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(app:Application, app_in_debugging: Boolean) {
        super.onPrivacyAgreementDisagreedWhenApplicationOnCreate(app, app_in_debugging)
    }

    override fun onCreate(app:Application, app_in_debugging: Boolean, privacy_agreed:Boolean) {
        super<ApplicationHooks>.onCreate(app, app_in_debugging, privacy_agreed)
    }

    override fun onAttributionComplete(
        app: Application,
        attribution: UserAttribution,
        initialize_since_boot: Boolean
    ) {
        super.onAttributionComplete(app, attribution, initialize_since_boot)
    }

    override fun onPrivacyAgreementAgreed(app: Application, app_in_debugging:Boolean) {
        super.onPrivacyAgreementAgreed(app, app_in_debugging)
        // Installation happens only from this consent hook, after the default handling.
        TinkerInitializer.install(this)
        if (app_in_debugging) {
            // The status check runs only when debugging, and only after install.
            TinkerInitializer.checkStatus()
        }
    }

    override fun collect(): List<ApplicationCallbacks> {
        // Uses Collector's default collect with this object.
        return Collector.DefaultImpls.collect(this)
    }

    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit = super.provideServiceRegistrant()

}
