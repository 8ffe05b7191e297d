/*
 * Keeps a days limit, timestamps and an enabled flag in PrefsStore, each under its own fixed key.
 * The enabled flag is cached in static fields and read lazily from the default preferences file.
 */
package sdk.core.internal.storage;

import sdk.client.core.SdkFacade;
import app.mobile.core.main.util.ByteStrings;

public class Settings {

    /**
     * Cached flag; it reflects storage only once loaded is true.
     */
    public static boolean enabled = true;
    public static boolean loaded;

    public static void setDaysLimit(int days) {
        PrefsStore.putInt(ByteStrings.join(new byte[]{}, new byte[]{}), days);
    }

    /**
     * Returns 0 when nothing has been stored under the key.
     */
    public static long getLastTime() {
        return PrefsStore.getLongSession(ByteStrings.join(new byte[]{}, new byte[]{}), 0L);
    }

    public static void setTimestamp(long timestamp) {
        PrefsStore.putLong(ByteStrings.join(new byte[]{}, new byte[]{}), timestamp);
    }

    /**
     * Writes through putLong, so the value lands in the PREFS_NAME file with apply.
     */
    public static void setLastTime(long timestamp) {
        PrefsStore.putLong(ByteStrings.join(new byte[]{}, new byte[]{}), timestamp);
    }

    /**
     * Reads storage on the first call only, defaulting to true, and returns the cached value after
     * that. synchronized keeps this load from interleaving with setEnabled.
     */
    public static synchronized boolean isEnabled() {
        if (!loaded) {
            enabled = PrefsStore.getBooleanDefault(ByteStrings.join(new byte[]{}, new byte[]{}), true);
            loaded = true;
        }

        return enabled;
    }

    public static long readLastTime() {
        return PrefsStore.getLongSession(ByteStrings.join(new byte[]{}, new byte[]{}), 0L);
    }

    /**
     * The cache is always updated, but the value is persisted only when SdkFacade.isInitialized().
     * A value set before init therefore lasts only for this process.
     */
    public static synchronized void setEnabled(boolean value) {
        if (SdkFacade.isInitialized()) {
            PrefsStore.putBooleanDefault(ByteStrings.join(new byte[]{}, new byte[]{}), value);
        }

        enabled = value;
        loaded = true;
    }

    /**
     * Returns 0 when no limit has been stored.
     */
    public static int getDaysLimit() {
        return PrefsStore.getInt(ByteStrings.join(new byte[]{}, new byte[]{}), 0);
    }

}
