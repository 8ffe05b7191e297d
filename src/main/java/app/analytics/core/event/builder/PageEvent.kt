package app.analytics.core.event.builder

import android.os.Bundle
import app.core.tracking.events.params.BaseParams

/** A tracking event: the page [page] was shown. */
class PageEvent : BaseParams() {
    private var page: String? = null

    fun page(page: String) {
        this.page = page
    }

    override fun getKeyName(): String = "page"

    // One of the event ids that the event filter (tota.validation.EventValidator) admits in its restricted mode.
    override fun getVersion(): Int = 67301493

    /**
     * A page that was never set is put as a null value under "page".
     */
    override fun toBundle(): Bundle = Bundle().apply {
        putString("page", page)
    }
}
