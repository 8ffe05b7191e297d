/*
 * Opens HomeActivity directly and expects setup to end in a ClassCastException thrown from
 * SimpleNumberInputDialog.onCreate.
 */
package defPackage

import android.content.Intent
import app.client.core.main.module.ui.SimpleNumberInputDialog
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The CameraX height screen, opened as PhotoResultActivity's home button opens it, asks the device height first:
 * after the agreement its dialog stops as it is created, reading the stored height from Prefs, whose hidden file and
 * key are the privacy store's (a Boolean there).
 */
@RunWith(AppTestRunner::class)
class HomeActivityTest {
    @Test
    fun theDeviceHeightDialogStopsAtTheHiddenPrefs() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
        // assertThrows fails the test if setup completes, and it returns the exception for the
        // stack trace check.
        val stop = assertThrows(ClassCastException::class.java) {
            Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        }
        // Matching both the class and the method in the trace ties the exception to the dialog, so
        // a ClassCastException without that frame fails the test.
        assertTrue(stop.stackTrace.any { it.className == SimpleNumberInputDialog::class.java.name && it.methodName == "onCreate" })
    }
}
