// Stand-in for the bitmap compressor of the Tiny image compression library (see com.zxy.tiny.Tiny), under
// the shortened names the app calls: cl(options) sets the options, sii(callback) compresses and answers.
package stc.pelverio.tteeist.tota;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

import com.zxy.tiny.Tiny;

public final class tteeist {

    public interface Callback {
        void callback(boolean isSuccess, Bitmap bitmap, Throwable t);
    }

    private final Bitmap source;
    private Tiny.tteeist options = new Tiny.tteeist();

    public tteeist(Bitmap source) {
        this.source = source;
    }

    public tteeist cl(Tiny.tteeist options) {
        if (options != null) this.options = options;
        return this;
    }

    /** Scales the bitmap down to the longest side of the options and re-encodes it as JPEG. */
    public void sii(Callback callback) {
        try {
            Bitmap bitmap = source;
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (side > options.maxSide) {
                float scale = options.maxSide / (float) side;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, out);
            byte[] data = out.toByteArray();
            callback.callback(true, BitmapFactory.decodeByteArray(data, 0, data.length), null);
        } catch (Throwable t) {
            callback.callback(false, null, t);
        }
    }
}
