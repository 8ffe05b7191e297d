/*
 * Runs a back-camera preview in a TextureView and lets one button toggle between freezing it with
 * a still capture and restarting it. startCamera builds fresh handlers, picks a back-facing
 * camera, opens it when permission is granted and replaces a JPEG ImageReader. cameraStateCallback
 * then sizes the preview surface and opens a session over the preview and reader surfaces, passing
 * the preview request builder to PreviewSessionCallback. The frozen flag carries the toggle state
 * between clicks, and cameraPending, set through the static setter, decides whether onResume
 * restarts the camera.
 */
package org.brilaria.template.tools.ui;

import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import app.core.base.common.platform.util.ToastUtils;

import sdk.client.core.SdkFacade;

import app.main.tools.R;

import com.tencent.mmkv.MMKV;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import app.mobile.core.main.util.ByteStrings;

import pelverio.AppUtils;
import base.BaseActivity;
import pelverio.ConfirmDialog;
import toolbox.AppStore;
import base.PreviewSessionCallback;
import pelverio.ProtractorSurfaceListener;

import org.brilaria.template.tools.custom.CustomTitleBar;

public class ProtractorActivity extends BaseActivity implements View.OnClickListener {

    public TextureView textureView;

    public TextureView.SurfaceTextureListener surfaceTextureListener;

    public TextView captureButton;//截取图片的button

    public CameraManager cameraManager;//摄像头管理类

    public CameraDevice cameraDevice;

    public CameraCaptureSession captureSession;

    public String cameraId;

    public ImageReader imageReader;

    public Handler backgroundHandler;//建立相机用的Handler

    public HandlerThread backgroundThread;

    public Handler mainHandler;

    /**
     * Maps the display rotation returned by getRotation to the JPEG_ORIENTATION value in degrees
     * used by the still capture; for example a display at ROTATION_90 yields 0 and one at
     * ROTATION_270 yields 180.
     */
    public static SparseIntArray jpegOrientations = new SparseIntArray();

    static {
        jpegOrientations.append(Surface.ROTATION_0, 90);
        jpegOrientations.append(Surface.ROTATION_90, 0);
        jpegOrientations.append(Surface.ROTATION_180, 270);
        jpegOrientations.append(Surface.ROTATION_270, 180);
    }

    /**
     * When true, onResume calls startCamera; in this class it is only written through
     * setCameraPending.
     */
    public boolean cameraPending;

    /**
     * Toggle state for the capture button: false while the preview runs, true after a capture
     * click until the next click restarts the camera.
     */
    public boolean frozen;


    /**
     * Surface over the TextureView's texture, created in onOpened; the preview request and the
     * still capture in onClick both target it, so it must be one of the session outputs.
     */
    public Surface previewSurface;

    public CustomTitleBar titleBar;

