/*
 * Process-wide holder for the current scan image, its key or base64 text, a cache path, a logo
 * bitmap and copy text. Every value lives in a static field, so the instance setters reached
 * through INSTANCE and the static accessors read and write the same state. Whatever was set last
 * is what any caller sees.
 */
package lti.ioadisnf.tteeist.tteeist.oinot.image;

import android.graphics.Bitmap;

public final class ImageCache {
    /**
     * Strings start empty and bitmaps null until a setter runs; setBase64 and setCacheKey both
     * write this key.
     */
    public static String cacheKey = "";
    public static Bitmap cacheBitmap = null;
    public static String cachePath = "";
    public static Bitmap logoBitmap = null;
    public static String copyText = "";
    public static final ImageCache INSTANCE;

    static {
        ImageCache cache = new ImageCache();
        INSTANCE = cache;
    }

    public static String getCacheKey() {
        return cacheKey;
    }

    public final void setCacheKey(String str) {
        cacheKey = str;
    }

    public final Bitmap getCacheBitmap() {
        return cacheBitmap;
    }

    public final void setCacheBitmap(Bitmap bitmap) {
        cacheBitmap = bitmap;
    }

    public final String getCachePath() {
        return cachePath;
    }

    public final void setCachePath(String str) {
        cachePath = str;
    }

    public final String getCopyText() {
        return copyText;
    }

    public final void setCopyText(String text) {
        copyText = text;
    }

    public final Bitmap getLogoBitmap() {
        return logoBitmap;
    }

    public final void setLogoBitmap(Bitmap bitmap) {
        logoBitmap = bitmap;
    }

    // The scan screens' accessors: the cropped picture (source), the picture in recognition and its base64.
    public static Bitmap getSourceBitmap() {
        return logoBitmap;
    }

    /**
     * getBitmap, currentBitmap and getCachedBitmap all return the field that setBitmap and
     * setCacheBitmap write.
     */
    public static Bitmap getBitmap() {
        return cacheBitmap;
    }

    public static Bitmap currentBitmap() {
        return cacheBitmap;
    }

    public static Bitmap getCachedBitmap() {
        return cacheBitmap;
    }

    public static void setBitmap(Bitmap bitmap) {
        cacheBitmap = bitmap;
    }

    public static void setBase64(String base64) {
        cacheKey = base64;
    }
}
