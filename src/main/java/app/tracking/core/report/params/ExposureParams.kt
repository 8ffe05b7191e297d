package app.tracking.core.report.params

import android.os.Bundle
import app.core.tracking.events.params.BaseParams

/** A tracking event: a page or item was shown, from [source]. */
class ExposureParams : BaseParams() {
    private var source: String? = null

    fun setSource(source: String): ExposureParams = apply { this.source = source }

    /**
     * Same event name as the stats ExposureParams, which sends action instead of source.
     */
    override fun getKeyName(): String = "exposure"

    // One of the event ids that the event filter (tota.validation.EventValidator) admits in its restricted mode.
    override fun getVersion(): Int = 67301493

    override fun toBundle(): Bundle = Bundle().apply {
        // Until setSource is called, the bundle carries null under source.
        putString("source", source)
    }
}
