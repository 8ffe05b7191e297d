/*
 * Application lifecycle hook whose only active work is registering a ResultReporter. The
 * registrant it returns reads ReporterHolder's reporter and, if one is present, stores it in the
 * global services map while holding the registry's lock. The other callbacks are empty or defer to
 * the default implementation.
 */
package trade.intelligence.scanning.matrix.scan

import android.app.Application

import core.component.lifecycle.AppLifecycle
import app.scanner.common.core.service.ResultReporter
import lib.common.android.base.service.impl.ReporterHolder
import app.mobile.core.main.util.ByteStrings

import service.registry.core.api.ServiceRegistry

import trade.component.runtime.UserAttribution

class App : AppLifecycle {

    companion object {
        /**
         * Runs a decode once, when the companion is first initialized; the result is discarded.
         */
        init {
            ByteStrings.decode(byteArrayOf(), byteArrayOf())
        }
    }


    override fun onBaseContextAttached(
        app: Application,
        isMainProcess: Boolean,
        processName: Boolean
    ) {
    }



    override fun onCreate(app: Application, isMainProcess: Boolean, processName: Boolean) {

    }

    override fun onPrivacyAgreementAgreed(app: Application, agreed: Boolean) {

    }

    override fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(
        app: Application,
        agreed: Boolean
    ) {
    }

    override fun onAttributionComplete(
        app: Application,
        attributionInfo: UserAttribution,
        fromCache: Boolean
    ) {
        super.onAttributionComplete(app, attributionInfo, fromCache)
    }


    override fun provideServiceRegistrant(): (ServiceRegistry) -> Unit {
        return { registry ->
            val reporter = ReporterHolder.reporter;
            // With no reporter, nothing is written and any existing entry in the map is left as it
            // is.
            if (reporter != null) {
                val lock = registry.lock();
                // The put sits inside try/finally, so the lock is released even if the write
                // throws.
                lock.lock();
                try {
                    ServiceRegistry.services()[ResultReporter::class.java] = reporter;
                } finally {
                    lock.unlock();
                }
            }
        };
    }

}
