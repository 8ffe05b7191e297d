/*
 * Supplies the crash handler with what it gathers for a report: the entry list, the process name,
 * memory and root checks, and signature bytes as hex, along with file reading, writing, copying
 * and checksums. Most file work is handed to HeraUtils, and streams are closed in finally blocks
 * through its closeQuietly.
 */
package hera.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Process;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

import crashcore.resources.assets.Assets;

/** Device, process and file helpers of the crash handler. */
public final class DeviceInfoUtils {

    /** How a report came about: an uncaught crash, a reported throwable, or a crash a collector let pass. */
    public enum ReportType {
        FATAL,
        ASYNC,
        HANDLED
    }

    /** The report's entries: its type, then the paths of the configured report files that exist. */
    public static ArrayList<String> collectEntries(List<String> reportFiles, ReportType type) {
        ArrayList<String> entries = new ArrayList<>();
        // The type's name always comes first, e.g. FATAL with one existing file gives [FATAL,
        // path].
        entries.add(type.name());
        if (reportFiles != null) {
            for (String path : reportFiles) {
                // Null paths, missing paths and directories are skipped, so only existing regular
                // files are listed.
                if (path != null && new File(path).isFile()) {
                    entries.add(path);
                }
            }
        }
        return entries;
    }

    public static String getProcessName() {
        // From API 28 the platform gives the name directly. Earlier, it is read from
        // /proc/<pid>/cmdline, where readText turns the NUL padding into spaces and trim then
        // removes them.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        String name = readText(new File("/proc/" + Process.myPid() + "/cmdline"));
        return name == null ? null : name.trim();
    }

    public static void writeFile(byte[] data, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            HeraUtils.closeQuietly(out);
        }
    }

    /** The file name without its extension. */
    public static String stripSuffix(String name) {
        int dot = name.lastIndexOf('.');
        // Only a dot after the first character counts, so ".hidden" stays whole and "a.b.c" gives
        // "a.b".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static void deleteFile(File file) throws IOException {
        HeraUtils.deleteDirectory(file);
    }

    public static void copyFile(File from, File to) throws IOException {
        HeraUtils.copyFile(from, to);
    }

    /** The file's text, or null when it cannot be read. */
    public static String readText(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            HeraUtils.copyStream(in, out);
            // The bytes are decoded as UTF-8 with NUL characters turned into spaces; any
            // IOException, including a missing file, gives null.
            return new String(out.toByteArray(), StandardCharsets.UTF_8).replace('\0', ' ');
        } catch (IOException e) {
            return null;
        } finally {
            HeraUtils.closeQuietly(in);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        HeraUtils.closeQuietly(closeable);
    }

    /** Available and total memory of the device, and whether it is low. */
    public static String getMemoryInfo() {
        Application app = Assets.getApplication();
        if (app == null) {
            return null;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Shifting by 20 turns bytes into whole mebibytes, rounded down, e.g. 2147483648 available
        // and 4294967296 total give 2048M/4096M. " low" is added only when the system reports low
        // memory.
        return (info.availMem >> 20) + "M/" + (info.totalMem >> 20) + "M" + (info.lowMemory ? " low" : "");
    }

    /** Whether an su binary lies in one of the usual places. */
    public static boolean isRooted(Context context) {
        // Only these five directories are checked, and only for a file named su; the context
        // argument is not read.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sbin/", "/vendor/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static byte[] getSignatureBytes(Signature[] signatures) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (signatures != null) {
            for (Signature signature : signatures) {
                // Signatures are joined in order with no separator; null gives an empty array.
                byte[] bytes = signature.toByteArray();
                out.write(bytes, 0, bytes.length);
            }
        }
        return out.toByteArray();
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two lowercase hex digits, high nibble first. Masking with 0xf
            // keeps negative bytes from sign-extending, e.g. -1 gives "ff".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /** CRC32 of the file's bytes. */
    public static long getFileChecksum(File file) throws IOException {
        CRC32 crc = new CRC32();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            // Reading stops when read returns 0 or -1, and the CRC covers only the bytes read, so
            // an empty file gives 0.
            while ((n = in.read(buffer)) > 0) {
                crc.update(buffer, 0, n);
            }
        } finally {
            HeraUtils.closeQuietly(in);
        }
        return crc.getValue();
    }
}
