package org.brilaria.template.tools.ui

import android.Manifest
import org.brilaria.template.tools.ToolScreens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J17: the grid's decibel tile, microphone and storage granted, opens the meter, which stops at a hidden colour. */
@RunWith(RobolectricTestRunner::class)
class DecibelActivityTest {
    @Test
    fun theDecibelTileOpensTheMeter() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ToolScreens.stopsAtHiddenColour(DecibelActivity::class.java, ToolScreens.click(ToolScreens.openTools().imageLeft)!!)
    }
}
