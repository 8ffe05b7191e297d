package platform.service.api.modules.session

import android.app.Application
import android.os.Looper
import draralin.Siia.tteeist.enSttlcpf.CounterStore
import sdk.tagging.usertag.DefaultTagConfig
import sdk.tagging.usertag.UserTagSettings
import sdk.tasks.periodic.TaskScheduler

/**
 * The xal module's session initializer, run from trade.raptor.matrix.xal.App once the privacy agreement is agreed,
 * in the main process: starts the session's parts, the periodic cloud query and strategy tasks, the user tag work
 * and the analytics counters.
 */
object SessionInitializer {

    @JvmStatic
    fun init(app: Application) {
        // Starts the scheduled tasks before the tag work.
        TaskScheduler.start(app)
        // Set before the work starts so that it runs with this config.
        UserTagSettings.setConfig(DefaultTagConfig())
        UserTagSettings.startTagWork()
        // The counters run on the main looper.
        CounterStore.start(app, Looper.getMainLooper())
    }
}
