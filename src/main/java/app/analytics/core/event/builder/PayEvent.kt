package app.analytics.core.event.builder

import android.os.Bundle
import app.core.tracking.events.params.BaseParams

/** A tracking event of a purchase: what happened ([event]), to what ([content]), how ([channel], [payType]), [message]. */
class PayEvent : BaseParams() {
    private var event: String? = null
    private var content: String? = null
    private var channel: String? = null
    private var payType: String? = null
    private var message: String? = null

    fun event(event: String) {
        this.event = event
    }

    fun content(content: String) {
        this.content = content
    }

    fun channel(channel: String) {
        this.channel = channel
    }

    fun payType(payType: String) {
        this.payType = payType
    }

    fun message(message: String) {
        this.message = message
    }

    /**
     * The event name is whatever event() set, and the empty string before any call.
     */
    override fun getKeyName(): String = event.orEmpty()

    // One of the event ids that the event filter (tota.validation.EventValidator) admits in its restricted mode.
    override fun getVersion(): Int = 67297141

    /**
     * The event value names the event and is not repeated in the bundle; unset fields go in as
     * null.
     */
    override fun toBundle(): Bundle = Bundle().apply {
        putString("content", content)
        putString("channel", channel)
        putString("pay_type", payType)
        putString("message", message)
    }
}
