/*
 * Shows a legacy Camera preview in a SurfaceView that registers itself as its own holder callback.
 * The camera comes in through the constructor. Once the surface exists, the preview is attached
 * and started, and each size change stops the preview and restarts it on the same holder. Surface
 * teardown does nothing here.
 */
package pelverio;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera mCamera = null;
    public SurfaceHolder mHolder = null;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;

        /**
         * 设置SurfaceHolder，这里设置了该holder的回调函数为类CameraPreview的回调函数，
         * 且类CameraPreview实现了接口SurfaceHolder.Callback
         */
        mHolder = getHolder();
        mHolder.addCallback(this);
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mHolder.getSurface() == null) {
            //判断SurfaceHolder中是否封装了Surface
            return;
        }

        // Stopping first lets setPreviewDisplay run while the preview is idle. A failure to stop
        // is only printed, and the restart below still runs.
        try {
            // 停止预览Camera的图像
            mCamera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取SurfaceView的宽和高
        int surface_width = width;
        int surface_height = height;

        // Logs the new size under an empty tag; the values are not used for anything else.
        Log.i("", "" + surface_width);
        Log.i("", "" + surface_height);

        try {
            // 设置预览Camera的输出到之前获取的SurfaceView
            mCamera.setPreviewDisplay(mHolder);
            // 启动预览
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Errors while attaching or starting are printed and swallowed, so a failure leaves
            // the view without a preview rather than crashing.
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
