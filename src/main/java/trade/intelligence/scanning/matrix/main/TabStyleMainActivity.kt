/*
 * Abstract activity hosting two pages in a ViewPager2 driven by a TabLayout, with swiping disabled
 * so the tabs are the only way to switch pages. Subclasses supply the primary and secondary
 * fragments and the background. They also style tabs, through configureTab for position 0 and
 * configureOtherTab for the rest. Selecting a tab moves the pager, restyles the tab, records the
 * position and applies the page's status bar mode. A page change selects the matching tab, so both
 * widgets stay in step.
 */
package trade.intelligence.scanning.matrix.main

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import app.core.common.base.BindingActivity
import app.core.common.base.StatusBarModeProvider
import app.module.common.core.ui.TabCustomizer

import app.mobile.core.main.feature.home.databinding.TabPagerBinding

import raptor.matrix.common.base.StatusBarMode

import com.qmuiteam.qmui.util.QMUIStatusBarHelper as StatusBarHelper

abstract class TabStyleMainActivity : BindingActivity<TabPagerBinding>(), TabCustomizer {

    /** 各 Tab 对应的页面 */
    private val tabDefs = mutableListOf<Any>()

    /** 当前选中的 Tab 位置 */
    private var currentTabPosition = 0

    /**
     * Stored as each tab's tag, so the listeners can restyle a tab without knowing which
     * position-specific styling it uses.
     */
    private interface TabDef {
        fun updateTabState(activity: TabStyleMainActivity, tab: TabLayout.Tab, selected: Boolean)
    }

    /** Background of the whole screen behind the pages and the tab bar. */
    open fun getBackgroundDrawable(): Drawable? = null

    override fun inflateBinding(inflater: LayoutInflater): TabPagerBinding = TabPagerBinding.inflate(inflater)

    override fun onBindingCreated(binding: TabPagerBinding, savedInstanceState: Bundle?) {
        StatusBarHelper.translucent(this)
        binding.root.background = getBackgroundDrawable()
        // List order fixes page and tab positions: index 0 is the primary fragment and index 1 the
        // secondary.
        tabDefs.add(getPrimaryFragment())
        tabDefs.add(getSecondaryFragment())
        binding.viewPager.isUserInputEnabled = false
        // The limit equals the page count, so every page stays within the offscreen range while
        // another is shown.
        binding.viewPager.offscreenPageLimit = tabDefs.size
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabDefs.size
            // The list holds the objects returned by the two getters, so an entry that is not a
            // Fragment throws here.
            override fun createFragment(position: Int): Fragment = tabDefs[position] as Fragment
        }
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener(binding))
        // Listeners are attached before tabs are added, so adding the initially selected tab fires
        // onTabSelected and applies the first page's status bar mode.
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(binding, this))
        tabDefs.indices.forEach { position ->
            val tabDef = object : TabDef {
                override fun updateTabState(activity: TabStyleMainActivity, tab: TabLayout.Tab, selected: Boolean) =
                    if (position == 0) activity.configureTab(activity, tab, selected)
                    else activity.configureOtherTab(activity, tab, selected)
            }
            val tab = binding.tabLayout.newTab().setTag(tabDef)
            // Each tab is styled before it is added; with currentTabPosition 0, tab 0 is styled as
            // selected and tab 1 as unselected.
            tabDef.updateTabState(this, tab, position == currentTabPosition)
            binding.tabLayout.addTab(tab, position == currentTabPosition)
        }
    }


    private class PageChangeListener(
        private val binding: TabPagerBinding
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Selecting the tab that is already selected only reaches onTabReselected, which does
            // nothing, so this callback does not loop back.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
        }
    }

    private class TabSelectedListener(
        private val binding: TabPagerBinding,
        private val activity: TabStyleMainActivity,
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            binding.viewPager.setCurrentItem(tab.position, true)
            // Hard cast: every tab added in onBindingCreated carries a TabDef tag.
            val tabDef = tab.tag as TabDef
            tabDef.updateTabState(activity, tab, true)
            activity.currentTabPosition = tab.position
            val tabDefs = activity.tabDefs

            // tabDefs holds the page objects, so this looks up the selected page to see whether it
            // supplies a status bar mode.
            val tabDef1 = tabDefs[tab.position]

            if (tabDef1 is StatusBarModeProvider) {
                // Any mode other than light or dark leaves the status bar unchanged.
                when (val statusBarMode = tabDef1.getStatusBarMode()) {
                    StatusBarMode.LightMode -> StatusBarHelper.setStatusBarLightMode(activity)
                    StatusBarMode.DarkMode -> StatusBarHelper.setStatusBarDarkMode(activity)
                    else -> Unit
                }
            }
        }

        /**
         * Uses as?, so a tab without a TabDef tag is skipped instead of throwing.
         */
        override fun onTabUnselected(tab: TabLayout.Tab) {
            (tab.tag as? TabDef)?.updateTabState(activity, tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }
}
