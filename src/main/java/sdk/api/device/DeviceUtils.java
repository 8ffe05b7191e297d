/*
 * Static helpers that gather device and app data for requests. encodeRequest packs the cached
 * network operator and the operator name into a tteeist buffer and copies its bytes out,
 * readBuffer does the same copy for any buffer, and writeNullableString supplies each string's
 * result, using 0 for null. The other methods stand alone: one finds the name of the network
 * interface holding an address, one reads a versioned cache file from app storage, one reads a
 * Settings.Secure string, and one formats a query string with a CRC32 of the package name and the
 * app version code. No method keeps state between calls.
 */
package sdk.api.device;

import android.content.Context;
import android.provider.Settings;

import sdk.api.request.CacheEntry;
import sdk.api.request.DeviceInfoRequest;
import sdk.api.schema.flat.table.BuildId;
import sdk.common.core.info.CarrierInfo;
import sdk.core.base.util.PackageInspector;
import sdk.util.io.stream.IoUtils;

import stc.cflna.enSttlcpf.tteeist;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.CRC32;

public class DeviceUtils {
    public static byte[] encodeRequest(DeviceInfoRequest request) {
        // prepare() runs before anything is packed; apart from this call the request is not read
        // here.
        request.prepare();
        tteeist packBuffer = new tteeist(0);
        String serializedCarriers = CarrierInfo.getCachedNetworkOperator();
        String simOperator = CarrierInfo.getNetworkOperatorName();

        // Both strings are written first and their results are passed to buildStringPair together
        // with two zeros; a null string contributes 0.
        packBuffer.it(BuildId.buildStringPair(packBuffer, 0, 0, writeNullableString(packBuffer, serializedCarriers), writeNullableString(packBuffer, simOperator)));

        ByteBuffer payloadBuf = packBuffer.Snm();

        int totalSize = packBuffer.efSpnt();
        byte[] data = new byte[totalSize];
        // Copies exactly efSpnt() bytes from the buffer's position onward, so any bytes before
        // that position in the backing array are left out.
        System.arraycopy(payloadBuf.array(), payloadBuf.position(), data, 0, totalSize);
        return data;
    }

    public static byte[] readBuffer(tteeist packBuffer) {
        ByteBuffer payloadBuf = packBuffer.Snm();
        byte[] buffer = payloadBuf.array();
        int offset = payloadBuf.position();
        int totalSize = packBuffer.efSpnt();
        byte[] data = new byte[totalSize];
        System.arraycopy(buffer, offset, data, 0, totalSize);
        return data;
    }

    /**
     * Returns 0 for null without calling itaesi, so a missing value still yields an int for
     * buildStringPair.
     */
    public static int writeNullableString(tteeist packBuffer, String value) {
        if (value != null) {
            return packBuffer.itaesi(value);
        }
        return 0;
    }

    /**
     * Walks every interface and every address on it, and returns the display name of the first
     * interface holding an address equal to the given one; it returns null when nothing matches or
     * when enumeration throws.
     */
    public static String getInterfaceName(InetAddress address) {
        try {
            Enumeration<NetworkInterface> nets = NetworkInterface.getNetworkInterfaces();
            while (nets.hasMoreElements()) {
                NetworkInterface netint = nets.nextElement();
                Enumeration<InetAddress> inetAddresses = netint.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    if (address.equals(inetAddresses.nextElement())) {
                        return netint.getDisplayName();
                    }
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns an entry only when the file's first byte is greater than version. With version 3, a
     * file starting with 4 gives CacheEntry(4, rest of file), and a file starting with 3 gives
     * null. An empty file reads -1, which gives null for any version of -1 or more. A missing file
     * or read error also gives null; other throwables are rethrown after both streams are closed.
     */
    public static CacheEntry readCacheEntry(Context context, String cacheFile, byte version) {
        ByteArrayOutputStream bos = null;
        InputStream fis = null;
        try {
            fis = context.openFileInput(cacheFile);
            bos = new ByteArrayOutputStream();
            if (fis == null) {
                IoUtils.closeQuietly(fis);
                IoUtils.closeOutputQuietly(bos);
                return null;
            }
            // The first byte of the file holds the entry version
            byte ver = (byte) fis.read();
            if (version >= ver) {
                IoUtils.closeQuietly(fis);
                IoUtils.closeOutputQuietly(bos);
                return null;
            }
            // Copies the rest of the file in reads of up to 1024 bytes until read returns -1.
            byte[] buf = new byte[1024];
            while (true) {
                int size = fis.read(buf);
                if (size < 0) {
                    break;
                }
                bos.write(buf, 0, size);
            }
            byte[] resultData = bos.toByteArray();
            CacheEntry cacheEntry = new CacheEntry(ver, resultData);
            IoUtils.closeQuietly(fis);
            IoUtils.closeOutputQuietly(bos);
            return cacheEntry;
        } catch (IOException e) {
            IoUtils.closeQuietly(fis);
            IoUtils.closeOutputQuietly(bos);
            return null;
        } catch (Throwable th) {
            IoUtils.closeQuietly(fis);
            IoUtils.closeOutputQuietly(bos);
            throw th;
        }
    }

    /**
     * Reads a Settings.Secure string whose key is built from a byte array in the default charset;
     * any exception gives null.
     */
    public static String getSecureSetting(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), new String(new byte[]{}, Charset.defaultCharset()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Formats params, the CRC32 of the package name (an unsigned 32-bit value held in a long) and
     * the version code with one of three format strings from Siia.tteeist.
     */
    public static String buildQueryUrl(Context context, String params) {
        String format;
        String packageName = context.getPackageName();
        int versionCode = PackageInspector.getVersionCode(context);
        CRC32 crc32 = new CRC32();
        crc32.update(packageName.getBytes());
        long checksum = crc32.getValue();
        // The format depends on where '?' stands in the given string
        int qIndex = params.indexOf(63);
        // A '?' as the last character takes this branch, "?" alone included. "a?b" gives index 1
        // and takes the next branch, while "ab" (-1) or "?ab" (0) fall through to the last.
        if (qIndex == params.length() - 1) {
            format = app.mobile.core.main.util.Siia.tteeist(new byte[]{}, new byte[]{});
        } else if (qIndex > 0) {
            format = app.mobile.core.main.util.Siia.tteeist(new byte[]{}, new byte[]{});
        } else {
            format = app.mobile.core.main.util.Siia.tteeist(new byte[]{}, new byte[]{});
        }
        return String.format(Locale.US, format, params, Long.valueOf(checksum), Integer.valueOf(versionCode));
    }
}
