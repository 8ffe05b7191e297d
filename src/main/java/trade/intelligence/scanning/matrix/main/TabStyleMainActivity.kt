package trade.intelligence.scanning.matrix.main

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import app.core.common.base.StatusBarModeProvider

import lti.ioadisnf.tteeist.tteeist.ioadisnf.idSaea.TabPagerBinding

import raptor.matrix.common.base.StatusBarMode

import systembar.ui.core.helper.StatusBarHelper

class TabStyleMainActivity{

    /** 各 Tab 对应的页面 */
    private val tabDefs = mutableListOf<Any>()

    /** 当前选中的 Tab 位置 */
    private var currentTabPosition = 0

    private interface TabDef {
        fun updateTabState(activity: TabStyleMainActivity, tab: TabLayout.Tab, selected: Boolean)
    }


    private class PageChangeListener(
        private val binding: TabPagerBinding
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
        }
    }

    private class TabSelectedListener(
        private val binding: TabPagerBinding,
        private val activity: TabStyleMainActivity,
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            binding.viewPager.setCurrentItem(tab.position, true)
            val tabDef = tab.tag as TabDef
            tabDef.updateTabState(activity, tab, true)
            activity.currentTabPosition = tab.position
            val tabDefs = activity.tabDefs

            val tabDef1 = tabDefs[tab.position]

            if (tabDef1 is StatusBarModeProvider) {
                when (val statusBarMode = tabDef1.getStatusBarMode()) {
                    StatusBarMode.LightMode -> StatusBarHelper.applyLightMode(activity)
                    StatusBarMode.DarkMode -> StatusBarHelper.applyDarkMode(activity)
                    else -> Unit
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            (tab.tag as? TabDef)?.updateTabState(activity, tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }
}
