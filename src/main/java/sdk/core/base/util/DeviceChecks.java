/*
 * Collects standalone device-environment signals as static probes. The probes cover certificates
 * in a key store, screen size, root and emulator checks, secure and global settings, SIM and
 * camera presence, clock drift against network time, a sticky broadcast's state, a cached file and
 * a server time. Several probes take the context from SdkFacade. Many swallow exceptions and
 * return false, so a failed read counts as a negative signal. Three results are memoized in public
 * static fields, and setting keys, paths and service names come from ByteStrings.decode.
 */
package sdk.core.base.util;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.camera2.CameraManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import sdk.client.core.SdkFacade;
import sdk.client.core.security.checks.EmulatorChecker;
import sdk.client.core.security.checks.HookChecker;
import sdk.client.core.security.checks.RootChecker;
import sdk.client.core.security.support.DebugLog;
import shield.sdk.core.detect.support.ValueStore;
import sdk.core.common.net.NtpClock;
import app.mobile.core.main.util.ByteStrings;

public class DeviceChecks {
    /**
     * This flag is set before the scan starts, so a scan that throws still counts as done. Every
     * later call then returns whatever suspiciousCertFound holds, without scanning again.
     */
    public static boolean certChecked = false;
    public static boolean suspiciousCertFound = false;

