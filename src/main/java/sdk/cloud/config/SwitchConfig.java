/*
 * Holds eleven switch keys and two level numbers in static fields and maps a key string back to a
 * SwitchType. The static initializer first assigns every key from ByteStrings.decode, then
 * overwrites each one with a decoded prefix followed by DeviceInfo.getSuffix(), so the final keys
 * depend on the device suffix at class-load time. Resolver.resolve compares an incoming key with
 * each getter in a fixed order, returns the first match and falls back to SWITCH_DEFAULT. The
 * Resolver's level getters read the static levels, which start as 1 and 2. All fields are public
 * and mutable, so reassigning one changes what resolve matches from then on.
 */
package sdk.cloud.config;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import device.DeviceInfo;

import app.mobile.core.main.util.ByteStrings;

import org.cloud.library.SwitchType;

public final class SwitchConfig {
    /**
     * Created in the static block before the keys get their suffix, but resolve reads the static
     * fields on every call, so it always sees the current keys.
     */
    public static final Resolver resolver;
    public static String privacyKey;
    public static String guideKey;
    public static String notificationKey;
    public static String guard10Key;
    public static String guardMKey;
    public static String juheTotalKey;
    public static String cgKey;
    public static String hKey;
    public static String spKey;
    public static String unisGuideKey;
    public static String dmGuideKey;
    /**
     * Set to 1 in the static block; the Resolver's getPrimaryLevel returns this field's current
     * value.
     */
    public static int primaryLevel;
    /**
     * Set to 2 in the static block and read the same way through the Resolver.
     */
    public static int secondaryLevel;

    public static final String getPrivacyKey() {
        return privacyKey;
    }

    public static final String getGuideKey() {
        return guideKey;
    }

    public static final String getNotificationKey() {
        return notificationKey;
    }

    public static final String getGuard10Key() {
        return guard10Key;
    }

    public static final String getGuardMKey() {
        return guardMKey;
    }

    public static final String getJuheTotalKey() {
        return juheTotalKey;
    }

    public static final String getCgKey() {
        return cgKey;
    }

    public static final String getHKey() {
        return hKey;
    }

    public static final String getSpKey() {
        return spKey;
    }

    public static final String getUnisGuideKey() {
        return unisGuideKey;
    }

    public static final String getDmGuideKey() {
        return dmGuideKey;
    }

    public static final int getPrimaryLevel() {
        return primaryLevel;
    }

    public static final int getSecondaryLevel() {
        return secondaryLevel;
    }

    public static final class Resolver {
        public Resolver() {
        }

        public Resolver(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Intrinsics.areEqual tolerates null, so a null key matches only a key field that is
         * itself null. The checks run in a fixed order and the first match wins: a key equal to
         * guideKey fails the privacy check and returns SWITCH_SHOW_GUIDE at the second check. If
         * two key fields ever held equal strings, the earlier check would shadow the later one.
         */
        public final SwitchType resolve(String key) {
            if (Intrinsics.areEqual(key, getPrivacyKey())) {
                return SwitchType.SWITCH_PRIVACT;
            }
            if (Intrinsics.areEqual(key, getGuideKey())) {
                return SwitchType.SWITCH_SHOW_GUIDE;
            }
            if (Intrinsics.areEqual(key, getNotificationKey())) {
                return SwitchType.SWITCH_SHOW_NOTIFICATION;
            }
            if (Intrinsics.areEqual(key, getGuard10Key())) {
                return SwitchType.SWITCH_PROCESS_GUARD_10;
            }
            if (Intrinsics.areEqual(key, getGuardMKey())) {
                return SwitchType.SWITCH_PROCESS_GUARD_M;
            }
            if (Intrinsics.areEqual(key, getJuheTotalKey())) {
                return SwitchType.SWITCH_JUHE_TOTAL_CONTROL;
            }
            if (Intrinsics.areEqual(key, getCgKey())) {
                return SwitchType.SWITCH_CG_E;
            }
            if (Intrinsics.areEqual(key, getHKey())) {
                return SwitchType.SWITCH_H_E;
            }
            if (Intrinsics.areEqual(key, getSpKey())) {
                return SwitchType.SWITCH_SP_E;
            }
            if (Intrinsics.areEqual(key, getUnisGuideKey())) {
                return SwitchType.SWITCH_UNIS_GUIDE;
            }
            if (Intrinsics.areEqual(key, getDmGuideKey())) {
                return SwitchType.SWITCH_DM_GUIDE;
            }
            // Any key that matches none of the eleven fields, including an unknown or empty
            // string, ends up here.
            return SwitchType.SWITCH_DEFAULT;
        }

        /**
         * Delegates to the static getter, so it returns 1 unless primaryLevel has been reassigned.
         */
        public final int getPrimaryLevel() {
            return SwitchConfig.getPrimaryLevel();
        }

        public final int getSecondaryLevel() {
            return SwitchConfig.getSecondaryLevel();
        }
    }

