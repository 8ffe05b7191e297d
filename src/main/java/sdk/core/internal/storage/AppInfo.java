package sdk.core.internal.storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Reads application and device metadata.
 */
public class AppInfo {

    /**
     * Returns the device model.
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Check if the app has never been updated (install time == update time).
     */
    public static boolean isNeverUpdated(Context c) {
        try {
            PackageInfo pi = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return pi.firstInstallTime == pi.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Get the first 16 bytes of the app's signing certificate, or null.
     */
    public static byte[] getSignature(Context c) {
        try {
            byte[] certHash = new byte[16];
            PackageManager pm = c.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(c.getPackageName(), PackageManager.GET_SIGNATURES);

            if (pi.signatures != null) {
                System.arraycopy(pi.signatures[0].toByteArray(), 0, certHash, 0, 16);
                return certHash;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // suppress
        }
        return null;
    }

    /**
     * Returns this app's package info (flags 16384), or null when it cannot be read.
     */
    public static PackageInfo getPackageInfo(Context c) {
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 16384);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Get the app name from resources (a label given as plain text is loaded as it is), or null without package info.
     */
    public static String getAppName(Context c) {
        PackageInfo pi = getPackageInfo(c);
        if (pi == null) {
            return null;
        }
        int labelResId = pi.applicationInfo.labelRes;
        return labelResId == 0 ? pi.applicationInfo.loadLabel(c.getPackageManager()).toString() : c.getResources().getString(labelResId);
    }

    /**
     * Returns the first install time, or 0 when package info is unavailable.
     */
    public static long getFirstInstallTime(Context c) {
        PackageInfo pkgInfo = getPackageInfo(c);
        return pkgInfo != null ? pkgInfo.firstInstallTime : 0L;
    }
}
