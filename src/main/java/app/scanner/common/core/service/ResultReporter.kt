package app.scanner.common.core.service

import android.content.Context
import quiver.trade.service.registrant.ServiceNotFoundException
import service.registry.core.api.ServiceRegistry
import trade.intelligence.scanning.matrix.base.scan.ResultType
import kotlin.concurrent.withLock

/**
 * The scan router: starts a scan of a type, and opens the tools. The scan module registers it.
 */
interface ResultReporter {

    fun onStart(context: Context)

    fun onStop(context: Context)

    fun openResult(context: Context, resultType: ResultType, data: String)

    fun openGuaHua(context: Context)

    fun openProtractor(context: Context)

    fun openTools(context: Context)

    companion object {
        // The lookup holds the registry lock. It throws ServiceNotFoundException until the scan
        // module has registered, so it never returns null. An entry of another type counts as
        // absent.
        fun getInstance(): ResultReporter = ServiceRegistry.lock.withLock {
            ServiceRegistry.services[ResultReporter::class.java] as? ResultReporter
        } ?: throw ServiceNotFoundException(ResultReporter::class.java.name)
    }
}
