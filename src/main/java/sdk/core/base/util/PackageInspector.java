/*
 * Reads package facts from the package manager. The signature and installer lookups return null on
 * failure instead of throwing.
 */
package sdk.core.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package facts: version code, signature digest and installer.
 */
public class PackageInspector {

    public static int getVersionCode(Context context) {
        // The version code of this app's own package comes from VersionCodeCache.
        return VersionCodeCache.getVersionCode(context, context.getPackageName());
    }

    @SuppressWarnings("deprecation")
    public static String getSignature(Context context, String packageName) {
        try {
            byte[] cert = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            // Only the first signing certificate is hashed, giving the 64 lower-case hex
            // characters of its SHA-256 digest.
            return ByteEncoder.encode(DigestUtil.digestBytes("SHA-256", cert));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getInstaller(Context context) {
        try {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            return null;
        }
    }
}
