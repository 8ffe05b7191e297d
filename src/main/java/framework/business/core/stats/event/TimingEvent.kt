package framework.business.core.stats.event

import android.os.Bundle
import app.core.tracking.events.params.BaseParams

/** A timing event of the start: what is timed ([name]) and how long it took in ms ([level]). */
class TimingEvent : BaseParams() {
    var name: String? = null
    var level: Int? = null

    /**
     * A null name gives an empty key.
     */
    override fun getKeyName(): String = name.orEmpty()

    // One of the event ids that the event filter (tota.validation.EventValidator) admits in its restricted mode.
    override fun getVersion(): Int = 84072309

    override fun toBundle(): Bundle = Bundle().apply {
        putString("name", name)
        // An unset level is left out of the bundle, not written as 0.
        level?.let { putInt("level", it) }
    }
}
