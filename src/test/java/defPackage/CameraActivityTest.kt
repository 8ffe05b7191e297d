/*
 * Drives CameraActivity through its two sources, the shoot button and the album picker. Each path
 * must end in a CameraScanActivity intent that carries the picture's URI, with the camera screen
 * finishing. The helpers camera, button and cropIntent are the shared steps: open the screen, find
 * a button by its label, and collect the hand-off.
 */
package defPackage

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import entry.CameraLauncher
import fenbetro.`fun`.xm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import trade.intelligence.scanning.matrix.base.scan.ResultType
import app.scanner.core.core.module.image.ScanConfigProvider
import java.io.File

/**
 * The camera takes a picture (Robolectric's camera) or takes a picked one, and hands it to the crop screen.
 * The crop screen itself stops as it opens: its guide animation's asset and its preference names are hidden.
 */
@RunWith(AppTestRunner::class)
class CameraActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The permission is granted before the launch, so setup finds it already held. CameraLauncher
     * starts an intent with the logo config, and that intent builds the activity.
     */
    private fun camera(): CameraActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        CameraLauncher.instance.launch(app, ScanConfigProvider.INSTANCE.getCameraConfig(ResultType.TYPE_LOGO), "")
        return Robolectric.buildActivity(CameraActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun button(activity: Activity, text: Int): View {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT)
        // single throws unless exactly one Button carries the label, so a changed string or a
        // duplicated label fails here.
        return found.single { it is Button }
    }

    private fun cropIntent(activity: Activity): Intent {
        // Runs the queued main-looper work first, so a posted hand-off has happened. The started
        // intent must then target CameraScanActivity, and the camera must be finishing.
        shadowOf(Looper.getMainLooper()).idle()
        val crop = shadowOf(activity).nextStartedActivity
        assertEquals(CameraScanActivity::class.java.name, crop.component?.className)
        assertTrue(activity.isFinishing)
        return crop
    }

    @Test
    fun theShotGoesToTheCropScreen() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val activity = camera()
        button(activity, R.string.scan_camera_shoot).performClick()
        val picture = cropIntent(activity).getParcelableExtra<Uri>(CameraScanActivity.EXTRA_IMAGE_URI)!!
        // The shot is written to a real file whose path the URI holds.
        assertTrue(File(picture.path!!).exists())
    }

    /** A second tap while the first picture is taken or handed on takes no second picture. */
    @Test
    fun aSecondTapTakesNoSecondPicture() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val activity = camera()
        val shoot = button(activity, R.string.scan_camera_shoot)
        shoot.performClick()
        // The second click comes before any idling, while the first shot is still in progress.
        shoot.performClick()
        cropIntent(activity)
        // After the one crop intent, no other activity has been started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aPickedPictureGoesToTheCropScreen() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val activity = camera()
        button(activity, R.string.scan_camera_album).performClick()
        // The album button starts a GET_CONTENT request for a result rather than a plain start.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The file is never written; the test only checks that this URI reaches the crop intent
        // unchanged.
        val picked = Uri.fromFile(File(app.cacheDir, "picked.jpg"))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(picked, cropIntent(activity).getParcelableExtra<Uri>(CameraScanActivity.EXTRA_IMAGE_URI))
    }
}
