package platform.service.api.modules.session

import android.app.Application

/**
 * The xal module's session initializer, run from trade.raptor.matrix.xal.App once the privacy agreement is agreed.
 * No present class does its work and its caller names none, so init only keeps the application it was started with.
 */
object SessionInitializer {

    @Volatile
    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }
}
