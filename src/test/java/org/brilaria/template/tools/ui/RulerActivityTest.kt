package org.brilaria.template.tools.ui

import org.brilaria.template.tools.ToolScreens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J14: the grid's ruler tile (no permission asked) opens the ruler, which stops at a hidden colour. */
@RunWith(RobolectricTestRunner::class)
class RulerActivityTest {
    @Test
    fun theRulerTileOpensTheRuler() {
        ToolScreens.stopsAtHiddenColour(RulerActivity::class.java, ToolScreens.click(ToolScreens.openTools().ruler)!!)
    }
}
