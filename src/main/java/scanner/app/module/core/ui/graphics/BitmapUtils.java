package scanner.app.module.core.ui.graphics;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

/** Bitmap helpers of the scan screens. */
public final class BitmapUtils {

    /** Turns the bitmap as an EXIF orientation tells (6 = a quarter turn right). */
    public static Bitmap rotate(Bitmap bitmap, int orientation) {
        // EXIF values other than the three turns, flips included, return the same bitmap object,
        // not a copy.
        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
            case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
            case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
            default: return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filter true smooths the turned pixels; 90 and 270 swap width and height, e.g. 400x300
        // becomes 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
