/*
 * Drives the tool grid in two stages. With no permissions, a tile only asks for the camera and
 * starts nothing. With camera, microphone and storage granted, each of five tiles starts its own
 * tool activity. ToolScreens.click returns the Intent that a click started, so both the permission
 * request and each tool launch are checked as Intents.
 */
package entry

import android.Manifest
import android.content.pm.PackageManager
import org.brilaria.template.tools.ToolScreens
import org.brilaria.template.tools.ui.DecibelActivity
import org.brilaria.template.tools.ui.GuahuaActivity
import org.brilaria.template.tools.ui.ProtractorActivity
import org.brilaria.template.tools.ui.RulerActivity
import org.brilaria.template.tools.ui.SpiritActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The free main screen's tools button opens the grid; a tile asks its permissions, then opens its tool. */
@RunWith(AppTestRunner::class)
class ToolActivityTest {
    @Test
    fun theToolsButtonOpensTheGridWhoseTilesAskThenOpenEachTool() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val grid = ToolScreens.openTools()
        assertTrue(grid.root.isShown)

        val asked = ToolScreens.click(grid.protractor)!! // camera not granted: the tile asks, no tool opens
        // Robolectric records a permission request as a started Intent with this action, and the
        // permission names as an extra.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.action)
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
        // Null here means no activity was started beyond the permission request.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        // All three permissions are granted at once, so every tile in the map finds what it needs
        // and opens its tool directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Each tile is clicked on its own and must start exactly the mapped activity class, so the
        // order of the map does not matter.
        mapOf(grid.protractor to ProtractorActivity::class.java, grid.ruler to RulerActivity::class.java,
            grid.imageExtra to SpiritActivity::class.java, grid.imageLeft to DecibelActivity::class.java,
            grid.guaHua to GuahuaActivity::class.java).forEach { (tile, tool) ->
            assertEquals(tool.name, ToolScreens.click(tile)!!.component!!.className)
        }
    }
}
