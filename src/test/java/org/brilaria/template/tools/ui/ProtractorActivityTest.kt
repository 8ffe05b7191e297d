/*
 * Opens the protractor from the free main screen's fourth round button. It also checks
 * AppUtils.chooseOptimalSize, which picks a camera preview size for an upright screen from a list
 * of sizes.
 */
package org.brilaria.template.tools.ui

import android.util.Size
import org.brilaria.template.tools.ToolScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import pelverio.AppUtils

/** The free main screen's fourth round button opens the protractor, which stops at a hidden colour. */
@RunWith(AppTestRunner::class)
class ProtractorActivityTest {
    @Test
    fun theFourthButtonOpensTheProtractor() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        ToolScreens.stopsAtHiddenColour(ProtractorActivity::class.java, ToolScreens.touch(ToolScreens.secondTab().fourthActionButton))
    }

    /** The preview size the protractor asks of the camera for the screen, held upright: exact, else nearest shape. */
    @Test
    fun thePreviewTakesTheCameraSizeOfTheScreensShape() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val sizes = listOf(Size(640, 480), Size(1280, 720), Size(1920, 1080))
        // Held upright, 1080×1920 is 1920×1080 with its sides swapped, an exact match.
        assertEquals(Size(1920, 1080), AppUtils.chooseOptimalSize(true, 1080, 1920, sizes))
        // No size is 2000×1080; the 16:9 sizes are nearest its shape of about 1.85, and the test
        // expects 1280×720 of them.
        assertEquals(Size(1280, 720), AppUtils.chooseOptimalSize(true, 1080, 2000, sizes))
        // 600×800 upright is 4:3, the shape of 640×480.
        assertEquals(Size(640, 480), AppUtils.chooseOptimalSize(true, 600, 800, sizes))
    }
}
