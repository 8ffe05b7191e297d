/*
 * Loads binary resources that may exist both as a bundled asset and as a local file, keeping
 * whichever carries the higher version. openLatest reads a marker byte and an int version from
 * each candidate and returns the winning stream positioned just past that header. loadBuffer then
 * passes that stream to readCompressedBuffer, which reads a size and CRC32 header, inflates the
 * rest and checks it. The static fileResolver, when set, chooses where the local file lives.
 */
package app.common.assets;

import android.content.Context;

import app.base.internal.buffer.HeaderProtector;
import app.tools.io.streams.StreamUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.mobile.core.main.util.ByteStrings;

public class AssetLoader {

    public static void setFileResolver(FileResolver callback) {
        fileResolver = callback;
    }

    /**
     * The size is an unsigned short, so buffers top out at 65535 bytes; header bytes 0x01 0x00
     * mean 256. Inflater(true) expects raw deflate data with no zlib header. A CRC mismatch or any
     * read or inflate error yields null, and closing iis also closes is.
     */
    public static ByteBuffer readCompressedBuffer(InputStream is) {
        InflaterInputStream iis = null;
        try {
            DataInputStream dis = new DataInputStream(is);
            // Header: uncompressed size, then the CRC32 split into two unsigned shorts
            int uncompressedSize = dis.readUnsignedShort();
            long crc32 = ((long) dis.readUnsignedShort() << 16) | dis.readUnsignedShort();

            byte[] buffer = new byte[uncompressedSize];
            iis = new InflaterInputStream(is, new Inflater(true));

            StreamUtils.readFully(iis, buffer);

            CRC32 crc = new CRC32();
            crc.update(buffer);

            if (crc.getValue() != crc32)
                return null;

            return ByteBuffer.wrap(buffer);
        } catch (Exception e) {
            return null;
        } finally {
            StreamUtils.closeQuietly(iis);
        }
    }

    /**
     * If the asset is missing, latestVersion stays 0, so a file wins only at version 1 or higher.
     * An asset without the marker scores -1, so any marked file wins. Both reads consume their
     * header bytes, including a single non-matching first byte.
     */
    public static InputStream openLatest(Context context, String name) {
        InputStream assetStream = null;
        int latestVersion = 0;
        try {
            assetStream = context.getAssets().open(name);
            latestVersion = readVersion(assetStream);
        } catch (Exception ignore) {
        }

        // A resolver may return null, which skips the file check and keeps the asset.
        File file = (fileResolver != null) ? (fileResolver.resolve(context, name)) : context.getFileStreamPath(name);
        if (file != null && file.isFile()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                int version = readVersion(fis);
                if (version > latestVersion) {
                    StreamUtils.closeQuietly(assetStream);
                    return fis;
                }
                StreamUtils.closeQuietly(fis);
            } catch (Exception ignore) {
            }
        }

        return assetStream;
    }

    public static ByteBuffer loadBuffer(Context context, String name) {
        InputStream is = openLatest(context, name);
        if (is != null) {
            ByteBuffer buf = readCompressedBuffer(is);
            StreamUtils.closeQuietly(is);
            return buf;
        }
        return null;
    }

    // Versioned data starts with the marker byte 2 followed by an int version
    public static int readVersion(InputStream is) {
        try {
            int magic = is.read();
            if (magic == 2)
                return new DataInputStream(is).readInt();
        } catch (Exception ignore) {
        }
        return -1;
    }

    public interface FileResolver {
        File resolve(Context context, String name);
    }
    public static FileResolver fileResolver;

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        new HeaderProtector(1024);
    }
}
