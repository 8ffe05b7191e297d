/*
 * File, stream and digest helpers that report failure by swallowing it, returning null or -1, or
 * throwing IOException only where a caller must know. copyFile builds on copyStream and
 * closeQuietly, and the hash methods build on MD5 through DeviceInfoUtils.toHexString.
 */
package hera.util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Stream, file and digest helpers of the crash store. */
public final class HeraUtils {

    /** Copies the input into the output and closes the input; failures end the copy. */
    public static void copyStream(InputStream in, OutputStream out) {
        byte[] buffer = new byte[8192];
        try {
            int n;
            // A read of -1 at end of stream ends the loop; the output stream is never flushed or
            // closed here, so the caller still owns it.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException ignored) {
        } finally {
            // The input is closed even after a read or write error, which the catch above has
            // already swallowed.
            closeQuietly(in);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Only an IOException is swallowed; a RuntimeException from close still reaches the
            // caller.
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** Deletes a file, or a directory with all it holds. */
    public static void deleteDirectory(File file) throws IOException {
        // listFiles returns null for a plain file, which ends the recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        // A path that no longer exists counts as deleted and throws nothing.
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    public static void copyFile(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // Opening the output creates or empties the target before the source is opened. A read or
        // write error inside copyStream is swallowed, so this can return normally after a partial
        // copy.
        FileOutputStream out = new FileOutputStream(to);
        try {
            copyStream(new FileInputStream(from), out);
        } finally {
            closeQuietly(out);
        }
    }

    public static String hash(String text) {
        // A null text gives null rather than a digest of nothing.
        return text == null ? null : hashBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String hashFile(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    digest.update(buffer, 0, n);
                }
            } finally {
                closeQuietly(in);
            }
            return DeviceInfoUtils.toHexString(digest.digest());
        } catch (Exception e) {
            // Any failure, such as a missing or unreadable file, yields null.
            return null;
        }
    }

    public static String hashBytes(byte[] bytes) {
        try {
            return DeviceInfoUtils.toHexString(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            // A null array also ends here and returns null, since the digest fails on it.
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // -1 marks a version that could not be read.
            return -1;
        }
    }
}
