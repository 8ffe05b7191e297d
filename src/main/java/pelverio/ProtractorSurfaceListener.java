/*
 * Starts the ProtractorActivity camera once the TextureView surface is available. The pending flag
 * is set through the static setter before startCamera is called. Size changes and frame updates
 * are ignored.
 */
package pelverio;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.brilaria.template.tools.ui.ProtractorActivity;

public class ProtractorSurfaceListener implements TextureView.SurfaceTextureListener {
    public final ProtractorActivity activity;

    public ProtractorSurfaceListener(ProtractorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        ProtractorActivity.setCameraPending(activity, true);
        activity.startCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false means TextureView does not release the SurfaceTexture itself when it is
        // destroyed.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
