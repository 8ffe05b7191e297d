/*
 * Closes streams while swallowing any exception from close or flush, and drains a stream into a
 * byte array. Every close variant funnels into closeQuietly, so a null argument is simply skipped.
 */
package sdk.util.io.stream;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

/**
 * Closing streams without throwing, and reading a stream to its end.
 */
public final class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeInputQuietly(InputStream in) {
        closeQuietly(in);
    }

    public static void closeReader(Reader reader) {
        closeQuietly(reader);
    }

    public static void closeOutputQuietly(OutputStream out) {
        if (out != null) {
            try {
                // The flush runs before the close so buffered bytes still get written, and a
                // failed flush does not stop the close.
                out.flush();
            } catch (Exception ignored) {
            }
        }
        closeQuietly(out);
    }

    public static void closeOutputStream(OutputStream out) {
        closeOutputQuietly(out);
    }

    public static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Only the n bytes just read are copied, so a short read of 100 bytes never appends stale
        // buffer contents.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
