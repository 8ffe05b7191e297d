/*
 * Reads a whole stream into a byte array, either as raw bytes, inflated or gunzipped. Each helper
 * returns null instead of throwing when reading fails.
 */
package app.core.sdk.base.net.api;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import sdk.util.io.stream.IoUtils;
import app.mobile.core.main.util.ByteStrings;

public class StreamUtils {
    public static byte[] readAllBytes(InputStream s) {


        ByteArrayOutputStream baos = null;
        try {
            // available() only sizes the buffer's starting capacity; the loop ends when read
            // returns 0 or -1.
            baos = new ByteArrayOutputStream(s.available());
            int read = 0;
            byte[] buf = new byte[8000];

            while ((read = s.read(buf)) > 0) {
                baos.write(buf, 0, read);
            }

            baos.flush();
            return baos.toByteArray();
        } catch (Exception e) {

            return null;

        } finally {
            IoUtils.closeQuietly(null);
            IoUtils.closeQuietly(null);
            IoUtils.closeOutputStream(baos);
        }

    }

    public static byte[] readDeflate(InputStream stream) {

        InflaterInputStream iis = null;
        BufferedReader ir = null;

        try {
            // Inflater(true) expects raw deflate data with no zlib header or checksum.
            iis = new InflaterInputStream(stream, new Inflater(true));
            // The inflated bytes are decoded as text with the platform default charset; readLine
            // drops line terminators, so the lines are joined without them and then re-encoded
            // with the decoded charset name.
            ir = new BufferedReader(new InputStreamReader(iis));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = ir.readLine()) != null) {
                sb.append(line);
            }

            return sb.toString().getBytes(ByteStrings.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(null);
            IoUtils.close(iis);
            IoUtils.closeReader(ir);
        }
    }

    public static byte[] readGzip(InputStream stream) {

        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream s = null;
        try {
            // The constructor reads the gzip header right away, so input that is not gzip fails
            // here and the method returns null.
            gzipInputStream = new GZIPInputStream(stream);
            s = new ByteArrayOutputStream(gzipInputStream.available());

            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = gzipInputStream.read(buffer, 0, buffer.length)) != -1) {
                s.write(buffer, 0, len);
            }
            s.flush();
            return s.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {

            IoUtils.close(gzipInputStream);
            IoUtils.closeOutputStream(s);
        }
    }
}
