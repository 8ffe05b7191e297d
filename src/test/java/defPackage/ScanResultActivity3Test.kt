/*
 * Saves a picture from the landmark result screen and checks that a MediaStore insert is recorded.
 * It then opens the history screen and checks that its list never gets an adapter.
 */
package defPackage

import android.Manifest
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import trade.intelligence.scanning.matrix.base.scan.ResultType

/**
 * A result screen's save button (the landmark screen's) stores the picture in MediaStore. The history's database name is a
 * hidden string (Room refuses an empty name), so no record is kept and the history list shows none.
 */
@RunWith(AppTestRunner::class)
class ScanResultActivity3Test {
    @Test
    fun saveStoresThePictureAndTheHistoryStaysEmpty() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val app = RuntimeEnvironment.getApplication()
        // Granted up front, so the save finds both storage permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val result = ResultScreens.open<SignResultActivity>(ResultType.TYPE_COMMON_SIGN)
        ResultScreens.idleUntil { true }
        // On this screen, subtitle is the save button.
        result.binding.subtitle.performClick()
        // Waits until the content resolver has recorded an insert, then checks that it targeted
        // external images.
        ResultScreens.idleUntil { shadowOf(app.contentResolver).insertStatements.isNotEmpty() }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.contentResolver).insertStatements[0].uri)

        val history = Robolectric.buildActivity(ScanResultActivity3::class.java).setup().get()
        ResultScreens.idleUntil { true }
        // A null adapter means the list was never filled.
        assertNull(history.binding.recyclerView.adapter)
    }
}
