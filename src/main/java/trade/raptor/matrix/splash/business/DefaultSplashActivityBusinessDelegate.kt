package trade.raptor.matrix.splash.business

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock

import framework.app.lifecycle.LifecycleRegistry
import framework.business.core.splash.delegate.SplashCoreBusinessDelegate
import framework.business.core.splash.delegate.SplashDelegate
import app.core.tracking.events.params.RequestParams
import framework.business.core.stats.event.TimingEvent
import app.mobile.core.main.util.ByteStrings

import launcher.core.base.privacy.PrivacyDialog
import launcher.core.base.privacy.PrivacyManager
import launcher.core.base.splash.host.SplashHost
import launcher.core.base.splash.host.view.SplashProgress

import trade.component.runtime.UserAttribution

open class DefaultSplashActivityBusinessDelegate(
    private val host: SplashHost,
    private val attributionCallback: (UserAttribution) -> Unit
) : SplashDelegate {
    override fun onCreate(
        progressBar: SplashProgress,
        savedInstanceState: Bundle?
    ) {
        this.progressBar = progressBar
        TimingEvent().apply {
            name = ByteStrings.decode(byteArrayOf(), byteArrayOf())
            level = (SystemClock.elapsedRealtime() - App.launchTime).toInt()
        }.build().track()

        if (PrivacyManager.factory().isPrivacyAgreementAgreed(appContext)) {
            startCore()
        } else {
            if (privacyDialog.isShowing) {
                return
            }
            privacyDialog.addDismissListener { onPrivacyDialogDismiss(it) }
            privacyDialog.show()
        }
    }

    companion object Factory : SplashDelegate.Factory {
        @JvmStatic
        fun onPrivacyDialogDismiss(dialog: DialogInterface) {
            TimingEvent().apply {
                name = ByteStrings.decode(byteArrayOf(), byteArrayOf())
            }.build().track()
        }

        override fun create(
            host: SplashHost,
            attributionCallback: (UserAttribution) -> Unit
        ): SplashDelegate {
            return DefaultSplashActivityBusinessDelegate(host, attributionCallback)
        }
    }

    private val appContext: Context by lazy {
        host.applicationContext
    }

    private val privacyDialog: PrivacyDialog by lazy {
        PrivacyDialog.Factory.getInstance().create(
            context = host,
            onConfirmClickCallback = {
                RequestParams().apply {
                    category = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                    subtitle = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                }.build().track()
                PrivacyManager.factory().grantPrivacyAgreement(appContext)
                LifecycleRegistry.notifyAgreed()
                startCore()
            },
            onCancelClickCallback = {
                RequestParams().apply {
                    category = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                    subtitle = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                }.build().track()
                PrivacyManager.factory().revokePrivacyAgreement(appContext)
                host.finish()
            }
        )
    }

    private fun startCore() {
        val newCore: SplashCoreBusinessDelegate = SplashCoreBusinessDelegateImpl(host, attributionCallback)
        core = newCore
        newCore.start(progressBar)
    }

    override fun onDestroy() {
        core?.onDestroy()
    }

    private lateinit var progressBar: SplashProgress
    private var core: SplashCoreBusinessDelegate? = null
}