    static {
        // First round of key values. Nothing reads them before the suffixed assignments below
        // replace every one of them.
        privacyKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        guideKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        notificationKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        guard10Key = ByteStrings.decode(new byte[]{}, new byte[]{});
        guardMKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        juheTotalKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        cgKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        hKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        spKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        unisGuideKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        dmGuideKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        // Built after the first round of keys; the order does not affect results because resolve
        // reads the fields at call time.
        resolver = new Resolver(null);

        primaryLevel = 1;
        secondaryLevel = 2;

        // 各开关key由前缀加上DeviceInfo提供的后缀组成
        StringBuilder stringBuilder = new StringBuilder(ByteStrings.decode(new byte[]{}, new byte[]{}));
        // Each key gets a fresh StringBuilder seeded with its own decoded prefix and then the
        // device suffix. getSuffix() is called once per key, so if it returned different values
        // between calls the keys would carry different suffixes. A null suffix would be appended
        // as the text "null", which is how StringBuilder.append(String) behaves.
        privacyKey = stringBuilder.append(DeviceInfo.getSuffix()).toString();

        StringBuilder stringBuilder2 = new StringBuilder(ByteStrings.decode(new byte[]{}, new byte[]{}));
        guideKey = stringBuilder2.append(DeviceInfo.getSuffix()).toString();

        StringBuilder stringBuilder3 = new StringBuilder(ByteStrings.decode(new byte[]{}, new byte[]{}));
        notificationKey = stringBuilder3.append(DeviceInfo.getSuffix()).toString();

        StringBuilder stringBuilder4 = new StringBuilder(ByteStrings.decode(new byte[]{}, new byte[]{}));
        guard10Key = stringBuilder4.append(DeviceInfo.getSuffix()).toString();

        StringBuilder stringBuilder5 = new StringBuilder(ByteStrings.decode(new byte[]{}, new byte[]{}));
        guardMKey = stringBuilder5.append(DeviceInfo.getSuffix()).toString();

        StringBuilder stringBuilder6 = new StringBuilder(ByteStrings.decode(new byte[]{}, new byte[]{}));
        juheTotalKey = stringBuilder6.append(DeviceInfo.getSuffix()).toString();

        StringBuilder stringBuilder7 = new StringBuilder(ByteStrings.decode(new byte[]{}, new byte[]{}));
        cgKey = stringBuilder7.append(DeviceInfo.getSuffix()).toString();

        StringBuilder stringBuilder8 = new StringBuilder(ByteStrings.decode(new byte[]{}, new byte[]{}));
        hKey = stringBuilder8.append(DeviceInfo.getSuffix()).toString();

        StringBuilder stringBuilder9 = new StringBuilder(ByteStrings.decode(new byte[]{}, new byte[]{}));
        spKey = stringBuilder9.append(DeviceInfo.getSuffix()).toString();

        StringBuilder stringBuilder10 = new StringBuilder(ByteStrings.decode(new byte[]{}, new byte[]{}));
        unisGuideKey = stringBuilder10.append(DeviceInfo.getSuffix()).toString();

        StringBuilder stringBuilder11 = new StringBuilder(ByteStrings.decode(new byte[]{}, new byte[]{}));
        // After this last assignment every key ends with the device suffix, and that is the value
        // resolve compares against.
        dmGuideKey = stringBuilder11.append(DeviceInfo.getSuffix()).toString();

    }
}
