package app.platform.shared.core.provider

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * A feature page that a host screen shows as one of its tabs: the mine page is one (the paid mine module
 * registers it as the mine service).
 */
interface FeatureProvider {

    /**
     * Builds the page fragment that the host screen shows as this provider's tab.
     */
    fun createFragment(context: Context): Fragment

    fun bindActivity(activity: Activity)
}
