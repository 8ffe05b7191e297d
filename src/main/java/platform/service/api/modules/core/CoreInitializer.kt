package platform.service.api.modules.core

import android.app.Application

/**
 * The xal module's core initializer, run from trade.raptor.matrix.xal.App.onCreate. No present class does its
 * work and its caller names none, so init only keeps the application it was started with.
 */
object CoreInitializer {

    /**
     * Volatile so that a read on another thread sees the stored application.
     */
    @Volatile
    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        // A later call replaces the stored application.
        application = app
    }
}
