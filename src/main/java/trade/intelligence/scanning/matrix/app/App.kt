/*
 * Supplies TinkerBaseApplication with a fixed list of lifecycle modules and a function that fills
 * a ServiceRegistry, passing every constructor argument to the base class unchanged. The
 * registrant binds singleton implementations to interface class keys, skipping any that are null.
 * It then hands the same registry to AppVariant, so both sets of bindings are added in one pass.
 */
package trade.intelligence.scanning.matrix.app

import android.app.Application
import android.content.Intent
import app.modules.base.services.AppInfo
import app.feature.sdk.api.AppInfoProvider as ConfigProvider
import app.modules.base.services.AttributionSource as EventCollector
import app.modules.base.services.DeviceIdentity as ResourcePuller
import app.base.core.common.data.AppTextProvider as AppInfoProvider
import app.base.core.common.util.provider.DefaultAppInfo.INSTANCE as ConfigProviderImpl
import app.base.core.common.util.provider.StoredAttributionSource.INSTANCE as EventCollectorImpl
import app.base.core.common.util.provider.ResourceAppInfo.INSTANCE as ResourceAppInfo
import app.base.core.common.util.provider.ResourceIdentifierProvider.INSTANCE as ResourcePullerImpl
import service.registry.core.api.ServiceRegistry
import trade.intelligence.scanning.matrix.app.internal.ClassicPrivacyAgreementDialog
import trade.raptor.matrix.tinker.TinkerBaseApplication
import app.core.common.base.AgreementDialog
import java.util.ArrayList

class App(application: Application, tinkerFlags: Int, tinkerLoadVerifyFlag: Boolean,
          applicationStartElapsedTime: Long, applicationStartMillisTime: Long, tinkerResultIntent: Intent) :
        TinkerBaseApplication(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent) {

    /**
     * Builds a new list on every call, so each caller gets fresh module instances; the fourteen
     * entries keep the order they are added in here, so moving a line changes their position in
     * the returned list.
     */
    override fun collect(): MutableList<core.component.lifecycle.AppLifecycle> {
        val plugins = ArrayList<core.component.lifecycle.AppLifecycle>()
        plugins.add(trade.raptor.matrix.xal.App())
        plugins.add(app.feature.startup.lifecycle.Bootstrap())
        plugins.add(app.modules.base.lifecycle.ApplicationLifecycle())
        plugins.add(trade.raptor.matrix.splash.business.App())
        plugins.add(feature.base.common.toolkit.ToolkitModule())
        plugins.add(app.modules.base.services.BasicLifecycle())
        plugins.add(app.feature.base.ui.BaseFeatureComponent())
        plugins.add(trade.intelligence.scanning.matrix.main.App())
        plugins.add(trade.intelligence.scanning.matrix.payment.App())
        plugins.add(trade.intelligence.scanning.matrix.paid.home.App())
        plugins.add(trade.intelligence.scanning.matrix.paid.mine.App())
        plugins.add(trade.intelligence.scanning.matrix.scan.App())
        plugins.add(app.main.core.common.feature.AttributionListener())
        plugins.add(app.feature.sdk.verify.VerifyModule())
        return plugins
    }

    /**
     * Returns a lambda rather than registering directly, so nothing is bound until the caller
     * invokes it with a registry, which is `it` inside the lambda.
     */
    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit {
        return {
            // Each `?.run` block registers only when its singleton is non-null; a null one is
            // skipped without error and its key stays unbound.
            ClassicPrivacyAgreementDialog.Factory?.run {
                it.register(AgreementDialog.Factory::class.java, this)
            }
            
            EventCollectorImpl?.run {
                it.register(EventCollector::class.java, this)
            }
            ResourcePullerImpl?.run {
                it.register(ResourcePuller::class.java, this)
            }
            ConfigProviderImpl?.run {
                it.register(ConfigProvider::class.java, this)
            }
            ResourceAppInfo?.run {
                it.register(AppInfoProvider::class.java, this)
            }
            // The same ResourceAppInfo object is registered a second time under the AppInfo key,
            // so both keys resolve to one instance.
            ResourceAppInfo?.run {
                it.register(AppInfo::class.java, this)
            }
            // Runs last, after this class's own bindings, and receives the same registry, so
            // AppVariant's entries join the ones above.
            AppVariant.provideServiceRegistrant().invoke(it)
        }
    }

}
