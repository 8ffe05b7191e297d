/*
 * Compass screen that shows the device heading over a live back-camera preview. OrientationSensor,
 * a shared singleton, feeds azimuth values to onUpdate once startSensing registers this activity
 * as a listener. onResume re-registers its accelerometer listener, onPause stops it, and onDestroy
 * also drops the singleton. When cameraEnabled is set, onResume calls openCamera, and
 * stateCallback then sizes the TextureView buffer and starts a capture session feeding both the
 * preview and a JPEG ImageReader. onPause closes the device, session, reader and camera thread, so
 * each resume builds them again.
 */
package org.brilaria.template.tools.ui;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import app.main.tools.R;
import framework.base.app.res.ColorIds;
import core.ui.common.res.ResourceIds;
import app.core.base.common.platform.util.ToastUtils;
import sdk.client.core.SdkFacade;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import app.mobile.core.main.util.ByteStrings;

import androidx.core.content.ContextCompat;

import pelverio.AppUtils;
import toolbox.BaseActivity;
import pelverio.GuahuaSurfaceListener;
import pelverio.OrientationListener;
import pelverio.OrientationSensor;
import pelverio.PreviewSessionCallback;

import org.brilaria.template.tools.custom.CustomTitleBar;
import org.brilaria.template.tools.custom.GuahuaView;

