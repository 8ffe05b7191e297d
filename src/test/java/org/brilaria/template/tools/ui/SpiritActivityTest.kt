/*
 * Opens the spirit level from the free main screen's third round button. It also checks how
 * LevelView places its bubble for a given roll and pitch, measured as an offset from its initial
 * position.
 */
package org.brilaria.template.tools.ui

import org.brilaria.template.tools.ToolScreens
import org.brilaria.template.tools.custom.LevelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.math.hypot
import kotlin.math.PI

/** The free main screen's third round button opens the spirit level, which stops at a hidden colour. */
@RunWith(AppTestRunner::class)
class SpiritActivityTest {
    @Test
    fun theThirdButtonOpensTheSpiritLevel() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        ToolScreens.stopsAtHiddenColour(SpiritActivity::class.java, ToolScreens.touch(ToolScreens.secondTab().thirdActionButton))
    }

    /** The bubble that the level's roll and pitch (radians) place: centred when flat, sin-scaled, kept in its circle. */
    @Test
    fun theBubbleFollowsRollAndPitchInsideItsCircle() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val level = LevelView(RuntimeEnvironment.getApplication(), null)
        val start = level.initialPosition
        // reach is how far the bubble's centre can move from its start before its edge meets the
        // background's edge.
        val reach = level.centerOffset - level.pointerHalfWidth
        assertTrue(reach > 0) // room to travel: the background is larger than the bubble
        level.setTheta(0f, 0f)
        assertEquals(start, level.position)
        // Roll of 30°: sin 30° = 0.5, so the bubble moves half its reach along x and not at all
        // along y.
        level.setTheta((PI / 6).toFloat(), 0f)
        assertEquals(start.x + reach / 2, level.position.x, 0.01f)
        assertEquals(start.y, level.position.y, 0.01f)
        // Both angles at a right angle would put the bubble at reach on each axis, √2·reach from
        // the start. The assertions expect it pulled back onto the circle of radius reach, on the
        // diagonal where the y offset is minus the x offset.
        level.setTheta((PI / 2).toFloat(), (-PI / 2).toFloat())
        assertEquals(reach, hypot(level.position.x - start.x, level.position.y - start.y), 0.01f)
        assertEquals(-(level.position.x - start.x), level.position.y - start.y, 0.01f)
    }
}
