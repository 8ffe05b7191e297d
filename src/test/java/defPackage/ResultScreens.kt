package defPackage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.mobile.core.main.util.ByteStrings
import app.scanner.core.core.module.image.ScanConfigProvider
import lti.ioadisnf.tteeist.tteeist.oinot.image.ImageCache
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import trade.intelligence.scanning.matrix.base.scan.ResultType
import java.time.Duration

/**
 * Opens the result screen of a type's camera config as the crop screen leaves it: the cropped picture in
 * ImageCache and the config under the extra name the screen reads (a hidden name: the crop screen also puts
 * the url under one, which here is the same empty name, so the test hands over the config alone).
 */
object ResultScreens {
    /**
     * One shared 40×30 red bitmap, so tests can check the screen got this same instance.
     */
    val picture: Bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    fun <T : Activity> open(type: ResultType): T {
        val app = RuntimeEnvironment.getApplication()
        // Placed before the screen starts, as the crop screen leaves it.
        ImageCache.INSTANCE.logoBitmap = picture
        val config = ScanConfigProvider.INSTANCE.getCameraConfig(type)
        // The type must have a result activity, or !! throws.
        val intent = Intent(app, config.resultPage.resultAct!!)
            .putExtra(ByteStrings.decode(byteArrayOf(), byteArrayOf()), config)
        // T must be the config's result activity, or the caller gets a ClassCastException.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(config.resultPage.resultAct as Class<T>, intent).setup().get()
    }

    /** Runs the main looper until [done] holds: the requests run on background threads. */
    fun idleUntil(done: () -> Boolean) {
        // Ten seconds in all before giving up.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Advances the clock 100 ms per round, so delayed posts also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Checked after each round, so idleUntil { true } runs the looper exactly once.
            if (done()) return
            // Gives the background threads time to post their results.
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
