package hera.store;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.mobile.core.main.util.ByteStrings;
import crash.core.CrashResult;
import dalnotix.handler.StorageUtils;
import sii.enSttlcpf.CrashReport;
import hera.util.DeviceInfoUtils;

public class CrashFiles {

    /**
     * Maximum age of crash report files. The default is 5 days.
     */
    public static long MAX_AGE_MILLIS = 5 * 24 * 60 * 60 * 1000;

    /**
     * Maximum number of crash report files, counting the one about to be
     * written. The default is 10. The oldest files are deleted to make room.
     */
    public static int MAX_FILE_COUNT = 10;

    /**
     * File comparator. Older files appear before newer files.
     */
    public static Comparator<File> BY_TIMESTAMP = new Comparator<File>() {
        @Override
        public int compare(File lhs, File rhs) {
            return (int)(parseTimestamp(DeviceInfoUtils.stripSuffix(lhs.getName()))
                    - parseTimestamp(DeviceInfoUtils.stripSuffix(rhs.getName())));
        }
    };

    /**
     * Iterate previous crash reports.
     *
     * @param context the context.
     * @param report the crash report.
     * @return an iterator over previous crash report files.
     */
    public static Iterator<CrashResult> iterateReports(final Context context,
                                                       final CrashReport report) {
        final List<File> files = listPendingFiles(context);
        return new ReportIterator(files, context, report);
    }

    /**
     * Delete all pending report files older than the MAX_AGE_MILLIS or whose
     * names can't be parsed. Then delete the oldest pending report files so
     * that fewer than MAX_FILE_COUNT remain.
     *
     * @param context the context.
     */
    public static void pruneFiles(final Context context) {
        {
            final List<File> files = listPendingFiles(context);
            final long expiredThreshold = System.currentTimeMillis()
                    - MAX_AGE_MILLIS;
            for (final File file : files) {
                try {
                    final long timestamp = Long
                            .parseLong(DeviceInfoUtils.stripSuffix(file.getName()));
                    if (1000L * timestamp < expiredThreshold) {
                        file.delete();
                    }
                } catch (final NumberFormatException e) {
                    file.delete();
                }
            }
        }
        {
            final List<File> files = listPendingFiles(context);
            final int toDelete = files.size() + 1 - MAX_FILE_COUNT;
            for (int i = 0; i < toDelete; i++) {
                files.get(i).delete();
            }
        }
    }

    /**
     * Delete all report files older than the MAX_AGE_MILLIS. Then delete the
     * oldest report files so that fewer than MAX_FILE_COUNT remain.
     *
     * @param context the context.
     */
    public static void pruneLegacyFiles(final Context context) {
        {
            final List<File> files = listReportFiles(context);
            final long expiredThreshold = System.currentTimeMillis()
                    - MAX_AGE_MILLIS;
            for (File file : files) {
                long timestamp = parseTimestamp(DeviceInfoUtils.stripSuffix(file.getName()));
                if (timestamp < expiredThreshold) {
                    file.delete();
                }
            }
        }
        {
            List<File> files = listReportFiles(context);
            int toDelete = files.size() + 1 - MAX_FILE_COUNT;
            for (int i = 0; i < toDelete; i++) {
                files.get(i).delete();
            }
        }
    }

    /**
     * Delete the files in the reports directory that are not report files,
     * then the app directory.
     * @param context the context.
     */
    public static void clearStorage(Context context) {
        List<File> files = listOtherFiles(context);
        for (File file : files) {
            try {
                DeviceInfoUtils.deleteFile(file);
            } catch (IOException e) {
                // Ignored.
            }
        }
        File appDir = StorageUtils.getAppDir(context, false);
        if (appDir.exists()) {
            try {
                DeviceInfoUtils.deleteFile(appDir);
            } catch (IOException e) {
                // Ignored.
            } catch (IllegalArgumentException e) {
                // Ignored.
            }
        }
    }

    /**
     * List report files in the reports directory.
     * @param context the context.
     * @return a list of report files sorted by timestamp.
     */
    public static List<File> listReportFiles(Context context) {
        List<File> result = new ArrayList<File>();
        File[] listFiles = StorageUtils.getReportsDir(context).listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                if (file.isFile()
                        && file.getName().endsWith(
                        ByteStrings.fromBytes(new byte[] {}, new byte[] {}))) {
                    result.add(file);
                }
            }
        }
        Collections.sort(result, BY_TIMESTAMP);
        return result;
    }

    /**
     * List files that are not report files in the reports directory.
     * @param context the context.
     * @return a list of files. The order is not specified.
     */
    public static List<File> listOtherFiles(Context context) {
        List<File> result = new ArrayList<File>();
        File[] listFiles = StorageUtils.getReportsDir(context).listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                if (!file.isFile()
                        || !file.getName().endsWith(
                        ByteStrings.fromBytes(new byte[] {}, new byte[] {}))) {
                    result.add(file);
                }
            }
        }
        return result;
    }

    /**
     * List pending report files in the pending directory.
     * @param context the context.
     * @return a list of pending report files sorted by timestamp.
     */
    public static List<File> listPendingFiles(Context context) {
        List<File> result = new ArrayList<File>();
        File pendingDir = StorageUtils.getPendingDir(context);
        if (pendingDir.exists() && pendingDir.isDirectory()) {
            File[] listFiles = pendingDir.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isFile()
                            && file.getName().endsWith(ByteStrings.fromBytes(new byte[] {}, new byte[] {}))) {
                        result.add(file);
                    }
                }
            }
        }
        Collections.sort(result, BY_TIMESTAMP);
        return result;
    }

    /**
     * Save a cache file.
     * @param context the context.
     * @param cacheStore the cache store.
     * @param to the destination file.
     */
    public static void saveCacheFile(Context context, CacheStore cacheStore,
                                     File to) {
        if (cacheStore == null) return;
        if (to.exists()) {
            to.delete();
        }
        try {
            DeviceInfoUtils.writeFile(cacheStore.pack(context).data, to);
        } catch (IOException e) {
            // Ignored.
        }
    }

    /**
     * Parse the timestamp from a crash report file name.
     *
     * @param fileName the file name.
     * @return the timestamp of the report, or 0 if it can't be parsed.
     */
    public static long parseTimestamp(String fileName) {
        if (fileName == null || fileName.length() < 5)
            return 0;
        try {
            int last = fileName.lastIndexOf('_');
            if (fileName.endsWith(ByteStrings.fromBytes(new byte[] {}, new byte[] {}))) {
                return Long.parseLong(fileName.substring(last + 1,
                        fileName.length() - 4));
            }
            return Long.parseLong(fileName.substring(last + 1));
        } catch (NumberFormatException e) {
            return 0;
        } catch (IndexOutOfBoundsException e) {
            return 0;
        }
    }
}
