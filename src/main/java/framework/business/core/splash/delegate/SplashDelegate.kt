package framework.business.core.splash.delegate

import android.os.Bundle
import feature.splash.ui.screen.activity.SplashActivity
import feature.splash.ui.screen.activity.binding.SplashViewHolder
import trade.component.runtime.UserAttribution

/** What the splash host runs: created by the registered [Factory], started with the host's progress view. */
interface SplashDelegate {
    /**
     * Despite its name, progressBar receives the whole view holder.
     */
    fun onCreate(progressBar: SplashViewHolder, savedInstanceState: Bundle?)

    fun onDestroy()

    interface Factory {
        // The delegate calls attributionCallback to tell the host to move on.
        fun create(host: SplashActivity, attributionCallback: (UserAttribution) -> Unit): SplashDelegate
    }
}
