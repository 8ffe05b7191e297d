/*
 * Turns device sensor readings into a spirit-level display. sensorManager is obtained in
 * initLogic; listeners for the accelerometer, magnetic field and orientation sensors are
 * registered in onResume and removed in onPause. Every fifth orientation event refreshes the angle
 * texts and the two disabled seek bars, while accelerometer and magnetic events refresh cached
 * vectors. After each event of any type the rotation matrix and orientation are recomputed from
 * those vectors and passed to levelView.
 */
package org.brilaria.template.tools.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.main.tools.R;

import java.text.DecimalFormat;

import app.mobile.core.main.util.ByteStrings;

import base.BaseActivity;

import org.brilaria.template.tools.custom.CustomTitleBar;
import org.brilaria.template.tools.custom.LevelView;
import org.brilaria.template.tools.custom.VerticalSeekBar;

public class SpiritActivity extends BaseActivity implements SensorEventListener {

    public SensorManager sensorManager;
    /**
     * Counts orientation events only; the display updates when the count is a multiple of 5, so
     * events 0, 5, 10 and so on refresh it.
     */
    public int sampleCount = 0;// 方向传感器回调计数，每5次刷新一次显示
    public final float[] accelerometerValues = new float[3];// 加速度
    public final float[] magneticValues = new float[3];// 磁场
    /**
     * Azimuth, pitch and roll in radians, as written by getOrientation.
     */
    public final float[] orientation = new float[3];// 解析得到的方向
    /**
     * Nine entries hold the 3x3 rotation matrix filled by getRotationMatrix.
     */
    public final float[] rotationMatrix = new float[9];// 旋转矩阵
    public LevelView levelView; // 水平仪视图
    public TextView pitchText; // 仰角
    public TextView rollText; // 倾斜角
    public VerticalSeekBar pitchBar; // 仰角条
    public AppCompatSeekBar rollBar; // 倾斜角条

    @Override
    public int getLayoutId() {
        return R.layout.layout_spirit;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean needsEventBus() {

        return true;
    }

    @Override
    public void initView() {
        CustomTitleBar titleBar = findViewById(R.id.idTextView);
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        levelView = findViewById(R.id.idLoadingBar);
        ImageView levelAnimIV = findViewById(R.id.idSeekBar);
        rollText = findViewById(R.id.idToolbar);
        pitchText = findViewById(R.id.idTabLayout);
        pitchBar = findViewById(R.id.idPitchBar);
        rollBar = findViewById(R.id.idRollBar);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check skips unregistering while sensorManager has not been set.
        if (null != sensorManager) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Listeners are registered only once initLogic has set sensorManager; all three share this
        // activity and are told apart by sensor type in onSensorChanged.
        if (null != sensorManager) {
            sensorManager.registerListener(this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);

            sensorManager.registerListener(this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                    SensorManager.SENSOR_DELAY_NORMAL);

            sensorManager.registerListener(this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                    SensorManager.SENSOR_DELAY_NORMAL);

        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 判断当前是加速度传感器还是地磁传感器
        if (event == null) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION){
            if (sampleCount % 5 == 0) {
                DecimalFormat decimalFormat = new DecimalFormat();

                decimalFormat.applyPattern(ByteStrings.decode(new byte[]{},new byte[]{}));
                // The orientation sensor reports degrees; the roll text shows the absolute value
                // of values[2] and the pitch text that of values[1].
                String strPitch = decimalFormat.format(Math.abs(event.values[2]));
                rollText.setText(strPitch + ByteStrings.decode(new byte[]{},new byte[]{}));

                String strPResult = decimalFormat.format(Math.abs(event.values[1]));
                pitchText.setText(strPResult + ByteStrings.decode(new byte[]{},new byte[]{}));

                // 设置seekbar
                pitchBar.setProgress(40 - (int) event.values[1]);
                // Both bars centre on 40, and the float casts truncate toward zero: pitch -12.7
                // gives -12 and pitchBar 40 - (-12) = 52, roll 5.9 gives 5 and rollBar 45.
                rollBar.setProgress((int)event.values[2] + 40);
            }
            // Incremented after the check, so the very first orientation event also updates the
            // display.
            sampleCount++;
        }
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Only the first three values are copied into the cached vector that the matrix
            // computation reads.
            System.arraycopy(event.values, 0, accelerometerValues, 0, accelerometerValues.length);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magneticValues, 0, magneticValues.length);
        }
        // 调用此方法可以获取手机的旋转矩阵，该矩阵用来存放手机姿态的值
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues);
        // The matrix is rebuilt from the latest cached vectors on every event, including
        // orientation events, and getOrientation turns it into angles in radians.
        SensorManager.getOrientation(rotationMatrix, orientation);
        // Roll is negated and passed with pitch, both in radians, unlike the degree values shown
        // in the texts.
        levelView.setTheta(-orientation[2], orientation[1]);

    }

    @Override
    public void initLogic() {
        // The system service result is cast to SensorManager; onResume registers listeners only
        // after this assignment.
        sensorManager = (SensorManager) current.getSystemService(ByteStrings.decode(new byte[]{},new byte[]{}));

        // Bars start at 0 and are disabled, so only sensor events move them, not touch.
        pitchBar.setProgress(0);
        pitchBar.setEnabled(false);
        rollBar.setProgress(0);
        rollBar.setEnabled(false);
    }


}
