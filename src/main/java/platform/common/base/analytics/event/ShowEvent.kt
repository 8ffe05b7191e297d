package platform.common.base.analytics.event

import android.os.Bundle
import app.core.tracking.events.params.BaseParams

/** A tracking event: something named [name] was shown. */
class ShowEvent : BaseParams() {
    /**
     * Unset, the key name is empty and "name_s" holds null.
     */
    private var name: String? = null

    fun setName(name: String): ShowEvent = apply { this.name = name }

    override fun getKeyName(): String = name.orEmpty()

    // One of the event ids that the event filter (tota.validation.EventValidator) admits in its restricted mode.
    override fun getVersion(): Int = 67301493

    // Parameter keys carry the type suffix that tota.validation.ParamValidator strips (_s: a string).
    override fun toBundle(): Bundle = Bundle().apply {
        putString("name_s", name)
    }
}
