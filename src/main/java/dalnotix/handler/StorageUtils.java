package dalnotix.handler;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import hera.util.HeraUtils;

/** Where the crash handler keeps its files, under the app's files directory. */
public final class StorageUtils {

    public static File getBaseDir(Context context) {
        return new File(context.getFilesDir(), "hera");
    }

    /** Reports being collected (one directory each) and their parcel files. */
    public static File getReportsDir(Context context) {
        File dir = new File(getBaseDir(context), "reports");
        // Created on every call. The path is returned even when creation fails.
        dir.mkdirs();
        return dir;
    }

    /** Packed reports waiting to be sent. */
    public static File getPendingDir(Context context) {
        File dir = new File(getBaseDir(context), "pending");
        dir.mkdirs();
        return dir;
    }

    /** Copies of the last reports' raw data. */
    public static File getAppDir(Context context, boolean create) {
        File dir = new File(getBaseDir(context), "app");
        // Created only on request, so clearAllStorage can name the directory without making it.
        if (create) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Unlike the other directories, this gives the path only. Nothing is created here.
     */
    public static File getLibraryDir(Context context) {
        return new File(getBaseDir(context), "lib");
    }

    /** Deletes the directories of reports that were collected but are no longer needed. */
    public static void clearCacheDirs(Context context) {
        // Calling getReportsDir recreates the directory. listFiles gives null on an I/O error, and
        // then nothing is cleared.
        File[] files = getReportsDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only report directories are deleted. Loose files, such as the .parcel files, stay.
            if (file.isDirectory()) {
                try {
                    HeraUtils.deleteDirectory(file);
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void clearAllStorage(Context context) {
        try {
            // Only the app directory is removed. Reports, pending and lib are left in place.
            HeraUtils.deleteDirectory(getAppDir(context, false));
        } catch (IOException ignored) {
        }
    }
}
