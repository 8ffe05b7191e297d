package app.analytics.core.event.builder

import android.os.Bundle
import app.core.tracking.events.params.BaseParams

/** A tracking event: [button] was clicked on [page], with the pay type [payType] chosen. */
class ClickEvent : BaseParams() {
    /**
     * Each field stays null until its setter runs.
     */
    private var page: String? = null
    private var button: String? = null
    private var payType: String? = null

    fun page(page: String) {
        this.page = page
    }

    fun button(button: String) {
        this.button = button
    }

    fun payType(payType: String) {
        this.payType = payType
    }

    override fun getKeyName(): String = "click"

    // One of the event ids that the event filter (tota.validation.EventValidator) admits in its restricted mode.
    override fun getVersion(): Int = 67297141

    /**
     * Fields never set go in as null values under their keys; payType is sent under "pay_type".
     */
    override fun toBundle(): Bundle = Bundle().apply {
        putString("page", page)
        putString("button", button)
        putString("pay_type", payType)
    }
}
