/*
 * Measures a height from the phone's tilt over a live camera preview, in two taps. onCreate binds
 * the views, loads the stored base distance and the orientation sensor, and wires the buttons.
 * onResume re-reads the distance, rebuilds the preview and registers for sensor events; onPause
 * undoes this by releasing the camera and unregistering. onSensorChanged keeps pitchAngle current
 * and onMeasureClick reads it. The first tap turns the angle and base distance into a height; the
 * second adds a further length from a new angle and starts ResultDetailActivity with all the
 * texts.
 */
package defPackage;

import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import app.core.main.module.res.LayoutIds;
import lib.module.shared.common.ui.LayoutRes;
import app.client.core.main.module.ui.AboutDialog;
import app.client.core.main.module.ui.CameraPreview;
import app.client.core.main.module.ui.NumberInputDialog;
import app.client.core.main.module.ui.Prefs;
import app.mobile.core.main.util.ByteStrings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import vendor.ui.window.style.WindowStyler;

/**
 * 文件名: MeasureActivity
 * 功能: 身高测量主界面（传感器倾角 + 距离输入）
 * 作用: 基于摄像头预览与方向传感器角度计算测量值
 */
public class MeasureActivity extends AppCompatActivity
        implements SensorEventListener {

    /**
     * Measurement step: 0 waits for the first tap and 1 for the second. onMeasureClick moves
     * between them and updateStatus shows the matching prompt; any other value makes both methods
     * do nothing.
     */
    public int measureState;

    public TextView statusView;
    public TextView angleView;

    /**
     * Absolute value of the sensor's second orientation value, taken as degrees by the radian
     * conversion in onMeasureClick. It is written on every sensor event and read only when a tap
     * happens, so each tap uses the latest reading.
     */
    public  float pitchAngle;

    public SensorManager sensorManager = null;
    public Sensor orientationSensor = null;

    /**
     * Counts sensor events so the angle text is refreshed only on counts 0, 5, 10 and so on, one
     * event in five.
     */
    public  int sensorSampleCount;

    /**
     * Formatted angle from the latest refresh; the first tap copies it into savedAngleText and the
     * second into detailAngleText.
     */
    public  String currentAngleText;

    /**
     * Set on the first tap and extended on the second, so the second result is appended after the
     * first in resultView.
     */
    public  String resultText;

    /**
     * First-tap result, |tan(pitch)| times baseDistance; the second tap scales its extra length
     * from this value.
     */
    public float height;

    /**
     * Formatted first-tap height with its suffix, sent to ResultDetailActivity in the bundle.
     */
    public   String heightText = ByteStrings.decode(new byte[]{},
            new byte[]{});
    /**
     * Formatted second-tap total with its suffix, also sent in the bundle.
     */
    public   String detailHeightText = ByteStrings.decode(new byte[]{},
            new byte[]{});

    public String detailAngleText;
    public String savedAngleText;

    public MeasureButtonView measureButton;

    public FrameLayout previewContainer;
    /**
     * Static, so every instance shares it; defaults to 150 and is reloaded from Prefs by
     * loadSettings and refreshDistance.
     */
    public static int  baseDistance = 150;
    /**
     * Static view reference, rebound by each bindViews call and written by loadSettings and
     * refreshDistance.
     */
    public static TextView distanceText;

    public TextView helpView;
    public ImageView closeButton;

    /**
     * Opened lazily by startPreview and released and cleared in onPause, so each resume opens it
     * again.
     */
    public Camera camera = null;

    public   TextView resultView;

    /**
     * Must run after bindViews because it writes distanceText. It also sets sensorManager and
     * orientationSensor, which onResume and onPause use without null checks, so onCreate calls it
     * before either of those can run.
     */
    public void loadSettings() {
        baseDistance = (Integer) Prefs.get(this,
                ByteStrings.decode(
                        new byte[]{},
                        new byte[]{}
                ), 150);
        distanceText.setText(baseDistance +
                 ByteStrings.decode(new byte[]{},
                new byte[]{}));
        sensorManager = (SensorManager) getSystemService(
                ByteStrings.decode(
                        new byte[]{},
                        new byte[]{} ));
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

        // A stored boolean read with default true is written back as false once it is seen true,
        // so later reads see false unless something else stores true again.
        Object flag = Prefs.get(this,
                ByteStrings.decode(
                        new byte[]{},
                        new byte[]{}
                ), true);
        if ((Boolean) flag) {
            Prefs.put(this,
                    ByteStrings.decode(
                            new byte[]{},
                            new byte[]{}
                    ), false);
        }
    }

    /**
     * Resolves every view from the layout set in onCreate, so it must run after setContentView.
     */
    public void bindViews() {
        TextView view = findViewById(LayoutIds.distance_text);
        resultView =  findViewById(LayoutIds.result_text);
        angleView = findViewById(LayoutIds.angle_text);
        measureButton = findViewById(LayoutIds.measure_button);
        previewContainer = findViewById(LayoutIds.preview_container);
        statusView = findViewById(LayoutIds.status_text);
        distanceText = findViewById(LayoutIds.distance_text);
        helpView = findViewById(LayoutIds.help_text);
        closeButton = findViewById(LayoutIds.close_button);
    }

    /**
     * Calls updateStatus once so the state-0 prompt shows before any tap. A confirmed distance
     * dialog re-reads the stored distance through refreshDistance.
     */
    public void setupListeners() {
        measureButton.setOnClickListener( view ->{
            onMeasureClick(view);
        });

        updateStatus();

        distanceText.setOnClickListener(v -> new NumberInputDialog(this) {
            @Override
            public void onConfirm() {
                refreshDistance();
            }
        }.show());
        helpView.setOnClickListener(v -> new AboutDialog(MeasureActivity.this).show());
        closeButton.setOnClickListener(v -> finish());
    }

    /**
     * State 0 shows the first prompt, state 1 the second; any other state leaves the status text
     * unchanged.
     */
    public final void updateStatus() {
        if (measureState == 0) {
            statusView.setText(ByteStrings.decode(
                    new byte[]{},
                    new byte[]{} ));
            return;
        }
        if (measureState != 1) {
            return;
        }
        statusView.setText(ByteStrings.decode(
                new byte[]{},
                new byte[]{} ));
    }

    public void onMeasureClick(View v) {
        String totalText;
        StringBuilder sb;
        String heightValue;
        if (measureState == 0) {
            measureState = 1;
            updateStatus();
            // First tap: degrees to radians, then height = |tan(pitch)| * baseDistance. With pitch
            // 45 and baseDistance 150, tan is 1, height is 150, and 150 / 100 = 1.5 is the value
            // formatted.
            double tan = Math.tan((pitchAngle *  3.141592653589793d) / 180.0f);
            int i = baseDistance;
            float rawHeight = (float)(tan * i);
            // tan is negative when pitch lies between 90 and 180, so the sign is dropped to keep
            // height non-negative.
            if (rawHeight < 0) {
                rawHeight = -rawHeight;
            }
            height = rawHeight;
            sb = new StringBuilder();
            sb.append("");
            sb.append(ByteStrings.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // Locale.CHINA fixes the formatting locale, so the output does not change with the
            // device's own locale.
            heightValue = String.format(Locale.CHINA,
                    ByteStrings.decode(
                            new byte[]{},
                            new byte[]{}
                    ), (float)(height / 100));
            sb.append(heightValue);
            sb.append(
                    ByteStrings.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
            resultText =sb.toString();
            resultView.setText(resultText);
            // Keeps the first tap's angle text for the result bundle, because currentAngleText
            // keeps changing until the second tap.
            savedAngleText = currentAngleText;
            heightText = String.format(Locale.CHINA,
                    ByteStrings.decode(
                            new byte[]{},
                            new byte[]{}
                    ), (float)(height / 100))+
                    ByteStrings.decode(
                            new byte[]{},
                            new byte[]{}
                    );

            return;
        }
        if (measureState != 1) {
            return;
        }
        measureState = 0;
        updateStatus();
        // Second tap: the angle is taken from the vertical, pitch minus 90. With pitch 60 and
        // height 150, tan(-30°) is about -0.577, so the extra length is about 86.6.
        double tan2 = Math.tan((pitchAngle - 90.0f) * 3.141592653589793d / 180.0);
        float currentHeight =  height;
        float extraHeight = (float)(tan2 * currentHeight);
        if (extraHeight < 0) {
            extraHeight = -extraHeight;
        }
        // The base distance, not height, is added here: (150 + 86.6) / 100 gives about 2.37 for
        // the example above.
        float totalHeight = (baseDistance + extraHeight) / 100;
        detailHeightText = String.format(Locale.CHINA,
                ByteStrings.decode(
                        new byte[]{},
                        new byte[]{} ), totalHeight)+ ByteStrings.decode(
                new byte[]{},
                new byte[]{}
        );
        sb = new StringBuilder();
        sb.append(resultText);
        sb.append(ByteStrings.decode(
                new byte[]{},
                new byte[]{}
        ));
        totalText = String.format(Locale.CHINA,
                ByteStrings.decode(
                        new byte[]{},
                        new byte[]{}
                ), totalHeight);
        sb.append(totalText);
        sb.append( ByteStrings.decode(
                new byte[]{},
                new byte[]{}
        ));
        resultText = sb.toString();
        resultView .setText(resultText);

        detailAngleText = currentAngleText;
        // Packs five strings under decoded keys: distance, second-tap total, second-tap angle,
        // first-tap angle and first-tap height. It sends them as one bundle extra, so
        // ResultDetailActivity must read them with the same keys.
        Bundle bundle = new Bundle();
        bundle.putString(

                ByteStrings.decode(
                        new byte[]{},
                        new byte[]{}
                ), "" + baseDistance);
        bundle.putString(

                ByteStrings.decode(
                        new byte[]{},
                        new byte[]{}
                )
                , detailHeightText);
        bundle.putString(

                ByteStrings.decode(
                        new byte[]{},
                        new byte[]{}
                )
                , detailAngleText);
        bundle.putString(

                ByteStrings.decode(
                        new byte[]{},
                        new byte[]{}
                )
                , savedAngleText);
        bundle.putString(

                ByteStrings.decode(
                        new byte[]{},
                        new byte[]{}
                )
                , heightText);
        Intent intent = new Intent(this, ResultDetailActivity.class);
        intent.putExtra(
                ByteStrings.decode(
                        new byte[]{},
                        new byte[]{}
                )
                , bundle);
        startActivity(intent);
        return;

    }



    /**
     * Called from onResume and after the distance dialog confirms, so the label always matches the
     * stored value, default 150.
     */
    public  void refreshDistance() {
        baseDistance = (Integer) Prefs.get(this,
                ByteStrings.decode(
                        new byte[]{},
                        new byte[]{}
                ), 150);
        distanceText.setText(baseDistance +  ByteStrings.decode(
                new byte[]{},
                new byte[]{}
        ));
    }



    /**
     * Opens the default camera with its preview rotated 90 degrees. A failure while setting
     * parameters is swallowed and the opened camera is still returned; a failure to open returns
     * null.
     */
    public final Camera openCamera() {
        try {
            Camera camera = Camera.open();
            try {
                camera.setDisplayOrientation(90);
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFocusMode(
                        ByteStrings.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                camera.setParameters(parameters);
            } catch (Exception ignored) {

            }
            return camera;
        } catch (Exception e) {
            return null;
        }
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * The order matters: the layout before bindViews, bindViews before loadSettings, which writes
     * a view, and both before setupListeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( LayoutRes.activity_measure);
        WindowStyler.applyBaseStyle(this);
        WindowStyler.applyCameraStyle(this);
        requestCameraPermission();
        bindViews();
        loadSettings();
        setupListeners();
    }

    /**
     * Releasing the camera on pause frees it for other apps, and clearing the field makes
     * startPreview open a fresh one on resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) {
            camera.release();
            camera = null;
        }
        sensorManager.unregisterListener(this);
    }

    /**
     * Old previews are removed before adding a new one so that only one stays in the container. A
     * check result of 0 is PERMISSION_GRANTED; the sensor is registered at SENSOR_DELAY_UI rate.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshDistance();
        previewContainer.removeAllViews();
        if (ContextCompat.checkSelfPermission(this,
                ByteStrings.decode(
                        new byte[]{},
                        new byte[]{} )) == 0) {
            startPreview();
        }
        sensorManager.registerListener(this,
                orientationSensor,
                SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * pitchAngle updates on every event, but the texts are reformatted only when the counter is a
     * multiple of 5.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        pitchAngle = Math.abs(event.values[1]);
        if (sensorSampleCount % 5 == 0) {
            currentAngleText = String.format(Locale.CHINA,
                    ByteStrings.decode(
                            new byte[]{},
                            new byte[]{} ), pitchAngle);
            angleView.setText( ByteStrings.decode(
                    new byte[]{},
                    new byte[]{}
            ) + String.format(Locale.CHINA,
                    ByteStrings.decode(
                            new byte[]{},
                            new byte[]{} )
                    ,  pitchAngle));
        }
        sensorSampleCount =(sensorSampleCount + 1);
    }
    /**
     * Reuses a camera that is still open, otherwise opens one, then adds a new preview view bound
     * to it.
     */
    public final void startPreview() {
        if (camera == null) {
            camera = openCamera();
        }
        CameraPreview preview = new CameraPreview(this, camera);
        previewContainer.addView(preview);
    }

    /**
     * A check result of -1 is PERMISSION_DENIED, which triggers a request with request code 5. No
     * result callback is handled here; the permission check in onResume decides whether the
     * preview starts.
     */
    public final void requestCameraPermission() {
        String[] permissions = new String[]{

        };
        if (ContextCompat.checkSelfPermission(this,
                ByteStrings.decode(new byte[]{}, new byte[]{})) == -1) {
            ActivityCompat.requestPermissions(this, permissions, 5);
        }
    }
}
