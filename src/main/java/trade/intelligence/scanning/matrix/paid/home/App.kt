/*
 * Supplies the app's lifecycle callbacks, and its main work is registering a lifecycle observer
 * creator in the shared service registry. Whoever holds the registry runs the lambda from
 * provideServiceRegistrant later. The other hooks do nothing or just call the base class.
 */
package trade.intelligence.scanning.matrix.paid.home

import android.app.Application
import kotlin.concurrent.withLock
import core.component.lifecycle.AppLifecycle as AppLifecycleCallbacks
import app.mobile.core.main.util.ByteStrings
import sdk.internal.core.core.impl.core.observer.DefaultLifecycleObserverCreator
import sdk.internal.core.core.lifecycle.LifecycleObserverCreator
import service.registry.core.api.ServiceRegistry
import trade.component.runtime.UserAttribution

class App : AppLifecycleCallbacks {

    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit {
        // The lambda puts the creator into the registry while holding that registry's lock. If
        // DefaultLifecycleObserverCreator.instance is null, nothing is registered.
        return { serviceElement ->
            DefaultLifecycleObserverCreator.instance?.let { iLifecycleObserverCreator ->
                serviceElement.lock().withLock {
                    ServiceRegistry.services().put(LifecycleObserverCreator::class.java, iLifecycleObserverCreator)
                }
            }
            Unit
        }
    }

    override fun onAttributionComplete(application: Application, userAttribution: UserAttribution, isNewIntent: Boolean) {
        super.onAttributionComplete(application, userAttribution, isNewIntent)
    }//回调完成

    override fun onCreate(application: Application, privacyAgreed: Boolean, isNewIntent: Boolean) {}
    override fun onBaseContextAttached(
        application: Application,
        privacyAgreed: Boolean,
        isNewIntent: Boolean
    ) {
    }
    companion object {
        //类加载时用两个空字节数组初始化
        init {
            // This runs once, when the companion object is initialized, and its result is
            // discarded.
            ByteStrings.decode(byteArrayOf(), byteArrayOf())
        }
    }

    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(
        application: Application,
        isNewIntent: Boolean
    ) {
    }

    override fun onPrivacyAgreementAgreed(application: Application, isNewIntent: Boolean) {}
}
