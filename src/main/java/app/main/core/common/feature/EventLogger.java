/*
 * Builds an analytics Bundle from one required value and up to eleven optional ones, then sends it
 * under a fixed integer event key through AnalyticsHolder's shared logger. The full logEvent puts
 * each non-null argument under its own decoded key, so absent values are left out of the Bundle
 * rather than stored. logEvent$default follows Kotlin's default-argument pattern: a bitmask picks
 * which optional arguments are reset to null before delegating, and the short overloads call it
 * with fixed masks.
 */
package app.main.core.common.feature;

import android.os.Bundle;

import app.mobile.core.main.util.ByteStrings;

public final class EventLogger {
    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public static final void logEvent(String str, String str2, String str3, String str4, String str5, String str6, Long l, String str7, String str8, Long l2, String str9, Long l3) {
        Bundle bundle = new Bundle();
        // The first value has no null check, so a null str still puts its key mapped to null.
        bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), str);
        if (str2 != null) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), str2);
        }
        if (str3 != null) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), str3);
        }
        if (str4 != null) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), str4);
        }
        if (str5 != null) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), str5);
        }
        if (str6 != null) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), str6);
        }
        if (l != null) {
            // Unboxing happens only after the null check, because unboxing a null Long throws
            // NullPointerException.
            long longValue = l.longValue();
            bundle.putLong(ByteStrings.decode(new byte[]{}, new byte[]{}), longValue);
        }
        if (str7 != null) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), str7);
        }
        if (str8 != null) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), str8);
        }
        if (l2 != null) {
            long longValue = l2.longValue();
            bundle.putLong(ByteStrings.decode(new byte[]{}, new byte[]{}), longValue);
        }
        if (str9 != null) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), str9);
        }
        if (l3 != null) {
            long longValue = l3.longValue();
            bundle.putLong(ByteStrings.decode(new byte[]{}, new byte[]{}), longValue);
        }
        send(67240565, bundle);
    }

    /**
     * Bit value 1<<k resets argument k to null, counting str as argument 0. Bit 0 is never tested,
     * so str always passes through, and the trailing Object is ignored.
     */
    public static void logEvent$default(String str, String str2, String str3, String str4, String str5, String str6, Long l, String str7, String str8, Long l2, String str9, Long l3, int i, Object obj) {
        if ((i & 2) != 0) str2 = null;
        if ((i & 4) != 0) str3 = null;
        if ((i & 8) != 0) str4 = null;
        if ((i & 16) != 0) str5 = null;
        if ((i & 32) != 0) str6 = null;
        if ((i & 64) != 0) l = null;
        if ((i & 128) != 0) str7 = null;
        if ((i & 256) != 0) str8 = null;
        if ((i & 512) != 0) l2 = null;
        if ((i & 1024) != 0) str9 = null;
        if ((i & 2048) != 0) l3 = null;
        logEvent(str, str2, str3, str4, str5, str6, l, str7, str8, l2, str9, l3);
    }

    /** The event with its name only (Kotlin's call with the other arguments left to their defaults). */
    public static final void logEvent(String str) {
        // 4094 sets bits 1 through 11, so all eleven optional values become null.
        logEvent$default(str, null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    /** The event with its name and the first two values. */
    public static final void logEvent(String str, String str2, String str3) {
        // 4088 leaves the bits worth 2 and 4 clear, so str2 and str3 survive and the other nine
        // become null.
        logEvent$default(str, str2, str3, null, null, null, null, null, null, null, null, null, 4088, null);
    }

    public static final void send(int key, Bundle bundle) {
        AnalyticsHolder.INSTANCE.send(key, bundle);
    }
}
