package app.tracking.core.report.params

import android.os.Bundle
import app.core.tracking.events.params.BaseParams

/** A tracking event named [keyName] on the VIP pages: what ([mimeType], [theme]), from where ([source], [origin]), [region]. */
class ReportParams : BaseParams() {
    private var keyName: String? = null
    private var mimeType: String? = null
    private var theme: String? = null
    private var source: String? = null
    private var origin: String? = null
    private var region: String? = null

    fun setKeyName(keyName: String): ReportParams = apply { this.keyName = keyName }

    fun setMimeType(mimeType: String): ReportParams = apply { this.mimeType = mimeType }

    fun setTheme(theme: String): ReportParams = apply { this.theme = theme }

    fun setSource(source: String): ReportParams = apply { this.source = source }

    fun setOrigin(origin: String): ReportParams = apply { this.origin = origin }

    fun setRegion(region: String): ReportParams = apply { this.region = region }

    /**
     * An unset key name gives an empty event name, not null.
     */
    override fun getKeyName(): String = keyName.orEmpty()

    // One of the event ids that the event filter (tota.validation.EventValidator) admits in its restricted mode.
    override fun getVersion(): Int = 67297141

    /**
     * keyName is the event's name and is not in the bundle; mimeType goes out under type.
     */
    override fun toBundle(): Bundle = Bundle().apply {
        putString("type", mimeType)
        putString("theme", theme)
        putString("source", source)
        putString("origin", origin)
        putString("region", region)
    }
}
