package feature.splash.ui.screen.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qmuiteam.qmui.widget.QMUIProgressBar
import app.core.lib.common.service.LaunchRouter
import app.scanner.common.core.service.SettingsService
import feature.splash.ui.screen.activity.binding.SplashViewHolder
import fenbetro.`fun`.xm.R
import framework.business.core.splash.delegate.SplashDelegate
import service.registry.core.api.ServiceRegistry

/**
 * The launcher: the splash host for which the registered [SplashDelegate.Factory] is made. It shows the
 * progress bar, runs the delegate (privacy agreement, then progress and attribution) and, once the delegate
 * hands back the attribution, goes on to the main screen that [SettingsService] picks.
 */
class SplashActivity : AppCompatActivity() {

    private var delegate: SplashDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val holder = SplashViewHolder(findViewById<QMUIProgressBar>(R.id.splash_progress))
        // The cast throws if no factory is registered, so one must be registered before this
        // screen starts.
        val factory = ServiceRegistry.Holder.map()[SplashDelegate.Factory::class.java] as SplashDelegate.Factory
        // The attribution passed to the callback is not read; it only triggers the move to the
        // main screen.
        delegate = factory.create(this) {
            if (SettingsService.getInstance().isEnabled()) {
                LaunchRouter.getInstance().launchEnabled(this, 0)
            } else {
                LaunchRouter.getInstance().launchDefault(this, 0)
            }
        }.also { it.onCreate(holder, savedInstanceState) }
    }

    override fun onDestroy() {
        // The delegate is destroyed before the activity's own teardown.
        delegate?.onDestroy()
        super.onDestroy()
    }
}
