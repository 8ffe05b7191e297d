package app.core.internal.lookup.util;

/**
 * What the root and virtual-environment checks look for.
 */
public final class SearchPaths {

    /** Root manager packages. */
    public static final String[] primaryNames = {
            "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su", "com.topjohnwu.magisk"
    };

    /** Apps that need or hide root. */
    public static final String[] secondaryNames = {
            "com.koushikdutta.rommanager", "com.dimonvideo.luckypatcher", "com.chelpus.lackypatch",
            "com.ramdroid.appquarantine", "de.robv.android.xposed.installer", "com.saurik.substrate"
    };

    /** Mount points that must not be writable. */
    public static final String[] tertiaryNames = {"/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"};

    /** Markers of a virtual environment in the files path or the memory maps. */
    public static final String[] suspiciousMarkers = {"virtual", "parallel", "dualspace", "multiapp", "lbe", "exposed"};

    /**
     * Each of binaryPaths() ends in a slash, so a path followed by this name forms a full file
     * path.
     */
    public static final String binaryName = "busybox";

    /**
     * A new array is made on each call, so a caller that changes it leaves the next caller's list
     * intact.
     */
    public static String[] binaryPaths() {
        return new String[]{"/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
                "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/",
                "/system/usr/we-need-root/", "/system/xbin/", "/cache/", "/data/", "/dev/"};
    }
}
