/*
 * Estimates a smoothed heading angle from accelerometer readings. onSensorChanged only stores the
 * latest x, y and z values. updateRunnable reposts itself every 50 ms on handler while stopped is
 * false, and each run calls updateOrientation. That method low-pass filters the readings, steers
 * yaw toward a target angle, and notifies each OrientationListener once azimuth is set. stopped
 * starts true, so the loop runs only after a caller clears the flag and posts the runnable.
 */
package pelverio;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class OrientationSensor implements SensorEventListener {
    public static OrientationSensor instance = null;
    public final SensorManager sensorManager;
    public final Sensor accelerometer;

    public float accelX = 0, accelY = 0, accelZ = 0;

    public Context context = null;

    static {
        Build.MODEL.equals("sdk");
    }

    public double yaw = 0.0;
    public double velocity = 0.0;
    public float offset = 0.0f;
    public float azimuth = 0.0f;

    //阻尼系数
    private static final float DAMPING_FACTOR = 0.4f;
    public double smoothedX = 0;
    public double smoothedY = 0;
    public double smoothedZ = 0;

    public Handler handler = null;
    public boolean stopped = true;

    /**
     * The context from the first call is kept; later calls return the same instance and ignore
     * their context argument.
     */
    public static OrientationSensor getInstance(Context context) {
        if (instance == null) {
            synchronized (OrientationSensor.class) {
                if (instance == null) {
                    instance = new OrientationSensor(context);
                }
            }
        }
        return instance;
    }


    public final List<OrientationListener> listeners = new ArrayList<>();

    public OrientationSensor(Context context) {
        Math.toRadians(0.5);
        this.context = context;
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A Handler built with no arguments uses the Looper of the constructing thread, so updates
        // run on that thread.
        handler = new Handler();
    }

    /**
     * The display rotation is read on every pass, so turning the screen changes offset and
     * angleDelta on the next 50 ms tick.
     */
    public void updateOrientation() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int r = windowManager.getDefaultDisplay().getRotation();
        double angleDelta;
        // Each axis keeps 40 percent of its old value and takes 60 percent of the new reading.
        // Starting from 0 with a steady reading of 10, it becomes 6.0, then 8.4.
        smoothedX = smoothedX * DAMPING_FACTOR + accelX * (1 - DAMPING_FACTOR);
        smoothedY = smoothedY * DAMPING_FACTOR + accelY * (1 - DAMPING_FACTOR);
        smoothedZ = smoothedZ * DAMPING_FACTOR + accelZ * (1 - DAMPING_FACTOR);
        if (r == Surface.ROTATION_0) { //竖屏
            offset = 180f;
            angleDelta = Math.PI;
        } else if (r == Surface.ROTATION_90) {//左横屏
            offset = 90f;
            angleDelta = Math.PI/2;
        } else if (r == Surface.ROTATION_270) {//右横屏
            offset = 270;
            angleDelta = -Math.PI/2;
        } else if (r == Surface.ROTATION_180) {//反向手机
            offset = 0;
            angleDelta = 0;
        } else {
            // An unrecognized rotation leaves offset at its previous value and applies no angle
            // correction.
            angleDelta = 0;
        }
        double angle;
        // The tilt branch runs when z is at most 3.5 times x or y. For x 1, y 1, z 9.8, both
        // limits are 3.5 and z exceeds them, so the flat branch runs. For x 5, z 8, the check 8 ≤
        // 17.5 holds, so the tilt branch runs.
        if (Math.abs(smoothedZ) <= 3.5 * Math.abs(smoothedX) || Math.abs(smoothedZ) <= 3.5 * Math.abs(smoothedY)) {
            angle = yaw - Math.atan2(-smoothedX, -smoothedY);
        } else {
            angle = yaw + angleDelta;
        }

        //将角度限制在 -π 到 π 之间
        if (angle > Math.PI) {
            angle -= 2.0 * Math.PI;
        } else if (angle < -Math.PI) {
            angle += 2.0 * Math.PI;
        }
        // This equals velocity * 0.9 − 0.1 * angle: the angle term drives angle toward zero, and
        // the 0.9 factor damps the motion. With velocity 0 and angle 1, the new velocity is −0.1
        // and yaw drops by 0.1.
        velocity = angle * -0.1 - 0.1 * velocity + velocity;
        yaw = yaw + velocity;
        azimuth = offset + (float) Math.toDegrees(yaw);
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onUpdate();
        }
    }

    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // Once stopped is true, the runnable returns without reposting itself, which ends the
            // loop. Exceptions from an update are discarded, so one bad pass does not stop the
            // loop.
            if (!stopped) {
                try {
                    updateOrientation();
                } catch (Exception e) {
                }
                handler.postDelayed(updateRunnable, 50);
            }
        }
    };

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // No computation happens here, so the update rate follows the 50 ms loop rather than the
        // rate of sensor events.
        accelX = event.values[0];//左右
        accelY = event.values[1];//前后
        accelZ = event.values[2];//上下
    }
}