    public static boolean hasSuspiciousCertificate() {
        if (certChecked) {
            return suspiciousCertFound;
        }
        certChecked = true;
        String[] hints = {};
        try {
            KeyStore ks = KeyStore.getInstance(ByteStrings.decode(new byte[]{}, new byte[]{}));
            // Passing null for both the stream and the password initializes the store from its
            // provider rather than from a file.
            ks.load(null, null);
            Enumeration<String> aliases = ks.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                // Only aliases that start with the decoded prefix are opened and compared.
                if (alias.startsWith(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                    X509Certificate cert = (X509Certificate) ks.getCertificate(alias);
                    String subject = cert.getSubjectDN().toString();
                    String issuer = cert.getIssuerDN().getName();
                    for (int i = 0; i < 4; i++) {
                        String indicator = hints[i];
                        // A match in either the subject DN or the issuer name is enough. The first
                        // match caches true and returns at once, skipping the remaining aliases.
                        if (subject.contains(indicator) || issuer.contains(indicator)) {
                            suspiciousCertFound = true;
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return suspiciousCertFound;
    }


    public static boolean isLargeScreen() {
        Context ctx = SdkFacade.getContext();
        Configuration cfg = ctx.getResources().getConfiguration();
        int layout = cfg.screenLayout;
        // The mask keeps only the size bits, so both LARGE and XLARGE pass. For example, XLARGE
        // (4) is at least LARGE (3) and returns true, while NORMAL (2) returns false.
        int scrSz = layout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return scrSz >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isRiskyDevice(Context ctx) {
        // The bypass policy is checked before any checker is built, so a bypassed run never
        // touches root detection.
        if (CheckPolicy.isBypassed()) {
            return false;
        } else {
            RootChecker checker = new RootChecker(ctx);
            return checker.isDeviceCompromised();
        }
    }

    /**
     * Despite the name, this delegates to EmulatorChecker, and a new instance is built on every
     * call.
     */
    public static boolean isDebugRisky(Context ctx) {
        if (CheckPolicy.isBypassed()) {
            return false;
        }
        EmulatorChecker detector = new EmulatorChecker();
        return detector.isCompromised(ctx);
    }

    /**
     * Zero doubles as "not fetched yet". A missing or unparsable value leaves it at 0, so the next
     * call reads the store again.
     */
    public static long cachedServerTime = 0;

    // The fetched value is in seconds; it is cached in milliseconds.
    public static long fetchServerTime() {
        if (cachedServerTime != 0) {
            return cachedServerTime;
        }
        long localTime = System.currentTimeMillis();
        final String key = ByteStrings.decode(new byte[]{}, new byte[]{});
        String response = ValueStore.getInstance().getValue(key);
        try {
            // A stored value of "1700" becomes 1,700,000 ms. A null or non-numeric value makes
            // parseLong throw, the cache stays 0, and 0 is returned.
            cachedServerTime = Long.parseLong(response) * 1000L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedServerTime;
    }

    public static boolean isSecureFlagOn() {
        boolean result = false;
        try {
            ContentResolver cr = SdkFacade.getContext().getContentResolver();
            String key = ByteStrings.decode(new byte[]{}, new byte[]{});
            // A setting that does not exist yields the default 0, which reads as off.
            int stat = Settings.Secure.getInt(cr, key, 0);
            if (stat != 0) result = true;
        } catch (Exception e) {
        }
        return result;
    }

    public static boolean isSimAbsent() {
        boolean result = false;
        try {
            Context ctx = SdkFacade.getContext();
            String svcName = ByteStrings.decode(new byte[]{}, new byte[]{});
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(svcName);
            int simStatus = tm.getSimState();
            // Only SIM_STATE_ABSENT counts. States such as unknown or locked return false.
            if (simStatus == TelephonyManager.SIM_STATE_ABSENT) result = true;
        } catch (Exception e) {
        }
        return result;
    }

    public static boolean isMonkeyRunning() {
        return ActivityManager.isUserAMonkey();
    }

    public static boolean isSecureSettingOn() {
        boolean result = false;
        try {
            Context ctx = SdkFacade.getContext();
            ContentResolver cr = ctx.getContentResolver();
            String key = ByteStrings.decode(new byte[]{}, new byte[]{});
            int val = Settings.Secure.getInt(cr, key, 0);
            if (val != 0) result = true;
        } catch (Exception e) {
        }
        return result;
    }

    public static String cachedFileContent;

    public static String readCachedFile() {
        // An empty result is never served from the cache, so a missing or empty file is read again
        // on every call.
        if (!TextUtils.isEmpty(cachedFileContent)) {
            return cachedFileContent;
        }
        long start = System.currentTimeMillis();
        BufferedReader reader = null;
        String filePath = ByteStrings.decode(new byte[]{}, new byte[]{});
        File fl = new File(filePath);
        String output = "";
        try {
            reader = new BufferedReader(new FileReader(fl));
            String ln;
            while ((ln = reader.readLine()) != null) {
                // Lines are joined without separators, so a file holding "ab" and "cd" on two
                // lines yields "abcd".
                output = output + ln;
            }
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        cachedFileContent = output;
        return output;
    }

    public static boolean isClockSkewed() {
        boolean skewed = false;
        try {
            long netTime = NtpClock.currentTime();
            // A network time of 0 is treated as unavailable, and the method reports no skew.
            if (netTime == 0) return false;
            long local = System.currentTimeMillis();
            final long THRESHOLD = 5 * 60 * 1000;
            // The threshold is 300,000 ms either way. A local clock 6 minutes ahead (360,000 ms)
            // counts as skewed, while a drift of exactly 5 minutes does not.
            if (Math.abs(local - netTime) > THRESHOLD) {
                skewed = true;
            }
        } catch (Exception e) {
        }
        return skewed;
    }

    public static boolean isCameraMissing(Context ctx) {
        // A null context is reported through DebugLog and treated as "camera present" rather than
        // failing.
        if (ctx == null) {
            String message = ByteStrings.decode(new byte[]{}, new byte[]{});
            DebugLog.report(message);
            return false;
        }
        try {
            PackageManager pkgMng = ctx.getPackageManager();
            String feature = ByteStrings.decode(new byte[]{}, new byte[]{});
            boolean hasFeature = pkgMng.hasSystemFeature(feature);
            boolean hasCamera = true;
            CameraManager cm = (CameraManager) ctx.getSystemService(ByteStrings.decode(new byte[]{}, new byte[]{}));
            String[] camList = cm.getCameraIdList();
            if (camList.length < 1) hasCamera = false;
            // The camera counts as missing when either the system feature is undeclared or
            // CameraManager lists no camera IDs.
            return !hasFeature || !hasCamera;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isThrowableSuspicious(Throwable t) {
        HookChecker inspector = new HookChecker(t);
        return inspector.hasAnyHookSignal();
    }

    public static boolean isStickyStateActive() {
        boolean result = false;
        try {
            Context ctx = SdkFacade.getContext();
            // Registering a null receiver only returns the current sticky intent. If no sticky
            // intent exists, the result is null, getIntExtra throws, and the catch yields false.
            Intent sticky = ctx.registerReceiver(null, new IntentFilter(ByteStrings.decode(new byte[]{}, new byte[]{})));
            int state = sticky.getIntExtra(ByteStrings.decode(new byte[]{}, new byte[]{}), -1);
            // The extra defaults to -1 when absent. Only values 1 and 2 count as active.
            if (state == 2 || state == 1) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static boolean isGlobalSettingOn() {
        boolean result = false;
        try {
            Context ctx = SdkFacade.getContext();
            ContentResolver cr = ctx.getContentResolver();
            String key = ByteStrings.decode(new byte[]{}, new byte[]{});
            // This reads Settings.Global rather than Settings.Secure. A missing key defaults to 0,
            // which is off.
            int val = Settings.Global.getInt(cr, key, 0);
            if (val != 0) result = true;
        } catch (Exception e) {
        }
        return result;
    }
}
