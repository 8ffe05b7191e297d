/*
 * Stores privacy-agreement consent as one boolean in a private SharedPreferences file. Every read
 * and write goes through one static lock. The preferences object is opened lazily by
 * getPreferences and cached in a static field.
 */
package app.core.common.base;

import android.content.Context;
import android.content.SharedPreferences;

import app.mobile.core.main.util.ByteStrings;

import java.util.concurrent.locks.ReentrantLock;

public final class PrivacyAgreementStore implements PrivacyAgreement {
    public static final PrivacyAgreementStore INSTANCE = new PrivacyAgreementStore();
    /**
     * Serialises the three public operations against each other. It is separate from the monitor
     * used in getPreferences.
     */
    public static final ReentrantLock lock = new ReentrantLock();
    /**
     * The file name and key are decoded by ByteStrings when the class is initialised.
     */
    public static final String PREF_NAME = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final String KEY_AGREED = ByteStrings.decode(new byte[]{}, new byte[]{});
    /**
     * volatile so that double-checked locking in getPreferences publishes the opened preferences
     * to other threads.
     */
    public static volatile SharedPreferences sharedPreferences;

    @Override
    public void agreePrivacyAgreement(Context context) {
        lock.lock();
        try {
            SharedPreferences.Editor edit = INSTANCE.getPreferences(context).edit();
            edit.putBoolean(KEY_AGREED, true);
            // apply updates the in-memory value at once and writes to disk in the background, so
            // an immediate isPrivacyAgreementAgreed sees true.
            edit.apply();
        } finally {
            lock.unlock();
        }
    }

    public void revokePrivacyAgreement(Context context) {
        lock.lock();
        try {
            SharedPreferences.Editor edit = INSTANCE.getPreferences(context).edit();
            edit.putBoolean(KEY_AGREED, false);
            edit.apply();
        } finally {
            lock.unlock();
        }
    }

    public boolean isPrivacyAgreementAgreed(Context context) {
        lock.lock();
        try {
            // Defaults to false when the key has never been written.
            return INSTANCE.getPreferences(context).getBoolean(KEY_AGREED, false);
        } finally {
            lock.unlock();
        }
    }

    /**
     * The Context from the first call opens the file. Contexts passed on later calls are ignored.
     */
    public final SharedPreferences getPreferences(Context context) {
        // Opened once, guarded by double-checked locking
        if (sharedPreferences == null) {
            synchronized (this) {
                if (sharedPreferences == null) {
                    sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                }
            }
        }
        // Copying the volatile field into a local gives one read of it for the return.
        SharedPreferences sharedPreferences = PrivacyAgreementStore.sharedPreferences;
        return sharedPreferences;
    }
}