public class GuahuaActivity extends BaseActivity implements OrientationListener {
    public GuahuaView compassView;
    public TextView degreeView;
    public TextureView textureView;
    public CustomTitleBar titleBar;
    /**
     * Set only through setCameraEnabled. onResume opens the camera only while it is true.
     */
    public boolean cameraEnabled;
    /**
     * cameraHandler runs on cameraThread and receives capture-session callbacks. mainHandler
     * delivers device-state and image callbacks on the main looper.
     */
    public Handler cameraHandler;
    public Handler mainHandler;
    public HandlerThread cameraThread;
    public CameraManager cameraManager;
    public CameraDevice cameraDevice;
    public Surface previewSurface;
    public CameraCaptureSession captureSession;
    public String cameraId;
    public ImageReader imageReader;
    @Override
    public int getLayoutId() {
        return R.layout.activity_guahua;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void initViews() {
        compassView = findViewById(ResourceIds.idCompassView);
        degreeView = findViewById(ResourceIds.idDegreeText);
        textureView = findViewById(ResourceIds.idTimePicker);
        titleBar = findViewById(ResourceIds.idTitleBar);
        textureView.setSurfaceTextureListener(new GuahuaSurfaceListener(this));

        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuahuaActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Beyond unregistering as onPause does, this clears the singleton instance, its context
        // and its listener list, which removes this activity from it.
        if (current != null) {
            OrientationSensor orientationSensor = OrientationSensor.getInstance(current);
            orientationSensor.context = null;
            OrientationSensor.instance = null;
            orientationSensor.stopped = true;
            orientationSensor.listeners.clear();
            SensorManager sensorManager = orientationSensor.sensorManager;
            if (sensorManager != null) {
                sensorManager.unregisterListener(orientationSensor);
            }
        }

        if (cameraDevice != null) {
            cameraDevice.close();
        }

        if (captureSession != null) {
            captureSession.close();
        }
    }

    @Override
    public void onPause() {
        BaseActivity current = this.current;
        if (current != null) {
            OrientationSensor orientationSensor = OrientationSensor.getInstance(current);
            SensorManager sensorManager = orientationSensor.sensorManager;
            if (sensorManager != null) {
                sensorManager.unregisterListener(orientationSensor);
            }
            orientationSensor.stopped = true;
        }

        if (cameraDevice != null) {
            cameraDevice.close();
        }

        if (captureSession != null) {
            captureSession.close();
        }

        // onResume 的 openCamera 会重新创建相机线程和 ImageReader
        if (imageReader != null) {
            imageReader.close();
        }
        if (cameraThread != null) {
            cameraThread.quitSafely();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseActivity baseActivity = current;
        if (baseActivity != null) {
            OrientationSensor orientationSensor = OrientationSensor.getInstance(baseActivity);
            // Unregistering first avoids a double registration. Delay 0 is SensorManager's fastest
            // rate.
            orientationSensor.sensorManager.unregisterListener(orientationSensor);
            orientationSensor.sensorManager.registerListener(orientationSensor, orientationSensor.accelerometer, 0);
            // The smoothed axes restart from zero, and the update runnable is posted again after
            // 50 ms.
            orientationSensor.smoothedX = 0.0;
            orientationSensor.smoothedY = 0.0;
            orientationSensor.smoothedZ = 0.0;
            orientationSensor.stopped = false;
            orientationSensor.handler.postDelayed(orientationSensor.updateRunnable, 50L);
        }

        if (cameraEnabled) {
            openCamera();
        }
    }

    @Override
    public void startSensing() {
        if (current == null) {
            return;
        }

        // Joining the sensor's listeners is what makes onUpdate get called. A false value is also
        // stored under a fixed MMKV key.
        OrientationSensor.getInstance(current).listeners.add(this);
        AppUtils.putMmkvValue(ByteStrings.decode(new byte[]{}, new byte[]{}),false);
    }

    @Override
    public void onUpdate() {
        if (current == null) {
            return;
        }
        // 计算方位角
        int degree = (int) OrientationSensor.getInstance(current).azimuth;
        // 更新界面
        if (-90 < degree && degree < 90) {
            if (degree > 0) {

                compassView.setDegree(degree);
                degreeView.setText(ByteStrings.decode(new byte[]{}, new byte[]{}) + degree + ByteStrings.decode(new byte[]{}, new byte[]{}));
            } else {

                compassView.setDegree(degree + 360);
                degreeView.setText(ByteStrings.decode(new byte[]{}, new byte[]{})  + Math.abs(degree) + ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
        } else if (270 < degree && degree < 450) {
            if (degree <= 360) {
                compassView.setDegree(degree);
                degreeView.setText(ByteStrings.decode(new byte[]{}, new byte[]{}) + (360 - degree) + ByteStrings.decode(new byte[]{}, new byte[]{}));
            } else {
                compassView.setDegree(degree - 360);
                degreeView.setText(ByteStrings.decode(new byte[]{}, new byte[]{}) + (degree - 360) + ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Any other value, such as 180 or -90, leaves the dial where it was and only sets the
            // fixed text.
            degreeView.setText(ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onOpened(CameraDevice cameraDevice) {
            // The device is stored first, because onPause and onDestroy close whatever this field
            // holds.
            GuahuaActivity.this.cameraDevice = cameraDevice;
            try {

                CaptureRequest.Builder builder = null;
                if (GuahuaActivity.this.cameraDevice != null) {
                    builder = GuahuaActivity.this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                }

                SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();

                // Each lookup below must succeed before a session is created. With no camera id,
                // characteristics, stream map or fitting size, previewSurface stays unset and no
                // preview starts.
                if (cameraId != null) {
                    CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                    if (cameraCharacteristics != null) {
                        StreamConfigurationMap streamConfigurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        if (streamConfigurationMap != null) {
                            Size[] previewSizes = streamConfigurationMap.getOutputSizes(SurfaceTexture.class);
                            if (previewSizes != null) {
                                List<Size> sizeList = Arrays.asList(previewSizes);
                                // Picks a SurfaceTexture output size from the screen's pixel width
                                // and height. The texture buffer takes that size before the
                                // Surface wraps it.
                                Size optimalSize = AppUtils.chooseOptimalSize(true, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, sizeList);
                                if (optimalSize != null) {
                                    surfaceTexture.setDefaultBufferSize(optimalSize.getWidth(), optimalSize.getHeight());
                                    previewSurface = new Surface(surfaceTexture);

                                    if (builder != null) {
                                        builder.addTarget(previewSurface);
                                        // The session gets two outputs, the preview Surface and
                                        // the ImageReader surface, but the builder targets only
                                        // the preview. PreviewSessionCallback receives the
                                        // builder.
                                        GuahuaActivity.this.cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()), new PreviewSessionCallback(GuahuaActivity.this, builder), cameraHandler);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            // The field is closed and nulled, so the null checks in onPause and onDestroy skip it
            // afterwards.
            if (GuahuaActivity.this.cameraDevice != null) {
                GuahuaActivity.this.cameraDevice.close();
                GuahuaActivity.this.cameraDevice = null;
            }
        }

        @Override
        public void onError(CameraDevice cameraDevice, int i) {

        }
    };

    public final void openCamera() {
        // Every call makes a new thread and new handlers, and onPause quits the thread.
        cameraThread = new HandlerThread(ByteStrings.decode(new byte[]{}, new byte[]{}));
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        mainHandler = new Handler(getMainLooper());
        try {
            cameraManager = (CameraManager) getSystemService(ByteStrings.decode(new byte[]{}, new byte[]{}));
            String[] cameraIdList = cameraManager.getCameraIdList();
            if (cameraIdList == null || cameraIdList.length == 0) {
                ToastUtils.showToast(SdkFacade.getAppContext(), ByteStrings.decode(new byte[]{}, new byte[]{})  , 0);
                return;
            }
            // 获取后置摄像头ID
            for (int i = 0; i < cameraIdList.length; i++) {
                String id = cameraIdList[i];
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(id);
                Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id;
                }
            }
            // 0 is PackageManager.PERMISSION_GRANTED. Without the permission openCamera is never
            // called, so stateCallback is not triggered.
            if (ContextCompat.checkSelfPermission(this, ByteStrings.decode(new byte[]{}, new byte[]{})) == 0) {
                // 打开相机，参数：CameraId，相机设备状态的回调，执行回调的Handler
                // 要求permission
                cameraManager.openCamera(cameraId, stateCallback, mainHandler);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        // onOpened arrives through mainHandler, so when openCamera runs on the main thread this
        // reader exists before onOpened passes its surface to the session. It holds at most one
        // 1080×1920 JPEG image.
        imageReader = ImageReader.newInstance(1080, 1920, ImageFormat.JPEG, 1);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {

                // When an image arrives, the camera is closed and the preview hidden before the
                // first plane's JPEG bytes are copied into an array.
                if (cameraDevice != null) {
                    cameraDevice.close();
                }
                if (textureView != null) {
                    textureView.setVisibility(View.GONE);
                }

                Image image = reader.acquireNextImage();
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] jpegData = new byte[buffer.remaining()];
                buffer.get(jpegData);

            }
        }, mainHandler);



    }

    /**
     * Sets the flag and returns the value passed in. It takes effect at the next onResume.
     */
    public static boolean setCameraEnabled(GuahuaActivity activity, boolean enabled) {
        activity.cameraEnabled = enabled;
        return enabled;
    }

    @Override
    public int getStatusBarColor() {
        return ColorIds.colorPrimary;
    }
}
