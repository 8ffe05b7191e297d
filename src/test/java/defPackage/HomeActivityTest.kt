package defPackage

import android.content.Intent
import app.client.core.main.module.ui.SimpleNumberInputDialog
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The CameraX height screen, opened as PhotoResultActivity's home button opens it, asks the device height first;
 * it then stops at its camera permission, a hidden name (never granted) followed by an empty request (README).
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Test
    fun asksTheDeviceHeightThenStopsAtTheHiddenPermission() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
        assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        }
        assertTrue(ShadowDialog.getLatestDialog() is SimpleNumberInputDialog)
    }
}
