package trade.intelligence.scanning.matrix.paid.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import app.platform.shared.core.provider.FeatureProvider
import com.google.android.material.tabs.TabLayout
import fenbetro.`fun`.xm.R
import service.registry.core.api.ServiceRegistry
import trade.intelligence.scanning.matrix.main.TabStyleMainActivity

/**
 * The paid main screen, opened by the launch router when the paid side is on: the tab host with the paid
 * home's counting grids and the mine page that the paid mine module registers.
 */
class PaidMainActivity : TabStyleMainActivity() {

    override fun getPrimaryFragment(): Fragment = PaidHomeFragment.newInstance()

    /**
     * The paid mine module must have registered a FeatureProvider; a missing entry makes this cast
     * throw.
     */
    override fun getSecondaryFragment(): Fragment =
        (ServiceRegistry.Holder.map()[FeatureProvider::class.java] as FeatureProvider).createFragment(this)

    /**
     * The text is fixed and selected is ignored, so both states look the same.
     */
    override fun configureTab(context: Context, tab: TabLayout.Tab, selected: Boolean) {
        tab.setText(R.string.paid_tab_home)
    }

    override fun configureOtherTab(context: Context, tab: TabLayout.Tab, selected: Boolean) {
        tab.setText(R.string.paid_tab_mine)
    }

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.WHITE)
}
