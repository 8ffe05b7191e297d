package platform.common.base.config.model

/** A contact setting of the cloud config: its text ("label" and "value" joined by a separator). */
class ContactConfig(private val text: String) {

    /**
     * The whole text, separator included; the caller splits it.
     */
    fun text(): String = text
}
