// Stand-in for com.zxy.tiny.Tiny of the Tiny image compression library (com.zxy.android:tiny, not served
// by Maven Central), under the shortened names the app calls: Tiny.tteeist are the bitmap options,
// source(bitmap).tteeist() gives the compressor (stc.pelverio.tteeist.tota.tteeist).
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;

public final class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    private Application application;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Source source(Bitmap bitmap) {
        return new Source(bitmap);
    }

    /** Options of a bitmap compression: JPEG quality and the longest side kept. */
    public static class tteeist {
        public int quality = 76;
        public int maxSide = 1920;
    }

    public static final class Source {
        private final Bitmap bitmap;

        Source(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public stc.pelverio.tteeist.tota.tteeist tteeist() {
            return new stc.pelverio.tteeist.tota.tteeist(bitmap);
        }
    }
}
