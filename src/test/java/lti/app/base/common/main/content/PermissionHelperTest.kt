/*
 * Drives PermissionHelper.checkPermissions for the camera permission under Robolectric through its
 * two stages. A first call shows the rationale dialog; after that is cancelled, a second call
 * starts PermissionRequestActivity with the permissions in its PERMISSIONS_KEY extra. One test
 * grants the permission before tapping the request text and expects only the granted callback; the
 * other hands a denial to the XXPermissions request fragment and expects only the denied callback.
 */
package lti.app.base.common.main.content

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.hjq.permissions.XXPermissions
import com.scanner.app.core.main.databinding.ActivityPermissionRequestBinding
import defPackage.PermissionRequestActivity
import fenbetro.`fun`.xm.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import trade.intelligence.scanning.matrix.main.permission.IntelliScanPermissionRationaleDialog

/** The rationale dialog first (once a day), then the request screen; granting there runs the caller's granted action. */
@RunWith(AppTestRunner::class)
class PermissionHelperTest {
    @Test
    fun rationaleOnceADayThenTheRequestScreen() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        // Android creates the manifest's providers at the start (MMKV is set up there); Robolectric leaves that to the test
        val app = RuntimeEnvironment.getApplication()
        // A plain platform Activity is the host, so the dialog and started intent the test reads
        // come from checkPermissions.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Counters rather than flags, so a callback fired twice fails the assertEquals(1, ...)
        // checks below.
        var granted = 0
        var denied = 0

        PermissionHelper.checkPermissions(host, { granted++ }, { denied++ }, Manifest.permission.CAMERA)
        // Runs pending main-looper tasks so anything checkPermissions posted has run before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        val rationale = ShadowDialog.getLatestDialog()
        assertTrue(rationale is IntelliScanPermissionRationaleDialog && rationale.isShowing)
        // Cancelling runs neither callback: the final checks find granted at 1 and denied at 0.
        rationale.findViewById<View>(R.id.cancel_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(rationale.isShowing)

        // The second call opens the request screen, read without idling, so the start happens
        // inside the call.
        PermissionHelper.checkPermissions(host, { granted++ }, { denied++ }, Manifest.permission.CAMERA)
        val request = shadowOf(host).nextStartedActivity
        assertEquals(PermissionRequestActivity::class.java.name, request.component!!.className)
        // The extra must carry exactly the requested permissions, here a one-element array holding
        // CAMERA.
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.getStringArrayExtra(PermissionRequestActivity.PERMISSIONS_KEY))

        val screen = Robolectric.buildActivity(PermissionRequestActivity::class.java, request).setup().get()
        // Granting on the shadow application before the tap means CAMERA already counts as held
        // when the screen checks, so the granted path runs.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        (screen.binding as ActivityPermissionRequestBinding).requestText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, granted)
        assertEquals(0, denied)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun denyingOnTheRequestScreenRunsTheDeniedAction() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var granted = 0
        var denied = 0
        PermissionHelper.checkPermissions(host, { granted++ }, { denied++ }, Manifest.permission.CAMERA)
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_text).performClick() // today's rationale
        PermissionHelper.checkPermissions(host, { granted++ }, { denied++ }, Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(PermissionRequestActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        (screen.binding as ActivityPermissionRequestBinding).requestText.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // the user denies the system's request
        val request = shadowOf(screen).nextStartedActivityForResult // the system's request, asked by the fragment
        // Finds the fragment by its class-name tag and passes PERMISSION_DENIED for CAMERA with
        // the request code of the intent it started, so it matches the answer to its own request.
        screen.fragmentManager.findFragmentByTag(XXPermissions.RequestFragment::class.java.name)
            .onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // Denied is counted once, granted never, and the screen finishes as it does after a grant.
        assertEquals(0, granted)
        assertEquals(1, denied)
        assertTrue(screen.isFinishing)
    }
}
