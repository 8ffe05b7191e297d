/*
 * Drives the non-paid home screen under Robolectric. After the privacy agreement the main activity
 * starts and the main looper is drained so the home fragment is attached. The fruit tile is then
 * clicked and the looper drained again. The next started activity is read from the application's
 * shadow and must be the camera, carrying a fruit-type result page config.
 */
package trade.intelligence.scanning.matrix.main

import android.app.Application
import android.os.Looper
import defPackage.CameraActivity
import defPackage.NonPaidMainActivity
import defPackage.ScanResultActivity2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scanner.feature.home.module.app.databinding.NonPaidHomeBinding
import trade.intelligence.scanning.matrix.base.scan.ResultType
import trade.intelligence.scanning.matrix.scan.camera.CameraConfig

/** A home tile runs through the app service's guard and opens the camera with the config of its type. */
@RunWith(AppTestRunner::class)
class NonPaidHomeFragmentTest {
    @Test
    fun theFruitTileOpensTheCameraForFruit() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val app: Application = RuntimeEnvironment.getApplication()
        val main = AppStart.main<NonPaidMainActivity>()
        // Running the main looper's queued work lets the fragment transaction finish; before that
        // the fragment list can lack the home fragment, and first would throw
        // NoSuchElementException.
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.fragments.first { it is NonPaidHomeFragment } as NonPaidHomeFragment
        (home.binding as NonPaidHomeBinding).fruitItem.performClick()
        // The click's handling may post work, so the looper is drained again before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity takes the oldest recorded start intent off the shadow's list, so
        // only the first activity the click started is checked here.
        val camera = shadowOf(app).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, camera.component?.className)
        // The config travels as a Serializable extra, so the cast throws if anything other than a
        // CameraConfig sits under that key.
        val config = camera.getSerializableExtra(CameraActivity.EXTRA_CONFIG) as CameraConfig
        assertEquals(ResultType.TYPE_FRUIT, config.resultPage.type)
        assertEquals(ScanResultActivity2::class.java, config.resultPage.resultAct)
    }
}
