/*
 * Gates splash startup behind the privacy agreement. onCreate keeps the progress view, sends a
 * timing event for time since launch, and then starts the core delegate at once if the agreement
 * is already stored. If not, it shows the privacy dialog. Accepting stores the agreement, notifies
 * lifecycle observers and starts the core. Refusing revokes it and finishes the host. The
 * companion Factory builds instances, and onDestroy is forwarded to the core only if the core was
 * started.
 */
package trade.raptor.matrix.splash.business

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock

import core.component.lifecycle.LifecycleObservable as LifecycleRegistry
import core.runtime.splash.delegate.api.SplashDelegate as SplashCoreBusinessDelegate
import framework.business.core.splash.delegate.SplashDelegate
import app.core.tracking.events.params.RequestParams
import framework.business.core.stats.event.TimingEvent
import app.mobile.core.main.util.ByteStrings

import app.core.common.base.AgreementDialog as PrivacyDialog
import app.core.common.base.PrivacyAgreement
import feature.splash.ui.screen.activity.SplashActivity as SplashHost
import feature.splash.ui.screen.activity.binding.SplashViewHolder as SplashProgress

import trade.component.runtime.UserAttribution

open class DefaultSplashActivityBusinessDelegate(
    private val host: SplashHost,
    private val attributionCallback: (UserAttribution) -> Unit
) : SplashDelegate {
    override fun onCreate(
        progressBar: SplashProgress,
        savedInstanceState: Bundle?
    ) {
        // This must run before startCore, which reads this lateinit field. Both paths into
        // startCore pass through here first.
        this.progressBar = progressBar
        TimingEvent().apply {
            name = ByteStrings.decode(byteArrayOf(), byteArrayOf())
            // For example, a launchTime of 10000 and a current time of 11250 give 1250 ms.
            level = (SystemClock.elapsedRealtime() - App.launchTime).toInt()
        }.build().send()

        if (PrivacyAgreement.HOLDER.get().isPrivacyAgreementAgreed(appContext)) {
            startCore()
        } else {
            // The lazy dialog is a single instance. Returning here when it is already showing also
            // avoids adding a second dismiss listener.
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
            }.build().send()
        }

        override fun create(
            host: SplashHost,
            attributionCallback: (UserAttribution) -> Unit
        ): SplashDelegate {
            return DefaultSplashActivityBusinessDelegate(host, attributionCallback)
        }
    }

    /**
     * Lazy, so the application context is read on first use rather than at construction.
     */
    private val appContext: Context by lazy {
        host.applicationContext
    }

    /**
     * Built only on first access, which happens only on the not-yet-agreed path in onCreate.
     */
    private val privacyDialog: PrivacyDialog by lazy {
        PrivacyDialog.Factory.HOLDER.get().create(
            host,
            {
                RequestParams().apply {
                    category = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                    subtitle = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                }.build().send()
                PrivacyAgreement.HOLDER.get().agreePrivacyAgreement(appContext)
                // This runs after agreePrivacyAgreement, so anything it notifies sees the stored
                // agreement.
                LifecycleRegistry.INSTANCE.notifyChanged()
                startCore()
            },
            {
                RequestParams().apply {
                    category = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                    subtitle = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                }.build().send()
                PrivacyAgreement.HOLDER.get().revokePrivacyAgreement(appContext)
                // The core is never started on this path, so onDestroy has nothing to forward.
                host.finish()
            }
        )
    }

    private fun startCore() {
        // The core is created only after the agreement is known to be stored.
        val newCore: SplashCoreBusinessDelegate = SplashCoreBusinessDelegateImpl(host, attributionCallback)
        core = newCore
        newCore.bindView(progressBar)
    }

    override fun onDestroy() {
        // core stays null until startCore runs, so destroying before agreement does nothing.
        core?.onDestroy()
    }

    private lateinit var progressBar: SplashProgress
    private var core: SplashCoreBusinessDelegate? = null
}
