/*
 * Measures a distance from the phone's tilt. A camera preview fills the screen while the
 * orientation sensor's pitch reaches onSensorChanged, which keeps the latest angle in fields and
 * shows a live reading. The measure button toggles measureState. The first press turns the current
 * tilt and the stored eye height into a distance shown on screen and freezes tanScale. The second
 * press combines that frozen value with the new pitch into a second figure, then hands all the
 * values to DistanceDataActivity in a Bundle. onResume opens the camera and registers the sensor
 * listener, and onPause releases both, so the two must stay paired.
 */
package org.brilaria.template.tools.distance;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import core.ui.common.res.ResourceIds;
import res.res.app.values.ResourceLayouts;

import app.mobile.core.main.util.ByteStrings;

import pelverio.AppUtils;
import pelverio.CameraPreview;
import pelverio.DistanceClickListener;
import pelverio.FinishClickListener;
import pelverio.HeightInputOpener;
import helpers.ResetClickListener;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class DistanceActivity extends androidx.appcompat.app.AppCompatActivity implements SensorEventListener {
    /**
     * Eye height, read from preferences with a default of 150; the first press divides its result
     * by 100 before display.
     */
    public int eyeHeight = 150;
    public Camera camera = null;
    public Sensor rotationSensor = null;
    public SensorManager sensorManager = null;
    public float distanceFloat;
    /**
     * (eyeHeight - 12) / tan(90 - |pitch|), which equals (eyeHeight - 12) * tan(|pitch|); for
     * example, eyeHeight 150 at pitch 45 gives 138.
     */
    public double tanScale;
    /**
     * Signed pitch from the latest event, unlike tiltAngle, which holds its absolute value.
     */
    public double rawPitch;
    public float tiltAngle;
    /**
     * Counts sensor events so the angle texts refresh only on every fifth one.
     */
    public int sampleCount;
    public TextView eyeHeightView, resultView, liveAngleText, modeText, resetButton;
    public ImageView finishButton;
    public PressAlphaChangedImageView measureButton;
    public FrameLayout cameraContainer;

    /**
     * 捕获的俯仰角文本
     */
    public String angleText;
    /**
     * 保存的俯仰角文本
     */
    public String measuredAngle;

    /**
     * 第二次测量时保存的俯仰角文本
     */
    public String savedAngle;

    /**
     * 第一次测量时保存的距离文本
     */
    public String extraText = ByteStrings.decode(new byte[]{}, new byte[]{});

    /**
     * 结果
     */
    public String measuredDistance = ByteStrings.decode(new byte[]{}, new byte[]{});

    /**
     * The two values of measureState; the field starts at idle because an int defaults to 0.
     */
    private static final int idle = 0;
    private static final int measure = 1;
    public int measureState;

    /**
     * Stays -1 until onCreate sets it to 0; at 0, onSensorChanged keeps updating tanScale, and the
     * first press sets 1 to freeze it until the second press resets it to 0.
     */
    public int measure_step = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceLayouts.activity_distance);

        measure_step = 0;
        String[] permissions = {};
        if (ContextCompat.checkSelfPermission(this, ByteStrings.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, permissions, 5);
        }

        eyeHeightView = findViewById(ResourceIds.eye_height_text);
        resultView    = findViewById(ResourceIds.result_text);
        liveAngleText = findViewById(ResourceIds.angle_text);
        measureButton = findViewById(ResourceIds.measure_button);
        cameraContainer = findViewById(ResourceIds.camera_container);
        modeText = findViewById(ResourceIds.mode_text);

        resetButton = findViewById(ResourceIds.reset_button);

        finishButton = findViewById(ResourceIds.back_image);

        // getPref returns an Object here, hence the cast; 150 is used when nothing is stored.
        eyeHeight = (int) AppUtils.getPref(this, ByteStrings.decode(new byte[]{}, new byte[]{}), 150);
        eyeHeightView.setText(eyeHeight + ByteStrings.decode(new byte[]{}, new byte[]{}));

        sensorManager = (SensorManager) getSystemService(ByteStrings.decode(new byte[]{}, new byte[]{}));
        // TYPE_ORIENTATION reports azimuth, pitch and roll in degrees, and values[1], the pitch,
        // is the only element read below.
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

        // A stored flag that defaults to true is set to false once it reads true; nothing else in
        // this class reads it.
        if ((Boolean) AppUtils.getPref(this, ByteStrings.decode(new byte[]{}, new byte[]{}), true)) {
            AppUtils.putPref(this, ByteStrings.decode(new byte[]{}, new byte[]{}), false);
        }

        measureButton.setOnClickListener(new DistanceClickListener(this));
        updateActionLabel();

        eyeHeightView.setOnClickListener(new HeightInputOpener(this));
        resetButton.setOnClickListener(new ResetClickListener(this));
        finishButton.setOnClickListener(new FinishClickListener(this));
    }

    /**
     * Shows one of two texts for the two states; any other value leaves modeText unchanged.
     */
    public final void updateActionLabel() {
        switch (measureState) {
            case idle:
                modeText.setText(ByteStrings.decode(new byte[]{}, new byte[]{}));
                break;
            case measure:
                modeText.setText(ByteStrings.decode(new byte[]{}, new byte[]{}));
                break;
        }
    }

    /**
     * Re-reads the stored eye height; onResume calls it so a value stored while the screen was
     * paused shows up.
     */
    public void refreshEyeHeight() {
        eyeHeight = (int) AppUtils.getPref(this, ByteStrings.decode(new byte[]{}, new byte[]{}), 150);
        eyeHeightView.setText(eyeHeight + ByteStrings.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the camera lets the device reuse it, and clearing the field makes onResume
        // open a fresh one.
        if (camera != null) {
            camera.release();
            camera = null;
        }
        // Stops events while paused; onResume registers again.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshEyeHeight();
        // Drops the previous preview so repeated resumes don't stack several previews in the
        // container.
        cameraContainer.removeAllViews();
        if (ContextCompat.checkSelfPermission(this, ByteStrings.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            if (this.camera == null) {
                Camera c;
                try {
                    // Opening can throw, for example when another app holds the camera; the catch
                    // leaves c null and skips the parameter setup.
                    c = Camera.open();
                } catch (Exception e) {
                    c = null;
                    e.printStackTrace();
                }
                if (c != null) {
                    try {
                        // Turns the preview 90 degrees for portrait; a failure while setting
                        // parameters is ignored and the camera is still kept.
                        c.setDisplayOrientation(90);
                        Camera.Parameters parameters = c.getParameters();
                        parameters.setFocusMode(ByteStrings.decode(new byte[]{}, new byte[]{}));
                        c.setParameters(parameters);
                    } catch (Exception e) {
                        // ignore
                    }
                }
                this.camera = c;
            }

            CameraPreview cameraPreview = new CameraPreview(this, this.camera);
            cameraContainer.addView(cameraPreview);
        }
        // SENSOR_DELAY_UI delivers events at a rate suited to updating the interface.
        sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        tiltAngle = Math.abs(sensorEvent.values[1]);
        // angleText, which both presses capture, therefore lags the true tilt by up to four
        // events, and it stays null until the first event arrives.
        if (sampleCount % 5 == 0) {
            angleText = String.format(Locale.CHINA, ByteStrings.decode(new byte[]{}, new byte[]{}), tiltAngle);
            liveAngleText.setText(ByteStrings.decode(new byte[]{}, new byte[]{})
                    + String.format(Locale.CHINA, ByteStrings.decode(new byte[]{}, new byte[]{}), tiltAngle));
        }
        sampleCount++;
        rawPitch = sensorEvent.values[1];
        if (measure_step == 0) {
            // Runs only while measure_step is 0, so after the first press tanScale keeps the value
            // it had at that moment.
            tanScale = (eyeHeight - 12) / Math.tan(Math.toRadians(90.0d - Math.abs(rawPitch)));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * The first press measures and shows a distance; the second press computes the second figure
     * and opens the result screen, so the presses alternate.
     */
    public void onMeasureClicked(View view) {
        if (measureState == idle) {
            measureState = measure;
            updateActionLabel();
            // Worked example: eyeHeight 150 and tilt 45 give 150, shown as 1.5; tilt 135 gives
            // -150, which the next line makes positive.
            float distCm = (float) (eyeHeight * Math.tan(Math.PI * tiltAngle / 180.0));
            this.distanceFloat = distCm < 0 ? -distCm : distCm;
            String distText = ByteStrings.decode(new byte[]{}, new byte[]{})
                    + String.format(Locale.CHINA, ByteStrings.decode(new byte[]{}, new byte[]{}), distanceFloat / 100.0F)
                    + ByteStrings.decode(new byte[]{}, new byte[]{});
            resultView.setText(distText);
            measuredAngle = angleText;
            // The frozen tanScale is stored truncated to an int, with a suffix.
            extraText = (int) tanScale + ByteStrings.decode(new byte[]{}, new byte[]{});
            measure_step = 1;

        } else if (measureState == measure) {
            measureState = idle;
            updateActionLabel();
            double dist;
            double absPitch = Math.abs(rawPitch);
            // Pitch above 90 takes the added-angle formula; pitch from 0 to 90 takes the
            // subtraction below.
            if (absPitch < 0 || absPitch > 90) {
                if (90 <= absPitch && absPitch <= 180) {
                    // Example: tanScale 138, eyeHeight 150 and pitch 120 give 138 * tan 30 + 138 ≈
                    // 217.7, stored as 217.
                    dist = tanScale * Math.tan(Math.toRadians(absPitch - 90)) + eyeHeight - 12.0;
                } else if (absPitch == 90) {
                    dist = (eyeHeight - 12);
                } else {
                    dist = 0;
                }
            } else {
                // Example: tanScale 138 and pitch 60 give 138 - 138 / 1.732 ≈ 58.3, stored as 58;
                // at pitch 0 the tangent is 0, the result is negative infinity and the int cast
                // gives Integer.MIN_VALUE.
                dist = (eyeHeight - 12) - tanScale / Math.tan(Math.toRadians(absPitch));
            }
            // The cast truncates toward zero before the suffix is appended.
            measuredDistance = (int) dist + ByteStrings.decode(new byte[]{}, new byte[]{});

            savedAngle = angleText;

            // Five strings keyed by name; DistanceDataActivity reads them back by key from the
            // extra set on the Intent.
            Bundle data = new Bundle();
            data.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), "" + eyeHeight);
            data.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), measuredDistance);
            data.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), savedAngle);
            data.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), measuredAngle);
            data.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), extraText);

            Intent intent = new Intent(this, DistanceDataActivity.class);
            intent.putExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), data);
            startActivity(intent);
            // Lets onSensorChanged track tanScale again for the next measurement.
            measure_step = 0;
        }
    }
}
