package platform.common.base.analytics.event

import android.os.Bundle
import app.core.tracking.events.params.BaseParams

/** A tracking event: a click with [action] on something named [name], on [page] where the caller tells it. */
class ClickEvent : BaseParams() {
    /**
     * Unset fields are put into the bundle as null strings.
     */
    private var name: String? = null
    private var action: String? = null
    private var page: String? = null

    /**
     * Each setter returns this event, so calls can be chained.
     */
    fun setName(name: String): ClickEvent = apply { this.name = name }

    fun setAction(action: String): ClickEvent = apply { this.action = action }

    fun setPage(page: String): ClickEvent = apply { this.page = page }

    /**
     * Unnamed events have an empty key name.
     */
    override fun getKeyName(): String = name.orEmpty()

    // One of the event ids that the event filter (tota.validation.EventValidator) admits in its restricted mode.
    override fun getVersion(): Int = 67297141

    // Parameter keys carry the type suffix that tota.validation.ParamValidator strips (_s: a string).
    override fun toBundle(): Bundle = Bundle().apply {
        putString("name_s", name)
        putString("action_s", action)
        putString("page_s", page)
    }
}
