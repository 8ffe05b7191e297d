/*
 * Opens the tool grid, clicks the ruler tile with no permissions granted, and checks through
 * ToolScreens.stopsAtHiddenColour that the ruler activity is what it starts.
 */
package org.brilaria.template.tools.ui

import org.brilaria.template.tools.ToolScreens
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner

/** The grid's ruler tile (no permission asked) opens the ruler, which stops at a hidden colour. */
@RunWith(AppTestRunner::class)
class RulerActivityTest {
    @Test
    fun theRulerTileOpensTheRuler() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        ToolScreens.stopsAtHiddenColour(RulerActivity::class.java, ToolScreens.click(ToolScreens.openTools().ruler)!!)
    }
}
