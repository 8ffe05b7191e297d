/*
 * Shows a two-page ViewPager2 with the life count page first and the engineering count page
 * second, and a TabLayout whose two tabs are added by hand. Two listeners keep them in step: a
 * swipe selects the matching tab, and a tab tap moves the pager. The loop between them stops
 * because re-selecting the current tab only reaches onTabReselected, which does nothing.
 */
package trade.intelligence.scanning.matrix.paid.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.core.common.base.BindingFragment
import app.mobile.core.main.feature.home.databinding.TabPagerBinding
import com.google.android.material.tabs.TabLayout
import fenbetro.`fun`.xm.R
import trade.intelligence.scanning.matrix.main.PaidHomeTabLookup
import trade.intelligence.scanning.matrix.paid.home.internal.EngineeringCountFragment
import trade.intelligence.scanning.matrix.paid.home.internal.LifeCountFragment

/** The paid home tab: the two counting grids (life, engineering) under tabs of their own. */
class PaidHomeFragment : BindingFragment<TabPagerBinding>() {

    companion object {
        fun newInstance() = PaidHomeFragment().apply { arguments = Bundle() }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding =
        TabPagerBinding.bind(inflater.inflate(R.layout.paid_home, container, false))

    override fun onBindingCreated(binding: TabPagerBinding, savedInstanceState: Bundle?) {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The count of 2 has to match the two tabs added below. Position 0 is the life page;
            // any other position gives the engineering page.
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) LifeCountFragment.newInstance() else EngineeringCountFragment.newInstance()
        }
        // Tab order must equal page order, because both listeners use the same index for a tab and
        // its page: 0 is life and 1 is engineering.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.paid_tab_life))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.paid_tab_engineering))
        // Maps a page position to the tab that the page-change callback selects.
        val tabLookup = PaidHomeTabLookup(binding.tabLayout)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = tabLookup(position).select()
        })
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab's position is used directly as the pager index.
                binding.viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }
}
