package trade.component.runtime

import android.app.Application
import android.content.Context

import platform.component.api.AttributionDispatcher
import core.component.lifecycle.AttributionProvider
import core.component.lifecycle.Collector
import core.component.lifecycle.PrivacyAgreementChecker
import platform.component.api.PrivacyAgreementObservable
import platform.component.api.ReadyExecutor
import platform.component.api.UserAttributionObservable

import app.launch.state.util.isFirstLaunch
import app.launch.state.util.mainPackageName

import service.registry.core.api.ServiceRegistry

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
        baseApplication.collect() + baseApplication
    }

    fun observeUserAttribution(application: Application) {
        UserAttributionObservable.registerObserver(object : UserAttributionObservable.Observer {
            override fun update(
                observable: UserAttributionObservable,
                data: UserAttribution
            ) {
                observable.deleteObserver(this)
                AttributionDispatcher.onAttribution(data) {
                    onAttributionComplete(application, it, isFirstLaunch())
                }
            }
        })
    }

    override fun getAttribution(context: Context): UserAttribution? {
        return baseApplication.getAttribution(context)
    }

    fun attachBaseContext(context: Context, application: Application) {
        provideServiceRegistrant().invoke(ServiceRegistry)
        onBaseContextAttached(application, context.packageName == mainPackageName(), isPrivacyAgreementAgreed(application))
    }

    override fun isPrivacyAgreementAgreed(context: Context): Boolean {
        return baseApplication.isPrivacyAgreementAgreed(context)
    }

    fun onApplicationCreate(application: Application) {
        onCreate(application, isFirstLaunch(), isPrivacyAgreementAgreed(application))

        if (isPrivacyAgreementAgreed(application)) {

            ReadyExecutor.runOnReady {
                onPrivacyAgreementAgreed(application, isFirstLaunch())
            }

            val attribution = getAttribution(application)
            if (attribution != null) {
                AttributionDispatcher.onAttribution(attribution) {
                    onAttributionComplete(application, it, isFirstLaunch())
                }
            } else {
                observeUserAttribution(application)
            }
        } else {
            // 监听用户协议同意回调
            PrivacyAgreementObservable.registerObserver(object : PrivacyAgreementObservable.Observer {
                override fun update(pats: PrivacyAgreementObservable) {
                    pats.deleteObserver(this)
                    ReadyExecutor.runOnReady {
                        onPrivacyAgreementAgreed(application, isFirstLaunch())
                    }
                }
            })

            observeUserAttribution(application)

            onPrivacyAgreementDisagreedWhenApplicationOnCreate(
                application,
                isFirstLaunch()
            )
        }
    }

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

    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit {
        return {
            applications.forEach { component ->
                component.provideServiceRegistrant().invoke(it)
            }
        }
    }
}
