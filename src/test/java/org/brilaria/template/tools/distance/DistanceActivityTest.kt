/*
 * Tests both ends of the distance tool. A free user's home measure tile starts the distance screen
 * with a new-task flag, and the result screen shows Bundle values in five text views and finishes
 * on back. The distance screen cannot finish its setup here, so the test expects an
 * IllegalArgumentException and checks that it came from requestPermissions.
 */
package org.brilaria.template.tools.distance

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.mobile.core.main.util.ByteStrings
import app.scanner.common.core.service.SettingsService
import core.ui.common.res.ResourceIds
import defPackage.NonPaidMainActivity
import org.brilaria.template.tools.ToolScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import scanner.feature.home.module.app.databinding.NonPaidHomeBinding
import trade.intelligence.scanning.matrix.main.NonPaidHomeFragment

/** Distance and height, and the result screen it hands its Bundle to. */
@RunWith(AppTestRunner::class)
class DistanceActivityTest {
    /**
     * A free user's measure tile opens the distance screen; it stops as it opens: its camera permission's name is
     * hidden (never granted), so it asks for its permission list, which is empty, and Android refuses that.
     */
    @Test
    fun theFreeMeasureTileOpensTheDistanceScreen() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        // The VIP flag is cleared so the main screen shows the free home fragment with the measure
        // tile.
        SettingsService.getInstance().setVipFlag(RuntimeEnvironment.getApplication(), false)
        val main = AppStart.main<NonPaidMainActivity>()
        // Lets the home fragment attach before the fragment list is searched.
        ToolScreens.idle()
        // first throws if no NonPaidHomeFragment is attached, which fails the test early.
        val home = main.supportFragmentManager.fragments.first { it is NonPaidHomeFragment } as NonPaidHomeFragment
        val intent = ToolScreens.click((home.binding as NonPaidHomeBinding).measureItem)!!
        assertEquals(DistanceActivity::class.java.name, intent.component!!.className)
        // The flag is tested with a bit mask, so other flags on the Intent do not affect the
        // check.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val stop = assertThrows(IllegalArgumentException::class.java) { Robolectric.buildActivity(DistanceActivity::class.java, intent).setup() }
        // Finding requestPermissions in the stack ties the exception to the permission request,
        // not to some other argument error during setup.
        assertTrue(stop.stackTrace.any { it.methodName == "requestPermissions" })
    }

    /** The result screen shows the values of the Bundle; its five keys are hidden (all ""), so each shows the last put. */
    @Test
    fun theResultScreenShowsTheHandedValuesAndCloses() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        // The Bundle entries and the Intent extra are both put under this one key.
        val hidden = ByteStrings.decode(byteArrayOf(), byteArrayOf())
        // Both values use the same key, so the second put replaces the first and only 87 is left.
        val data = Bundle().apply { putString(hidden, "150"); putString(hidden, "87") }
        // The whole Bundle is the extra, stored under the same key as its values.
        val intent = Intent(RuntimeEnvironment.getApplication(), DistanceDataActivity::class.java).putExtra(hidden, data)
        val result = Robolectric.buildActivity(DistanceDataActivity::class.java, intent).setup().get()
        listOf(ResourceIds.measured_angle_text, ResourceIds.angle_value_text, ResourceIds.distance_text,
            ResourceIds.saved_angle_text, ResourceIds.eye_height_value_text).forEach {
            assertEquals("87", result.findViewById<TextView>(it).text.toString())
        }
        // The back control is looked up as a TextView and clicked, which finishes the screen.
        result.findViewById<TextView>(ResourceIds.back_button).performClick()
        assertTrue(result.isFinishing)
    }
}
