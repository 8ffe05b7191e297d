package core.runtime.splash.delegate.api

import feature.splash.ui.screen.activity.binding.SplashViewHolder

/** The splash's core part once the privacy agreement stands: progress and attribution. */
interface SplashDelegate {
    fun bindView(holder: SplashViewHolder)

    fun onDestroy()
}
