package app.stats.core.event.params

import android.os.Bundle
import app.core.tracking.events.params.BaseParams

/** A tracking event: a dialog or page was shown, with [action]. */
class ExposureParams : BaseParams() {
    private var action: String? = null

    fun setAction(action: String): ExposureParams = apply { this.action = action }

    /**
     * Same event name as the other ExposureParams class, which sends source instead of action.
     */
    override fun getKeyName(): String = "exposure"

    // One of the event ids that the event filter (tota.validation.EventValidator) admits in its restricted mode.
    override fun getVersion(): Int = 67301493

    override fun toBundle(): Bundle = Bundle().apply {
        // Until setAction is called, the bundle carries null under action.
        putString("action", action)
    }
}
