/*
 * Grants the permissions the decibel tile needs, opens the tool grid and clicks the decibel tile.
 * It then hands the started Intent to ToolScreens.stopsAtHiddenColour together with the expected
 * activity class.
 */
package org.brilaria.template.tools.ui

import android.Manifest
import org.brilaria.template.tools.ToolScreens
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The grid's decibel tile, microphone and storage granted, opens the meter, which stops at a hidden colour. */
@RunWith(AppTestRunner::class)
class DecibelActivityTest {
    @Test
    fun theDecibelTileOpensTheMeter() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        // Both permissions are granted before the click, so the tile opens the meter instead of
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ToolScreens.stopsAtHiddenColour(DecibelActivity::class.java, ToolScreens.click(ToolScreens.openTools().imageLeft)!!)
    }
}
