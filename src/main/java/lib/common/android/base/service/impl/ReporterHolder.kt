package lib.common.android.base.service.impl

import app.scan.sdk.core.feature.router.ResultReporterImpl
import app.scanner.common.core.service.ResultReporter

/** Holds the scan router that the scan module registers. */
object ReporterHolder {
    @JvmField
    val reporter: ResultReporter? = ResultReporterImpl.INSTANCE
}
