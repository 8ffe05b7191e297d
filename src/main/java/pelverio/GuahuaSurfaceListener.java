/*
 * Starts the GuahuaActivity camera once its TextureView surface exists. The enabled flag is set
 * through the static setter before openCamera runs. Size changes and frame updates are ignored.
 */
package pelverio;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.brilaria.template.tools.ui.GuahuaActivity;

public class GuahuaSurfaceListener implements TextureView.SurfaceTextureListener {
    public final GuahuaActivity activity;

    public GuahuaSurfaceListener(GuahuaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        GuahuaActivity.setCameraEnabled(activity, true);
        activity.openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself when it is
        // destroyed.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