    /**
     * Writes the flag on the given activity and returns the same value, so a caller can assign and
     * test it in one expression.
     */
    public static boolean setCameraPending(ProtractorActivity activity, boolean cameraPending) {
        activity.cameraPending = cameraPending;
        return cameraPending;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_protractor;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean needsEventBus() {
        return true;
    }


    /**
     * Called again on each unfreeze and on resume when cameraPending is set, so each step replaces
     * what an earlier call made. When it runs on the main thread, onOpened, posted through
     * mainHandler, can only run after this method returns, by which time the new imageReader whose
     * surface the session uses already exists.
     */
    public final void startCamera() {
        handlerThread();
        try {
            cameraManager = (CameraManager) getSystemService(ByteStrings.decode(new byte[]{},new byte[]{}));
            String[] idList;
            idList = cameraManager.getCameraIdList();
            // With no cameras at all, a toast is shown and the method returns before any camera is
            // opened or reader created.
            if(null == idList || 0 == idList.length) {
                ToastUtils.showToast(SdkFacade.getAppContext(), ByteStrings.decode(new byte[]{},new byte[]{}), 0);
                return;
            }
            // Each back-facing id overwrites cameraId, so with several back cameras the last one
            // listed is used; with none, cameraId keeps its earlier value.
            for(int i=0;i< idList.length;i++){
                String id=idList[i];
                CameraCharacteristics characteristics=cameraManager.getCameraCharacteristics(id);
                int faceDirection=characteristics.get(CameraCharacteristics.LENS_FACING).intValue();
                if(faceDirection==CameraCharacteristics.LENS_FACING_BACK){
                    cameraId=id;
                }
            }
            // Without the permission granted, nothing is opened and no state callback follows, but
            // the reader below is still replaced.
            int hasCameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, ByteStrings.decode(new byte[]{},new byte[]{}));
            if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                cameraManager.openCamera(cameraId,cameraStateCallback,mainHandler);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        // A reader left by an earlier call is closed before a new one takes its place.
        if (imageReader!=null){
            imageReader.close();
        }
        // Fixed 1080x1920 JPEG output holding at most one image at a time.
        imageReader=ImageReader.newInstance(1080,1920, ImageFormat.JPEG, 1);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {

                // When a frame reaches the reader, the camera is closed and the preview hidden
                // before the frame's bytes are read.
                if (cameraDevice!=null){
                    cameraDevice.close();
                }
                if (textureView!=null){
                    textureView.setVisibility(View.GONE);
                }

                Image image=reader.acquireNextImage();
                // A JPEG image carries its whole encoded data in plane 0; remaining() sizes the
                // array so get copies all of it.
                ByteBuffer buffer=image.getPlanes()[0].getBuffer();
                byte[] data=new byte[buffer.remaining()];
                buffer.get(data);
            }
        },mainHandler);
    }

    /**
     * Receives the opened camera on mainHandler and builds the preview session; every early return
     * below leaves the device open with no session.
     */
    public final CameraDevice.StateCallback cameraStateCallback=new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice=camera;
            try {
                CaptureRequest.Builder captureRequest=null;
                if(camera!=null){
                    captureRequest=camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                }
                SurfaceTexture surfaceTexture=textureView.getSurfaceTexture();
                if (cameraId==null){
                    return;
                }
                CameraCharacteristics characteristics=cameraManager.getCameraCharacteristics(cameraId);

                if (characteristics==null){
                    return;
                }
                StreamConfigurationMap configs = characteristics.get(
                        CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (configs == null) {
                    return ;
                }
                Size[] previewSizeArray = configs.getOutputSizes(SurfaceTexture.class);
                if (previewSizeArray == null) {
                    return ;
                }
                List<Size> previewSizes = Arrays.asList(previewSizeArray);
                // Picks a preview size from the sizes the camera supports for SurfaceTexture
                // output, given the screen width and height in pixels.
                final Size previewSize=AppUtils.chooseOptimalSize(
                        true,
                        getResources().getDisplayMetrics().widthPixels,
                        getResources().getDisplayMetrics().heightPixels,
                        previewSizes
                );
                if (previewSize == null) {
                    return ;
                }
                // Sizes the texture's buffers to the chosen preview size before a Surface is
                // wrapped around it.
                surfaceTexture.setDefaultBufferSize(
                        previewSize.getWidth(),
                        previewSize.getHeight());
                previewSurface = new Surface(surfaceTexture);
                if (captureRequest!=null){

                    captureRequest.addTarget(previewSurface);

                    // Both surfaces are listed because any surface a later request targets must be
                    // a session output; the session callbacks, given the preview builder, run on
                    // backgroundHandler.
                    cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()),new PreviewSessionCallback(ProtractorActivity.this,captureRequest),backgroundHandler);
                }

            }catch (Exception e){

            }
        }

        // On disconnect the stored device is closed and cleared, so onClick skips captures until
        // the camera is reopened.
        @Override
        public void onDisconnected(CameraDevice camera) {
            if (cameraDevice!=null){
                cameraDevice.close();
                cameraDevice=null;
            }
        }

        @Override
        public void onError(CameraDevice camera, int error) {

        }
    };

    /**
     * Quits any earlier background thread after its queued work, then starts a new one;
     * backgroundHandler runs on the new thread's looper and mainHandler on the main looper.
     */
    private void handlerThread(){
        if (backgroundThread!=null){
            backgroundThread.quitSafely();
        }
        backgroundThread = new HandlerThread(ByteStrings.decode(new byte[]{},new byte[]{}));
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        mainHandler = new Handler(getMainLooper());
    }

    @Override
    public void initView() {
        textureView=findViewById(R.id.idTimePicker);
        captureButton=findViewById(R.id.idCaptureButton);
        titleBar = findViewById(R.id.idTitleBar);
        surfaceTextureListener = new ProtractorSurfaceListener(this);

        captureButton.setOnClickListener(this);
        textureView.setSurfaceTextureListener(surfaceTextureListener);

        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelp(v);
            }
        });
    }

    public void showHelp(View view){
        ConfirmDialog helpDialog = new ConfirmDialog(current);
        helpDialog.show();
    }

    @Override
    public void onClick(View v) {
        // A null view yields a null id, which the check below treats as no match.
        Integer id= v!=null?v.getId():null;
        if (id!=null&&id==captureButton.getId()) {
            // A still capture is taken only when both the device and session exist, but the screen
            // is marked frozen either way; the next click restarts the camera.
            if(!frozen) {
                if(null != cameraDevice) {
                    if(null != captureSession) {
                        try {
                            CaptureRequest.Builder request = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);

                            request.addTarget(previewSurface);
                            request.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                            request.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                            // For example, a display at ROTATION_0 sets the JPEG orientation to 90
                            // degrees.
                            request.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientations.get(getWindowManager().getDefaultDisplay().getRotation()));

                            CaptureRequest finalRequest = request.build();
                            // The repeating preview is stopped and in-flight captures dropped
                            // before the single still request is sent.
                            captureSession.stopRepeating();
                            captureSession.abortCaptures();
                            captureSession.capture(finalRequest, null, backgroundHandler);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                frozen = true;
                captureButton.setText(ByteStrings.decode(new byte[]{},new byte[]{}));
            }else{
                Log.i(ByteStrings.decode(new byte[]{},new byte[]{}), ByteStrings.decode(new byte[]{},new byte[]{}));
                // Below API 21 the click does nothing and the screen stays frozen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startCamera();
                    frozen = false;
                    captureButton.setText(ByteStrings.decode(new byte[]{},new byte[]{}));
                }
            }
        }
    }

    /**
     * Releases the device, session, reader and background thread after the base class teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraDevice!=null){
            cameraDevice.close();
        }
        if (captureSession!=null){
            captureSession.close();
        }
        if (imageReader!=null){
            imageReader.close();
        }
        if (backgroundThread!=null){
            backgroundThread.quitSafely();
        }
    }

    /**
     * Closes the device and session before the base pause; onResume reopens the camera only if
     * cameraPending is set.
     */
    @Override
    public void onPause() {
        if (cameraDevice!=null){
            cameraDevice.close();
        }
        if (captureSession!=null){
            captureSession.close();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraPending){
            startCamera();
        }
    }

    @Override
    public void initLogic() {
        String key = ByteStrings.decode(new byte[]{},new byte[]{});
        MMKV mmkv = AppStore.mmkv;
        // The stored flag reads as true when no value exists, so the help dialog shows in that
        // case; false is then written through AppUtils.putMmkvValue.
        Boolean data = mmkv.decodeBool(key, true);
        if (data){
            ConfirmDialog helpDialog = new ConfirmDialog(current);
            helpDialog.show();
        }
        Boolean false1= false;
        AppUtils.putMmkvValue(ByteStrings.decode(new byte[]{},new byte[]{}), false1);

    }

}
