package core.analytics.report

import framework.business.core.stats.event.TimingEvent
import trade.component.runtime.UserAttribution

/** Reports the attribution that the splash settles on, as an event of the start. */
object AttributionReporter {
    @JvmStatic
    fun report(attribution: UserAttribution) {
        // Only the attribution's name goes into the event.
        TimingEvent().apply { name = attribution.name }.build().send()
    }
}
