/*
 * Gets one image in one of three ways and passes it on to CameraScanActivity. The image can be a
 * shot from the back camera saved to the cache dir, a gallery pick, or a uri already in the
 * launching intent's data. Every path ends in openCrop, which forwards the uri together with the
 * incoming config and url, then finishes this screen. The camera is opened in onCreate, shown
 * through CameraPreview and released in onDestroy. Granting the camera permission recreates the
 * activity so the camera is opened again.
 */
package defPackage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import app.client.core.main.module.ui.CameraPreview;
import entry.CameraLauncher;
import fenbetro.fun.xm.R;
import trade.intelligence.scanning.matrix.scan.camera.CameraConfig;

/**
 * The camera screen: takes a picture with the device camera (android.hardware.Camera), or takes one
 * picked from the gallery or handed in as the intent's data, and passes it to {@link CameraScanActivity}
 * with the scan config and url.
 */
public class CameraActivity extends Activity {

    /**
     * openCrop forwards both extras to CameraScanActivity under these same keys.
     */
    public static final String EXTRA_CONFIG = "camera_config";
    public static final String EXTRA_URL = "camera_url";
    public static final CameraLauncher launcher = CameraLauncher.instance;
    /**
     * Request codes keep the gallery result apart from the permission result.
     */
    private static final int REQUEST_PICK = 11;
    private static final int REQUEST_CAMERA = 12;

    private Camera camera;
    private boolean capturing;
    private CameraConfig config;
    private String url;

    public static void start(Activity activity, CameraConfig config, String url) {
        launcher.launch(activity, config, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves config or url null, and the null is forwarded as is.
        config = (CameraConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        url = getIntent().getStringExtra(EXTRA_URL);
        // A uri in the intent skips the camera UI entirely and goes straight to the scan screen.
        if (getIntent().getData() != null) {
            openCrop(getIntent().getData());
            return;
        }
        // Asks only on a fresh start, not when the activity is rebuilt from saved state, so the
        // prompt is not repeated. Camera.open below is still attempted while the request is
        // pending.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && savedInstanceState == null) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
        FrameLayout root = new FrameLayout(this);
        try {
            // Camera.open throws RuntimeException when the camera is busy or blocked. It returns
            // null when there is no back camera, so both cases end with camera null.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera != null) {
            root.addView(new CameraPreview(this, camera));
        } else {
            Toast.makeText(this, R.string.scan_camera_unavailable, Toast.LENGTH_SHORT).show();
        }
        LinearLayout bar = new LinearLayout(this);
        Button shoot = new Button(this);
        shoot.setText(R.string.scan_camera_shoot);
        // The shutter is disabled without a camera, but the album button always works.
        shoot.setEnabled(camera != null);
        shoot.setOnClickListener(v -> takePicture());
        Button album = new Button(this);
        album.setText(R.string.scan_camera_album);
        album.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK));
        bar.addView(shoot);
        bar.addView(album);
        // -2 is WRAP_CONTENT for both width and height.
        root.addView(bar, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    private void takePicture() {
        // capturing blocks a second takePicture before the first callback arrives. It is reset
        // only on a write failure, because on success the activity finishes.
        if (camera == null || capturing) return;
        capturing = true;
        camera.takePicture(null, null, (data, cam) -> {
            // A timestamp in the name keeps repeated shots from overwriting each other.
            File file = new File(getCacheDir(), "scan_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (Exception e) {
                // After a failed write, the preview is restarted so the user can shoot again.
                cam.startPreview();
                capturing = false;
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            openCrop(Uri.fromFile(file));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no uri, leaves the screen as it is.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            openCrop(data.getData());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was interrupted, hence the length check.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Recreating runs onCreate again, and Camera.open is retried now that permission is
            // held.
            recreate();
        }
    }

    private void openCrop(Uri uri) {
        Intent intent = new Intent(this, CameraScanActivity.class);
        intent.putExtra(CameraScanActivity.EXTRA_IMAGE_URI, uri);
        intent.putExtra(EXTRA_CONFIG, config);
        intent.putExtra(EXTRA_URL, url);
        startActivity(intent);
        // Finishing means back from the scan screen does not return here, and onDestroy frees the
        // camera.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releasing lets other apps open the camera; the field is cleared so a release never runs
        // twice.
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }
}
