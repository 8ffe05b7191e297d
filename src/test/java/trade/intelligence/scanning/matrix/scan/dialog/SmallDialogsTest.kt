/*
 * Drives three kinds of small dialog on one bare Activity built by Robolectric. After each show or
 * click it idles the main looper by hand, so the dialogs' posted work has run before the asserts
 * read them. The checks run in turn: the loading dialog's message and its timed close, each image
 * guide's picture and confirm button, then the heart-rate guide's close button.
 */
package trade.intelligence.scanning.matrix.scan.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.main.module.res.LayoutIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.Shadows.shadowOf
import trade.intelligence.scanning.matrix.scan.heartrate.dialog.HeartRateGuideDialog
import java.time.Duration

/** The loading dialog closes itself after five seconds; the guides close on their button, the heart-rate one with its screen. */
@RunWith(AppTestRunner::class)
class SmallDialogsTest {
    /**
     * A getter, so each use reads the main looper's shadow afresh; queued main-thread work moves
     * only through these idle calls.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun loadingAndGuideDialogs() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        var closed = false
        val loading = LoadingDialog(host, "Recognizing", { closed = true }, true)
        loading.show()
        looper.idle()
        assertEquals("Recognizing", loading.findViewById<TextView>(LayoutIds.tvLoadingMessage).text.toString())
        // Moving the looper clock forward by five seconds runs the delayed close. Closed turning
        // true shows that the close lambda handed to the constructor is called as well.
        looper.idleFor(Duration.ofSeconds(5))
        assertFalse(loading.isShowing)
        assertTrue(closed)

        // Each guide is paired with its image id and confirm id, so one loop checks both guides
        // the same way.
        val guides: List<Pair<Dialog, Pair<Int, Int>>> = listOf(
            PhotoGuideDialog(host, android.R.drawable.ic_menu_camera) to (LayoutIds.ivPhotoGuide to LayoutIds.tvPhotoGuideConfirm),
            TranslateGuideDialog(host, android.R.drawable.ic_menu_camera) to (LayoutIds.ivTranslateGuide to LayoutIds.tvTranslateGuideConfirm))
        for ((guide, ids) in guides) {
            guide.show()
            looper.idle()
            // ic_menu_camera is a framework drawable, so it resolves under Robolectric; a non-null
            // drawable shows the resource given to the constructor reached the image view.
            assertNotNull(guide.findViewById<ImageView>(ids.first).drawable)
            guide.findViewById<View>(ids.second).performClick()
            looper.idle()
            assertFalse(guide.isShowing)
        }

        // Kept last because its close also finishes host, and every dialog above is shown on host.
        val heartRate = HeartRateGuideDialog(host)
        heartRate.show()
        looper.idle()
        heartRate.findViewById<View>(framework.ui.base.common.R.id.iv_close).performClick()
        looper.idle()
        assertFalse(heartRate.isShowing)
        assertTrue(host.isFinishing)
    }
}
