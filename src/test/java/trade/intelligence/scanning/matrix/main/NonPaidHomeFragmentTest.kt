package trade.intelligence.scanning.matrix.main

import android.app.Application
import android.os.Looper
import defPackage.CameraActivity
import defPackage.NonPaidMainActivity
import defPackage.ScanResultActivity2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scanner.feature.home.module.app.databinding.NonPaidHomeBinding
import trade.intelligence.scanning.matrix.base.scan.ResultType
import trade.intelligence.scanning.matrix.scan.camera.CameraConfig

/** J5: a home tile runs through the app service's guard and opens the camera with the config of its type. */
@RunWith(RobolectricTestRunner::class)
class NonPaidHomeFragmentTest {
    @Test
    fun theFruitTileOpensTheCameraForFruit() {
        val app: Application = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(NonPaidMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.fragments.first { it is NonPaidHomeFragment } as NonPaidHomeFragment
        (home.binding as NonPaidHomeBinding).fruitItem.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val camera = shadowOf(app).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, camera.component?.className)
        val config = camera.getSerializableExtra(CameraActivity.EXTRA_CONFIG) as CameraConfig
        assertEquals(ResultType.TYPE_FRUIT, config.resultPage.type)
        assertEquals(ScanResultActivity2::class.java, config.resultPage.resultAct)
    }
}
