/*
 * Opens the counting screen for TYPE_GANGGUAN. It checks that the picture is shared through
 * ImageCache and that the status line appears, and that the loading dialog and the bitmap are null
 * once it does.
 */
package defPackage

import android.view.View
import lti.ioadisnf.tteeist.tteeist.oinot.image.ImageCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import trade.intelligence.scanning.matrix.base.scan.ResultType

/**
 * The counting screen sends the picture to the recognition and, when no count comes back, shows the
 * picture with its status line. The upload is never sent here: the recognition writes the picture to a file
 * whose name is hidden (the files directory itself), so the upload fails before it reaches the server at
 * scan_upload_url.
 */
@RunWith(AppTestRunner::class)
class ScanPreviewActivityTest {
    @Test
    fun withoutACountTheScreenShowsThePicture() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val activity = ResultScreens.open<ScanPreviewActivity>(ResultType.TYPE_GANGGUAN)
        // assertSame checks for the very instance, not an equal copy.
        assertSame(ResultScreens.picture, ImageCache.getBitmap())
        assertTrue(ImageCache.getCacheKey().isNotEmpty()) // the picture's base64
        // Waits for the status line, which shows the failed recognition has been handled, before
        // the remaining checks.
        ResultScreens.idleUntil { activity.binding.statusText.visibility == View.VISIBLE }
        assertNull(activity.loadingDialog)
        assertNull(activity.currentBitmap)
        // The screen's config must keep the result type it was opened with.
        assertEquals(ResultType.TYPE_GANGGUAN, activity.cameraConfig?.resultPage?.type)
    }
}
