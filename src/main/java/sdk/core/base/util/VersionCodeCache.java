/*
 * Caches installed package version codes in a shared map so each package is looked up once.
 */
package sdk.core.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class VersionCodeCache {
    private static final int MAX_CAPACITY = 100;
    public static Map<String, Integer> versionCache;

    static {
        new HashMap<>(MAX_CAPACITY);
        new HashMap<>(MAX_CAPACITY);
        versionCache = new HashMap<>(MAX_CAPACITY);
    }

    public static int getVersionCode(Context ctx, String pkg) {
        if (!versionCache.containsKey(pkg)) {
            int ver = 0;
            try {
                PackageInfo inf = ctx.getPackageManager().getPackageInfo(pkg, 0);
                ver = inf.versionCode;
                // Only successful lookups are stored. A missing package returns 0 and is queried
                // again on the next call.
                versionCache.put(pkg, ver);
            } catch (Exception ignored) {
            }
            return ver;
        } else {
            Integer cached = versionCache.get(pkg);
            // The null check covers an explicit null value mapped under the key.
            return cached != null ? cached : 0;
        }
    }
}
