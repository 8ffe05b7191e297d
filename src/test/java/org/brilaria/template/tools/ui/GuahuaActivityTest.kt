/*
 * Covers the picture-hanging tool. Its tile, with the camera granted, starts the screen, and its
 * OrientationSensor turns one accelerometer reading into a damped azimuth. The sensor test drives
 * the update loop by hand: it feeds one reading, posts the runnable, runs thirty seconds of looper
 * time, and stops the loop before reading the result.
 */
package org.brilaria.template.tools.ui

import android.Manifest
import android.hardware.Sensor
import android.os.Looper
import org.brilaria.template.tools.ToolScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import fenbetro.`fun`.xm.AppStart
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import pelverio.OrientationSensor
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

/** The grid's picture-hanging tile, camera granted, opens its screen, which stops at a hidden colour. */
@RunWith(AppTestRunner::class)
class GuahuaActivityTest {
    @Test
    fun thePictureHangingTileOpensItsScreen() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ToolScreens.stopsAtHiddenColour(GuahuaActivity::class.java, ToolScreens.click(ToolScreens.openTools().guaHua)!!)
    }

    /** The line's angle: for a phone held upright and turned 30° in its plane, the damped azimuth settles at 30°. */
    @Test
    fun theAzimuthSettlesAtTheTurnOfTheUprightPhone() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val sensor = OrientationSensor(RuntimeEnvironment.getApplication())
        val turn = Math.toRadians(30.0)
        // Gravity of 9.81 is split over x and y by the turn: x = 9.81·sin 30° ≈ 4.905, y =
        // 9.81·cos 30° ≈ 8.496, z = 0.
        sensor.onSensorChanged(SensorEventBuilder.newBuilder()
            .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
            .setValues(floatArrayOf((9.81 * sin(turn)).toFloat(), (9.81 * cos(turn)).toFloat(), 0f)).build())
        // The loop is marked as running before its first post.
        sensor.stopped = false
        sensor.handler.post(sensor.updateRunnable) // every 50 ms, as the screen starts it on resume
        // Thirty seconds at 50 ms a step is about 600 updates, for the damped value to come within
        // the 0.5° tolerance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // Stopping the loop before the read keeps further updates out of the asserted value.
        sensor.stopped = true
        assertEquals(30f, sensor.azimuth, 0.5f)
    }
}
