/*
 * Function object that maps an index to the TabLayout tab at that position, throwing when no tab
 * exists there.
 */
package trade.intelligence.scanning.matrix.main

import com.google.android.material.tabs.TabLayout

internal class PaidHomeTabLookup(
    private val tabLayout: TabLayout
) : (Int) -> TabLayout.Tab{

    override fun invoke(index: Int): TabLayout.Tab {
        val paidHomeTab =  tabLayout.getTabAt(index)!!
        return paidHomeTab
    }
}
