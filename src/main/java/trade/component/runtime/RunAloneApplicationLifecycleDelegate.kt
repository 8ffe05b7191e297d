/*
 * Drives startup of a component application from the host Application. attachBaseContext
 * initializes the SDK, registers services and announces base-context attachment.
 * onApplicationCreate then announces creation and, depending on privacy-agreement state, either
 * fires the agreed and attribution callbacks at once or registers observers that fire them later.
 * Every lifecycle callback fans out over one lazily built list of components, while privacy and
 * attribution queries are forwarded to the base application.
 */
package trade.component.runtime

import android.app.Application
import android.content.Context

import core.component.lifecycle.AttributionInitGuard as AttributionDispatcher
import core.component.lifecycle.AttributionProvider
import core.component.lifecycle.Collector
import core.component.lifecycle.PrivacyAgreementChecker
import core.component.lifecycle.LifecycleObservable as PrivacyAgreementObservable
import core.component.lifecycle.InitGuard as ReadyExecutor
import core.component.lifecycle.AttributionObservable as UserAttributionObservable

import app.launch.state.util.isFirstLaunch
import app.launch.state.util.mainPackageName

import service.registry.core.api.ServiceRegistry
import sdk.client.core.SdkFacade

/**
 * T must also collect further components, check privacy agreement and provide attribution; the
 * delegate uses the collector to build its fan-out list and forwards the other two roles.
 */
internal class RunAloneApplicationLifecycleDelegate<T>(val baseApplication: T):
    BaseComponentApplication,
    AttributionProvider,
    PrivacyAgreementChecker
        where T: BaseComponentApplication,
              T : Collector,
              T: PrivacyAgreementChecker,
              T: AttributionProvider
{
    // Collected components followed by the base application itself
    private val applications: List<BaseComponentApplication> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Computed once on first access; collected components come first, so the base application
        // receives each callback last.
        baseApplication.collect() + baseApplication
    }

    // On the first attribution change the listener unregisters itself, then dispatches that
    // attribution through AttributionDispatcher to every component.
    fun observeUserAttribution(application: Application) {
        UserAttributionObservable.INSTANCE.registerObserver(object : UserAttributionObservable.AttributionObserver() {
            override fun onAttributionChanged(
                observable: UserAttributionObservable,
                data: UserAttribution
            ) {
                observable.deleteObserver(this)
                AttributionDispatcher.INSTANCE.runOnce(data) {
                    onAttributionComplete(application, it, isFirstLaunch())
                }
            }
        })
    }

    override fun getAttribution(context: Context): UserAttribution? {
        return baseApplication.getAttribution(context)
    }

    // Services are registered into ServiceRegistry before any component sees
    // onBaseContextAttached; the first flag is true only when the context's package name equals
    // mainPackageName().
    fun attachBaseContext(context: Context, application: Application) {
        SdkFacade.init(application)
        provideServiceRegistrant().invoke(ServiceRegistry)
        onBaseContextAttached(application, context.packageName == mainPackageName(), isPrivacyAgreementAgreed(application))
    }

    override fun isPrivacyAgreementAgreed(context: Context): Boolean {
        return baseApplication.isPrivacyAgreementAgreed(context)
    }

    fun onApplicationCreate(application: Application) {
        onCreate(application, isFirstLaunch(), isPrivacyAgreementAgreed(application))

        if (isPrivacyAgreementAgreed(application)) {

            // The lambda calls this delegate's own onPrivacyAgreementAgreed, which fans out to
            // every component.
            ReadyExecutor.INSTANCE.runOnce {
                onPrivacyAgreementAgreed(application, isFirstLaunch())
            }

            // When the base application returns null, the observer path waits for attribution
            // instead.
            val attribution = getAttribution(application)
            if (attribution != null) {
                AttributionDispatcher.INSTANCE.runOnce(attribution) {
                    onAttributionComplete(application, it, isFirstLaunch())
                }
            } else {
                observeUserAttribution(application)
            }
        } else {
            // 监听用户协议同意回调
            PrivacyAgreementObservable.INSTANCE.registerObserver(object : PrivacyAgreementObservable.LifecycleObserver() {
                override fun onChanged(pats: PrivacyAgreementObservable) {
                    // The observer removes itself on its first notification, before running the
                    // agreed callback.
                    pats.deleteObserver(this)
                    ReadyExecutor.INSTANCE.runOnce {
                        onPrivacyAgreementAgreed(application, isFirstLaunch())
                    }
                }
            })

            // Attribution is observed even before agreement, and getAttribution is not queried on
            // this path.
            observeUserAttribution(application)

            onPrivacyAgreementDisagreedWhenApplicationOnCreate(
                application,
                isFirstLaunch()
            )
        }
    }

    // Each fan-out method passes its arguments unchanged in list order; launchedFromHistory
    // receives the isFirstLaunch() result from the callers above.
    override fun onAttributionComplete(application: Application, attribution: UserAttribution, launchedFromHistory: Boolean) {
        applications.forEach {
            it.onAttributionComplete(application, attribution, launchedFromHistory)
        }
    }

    override fun onBaseContextAttached(application: Application, isRuninGlobalContext: Boolean, privacyAgreementAgreed: Boolean) {
        applications.forEach {
            it.onBaseContextAttached(application, isRuninGlobalContext, privacyAgreementAgreed)
        }
    }

    override fun onCreate(application: Application, launchedFromHistory: Boolean, privacyAgreementAgreed: Boolean) {
        applications.forEach {
            it.onCreate(application, launchedFromHistory, privacyAgreementAgreed)
        }
    }

    override fun onPrivacyAgreementAgreed(application: Application, launchedFromHistory: Boolean) {
        applications.forEach {
            it.onPrivacyAgreementAgreed(application, launchedFromHistory)
        }
    }

    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(application: Application, launchedFromHistory: Boolean) {
        applications.forEach {
            it.onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, launchedFromHistory)
        }
    }

    // The returned function defers the work: each component's registrant is fetched and invoked
    // with the same registry only when the outer function is called.
    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit {
        return {
            applications.forEach { component ->
                component.provideServiceRegistrant().invoke(it)
            }
        }
    }
}
