/*
 * Holds the current referrer string and writes referrer updates to the session store. The static
 * field is filled lazily: getReferrer schedules a background load when it is empty and returns the
 * current value at once. Loading reads shared preferences first and falls back to a file named by
 * the stored device id.
 */
package sdk.core.main.referrer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import sdk.client.core.SdkFacade;
import sdk.common.util.prefs.ChannelInfo;
import sdk.common.util.prefs.SessionStore;
import sdk.core.base.util.SharedPrefsReader;
import sdk.core.main.report.EventReporter;
import tasks.TaskRunner;
import app.mobile.core.main.util.ByteStrings;

import java.util.concurrent.Callable;

public class ReferrerStore {
    public static String referrer = "";

    public static String loadReferrer(Context context) {
        String value = SharedPrefsReader.read(context);
        if (TextUtils.isEmpty(value)) {
            String file = SessionStore.getDeviceId();
            // The device id is the file name, and null is passed as the default for the file read.
            value = sdk.storage.FileStore.readString(context, file, null);
        }
        referrer = value;
        return value;
    }

    public static String setReferrer(String value) {
        referrer = value;
        return value;
    }

    public static String getReferrer() {
        if (TextUtils.isEmpty(referrer)) {
            TaskRunner.submit(new Callable<Object>() {
                @Override
                public Object call() {
                    ReferrerStore.setReferrer(ReferrerStore.loadReferrer(SdkFacade.getContext()));
                    return null;
                }
            }, TaskRunner.BACKGROUND);
        }
        return referrer;
    }

    /**
     * Primary is written only when it is non-empty and either no id is stored yet or updatePrimary
     * is true. Secondary is handled on its own: it is written when it is non-empty and the store
     * allows a source.
     */
    public static void saveReferrer(String primary, String secondary, boolean updatePrimary) {
        boolean updated = updatePrimary;
        if (!TextUtils.isEmpty(primary)) {
            if (SessionStore.hasStoredId()) {
                updated = updatePrimary;
            } else {
                updated = true;
            }
        } else {
            updated = false;
        }
        if (updated) {
            SessionStore.putString(primary);
        }
        if (!TextUtils.isEmpty(secondary) && SessionStore.canStoreSource()) {
            SessionStore.putSource(secondary);
        }
    }

    /**
     * Both branches below come down to the same rule: update whenever the candidate differs from
     * the stored id, so the channel comparison does not change the outcome.
     */
    public static void handleReferrer(Context context, String candidate, String reason) {
        if (TextUtils.isEmpty(candidate)) {
            return;
        }

        String stored = SessionStore.getDeviceId();
        boolean shouldUpdate = false;
        String channel = ChannelInfo.getChannel(context);
        if (channel.equals(stored)) {
            if (!candidate.equals(stored)) {
                shouldUpdate = true;
            }
        } else if (!stored.equals(candidate)) {
            shouldUpdate = true;
        }

        if (shouldUpdate) {
            // The report carries the channel, the old stored value and the new candidate, and it
            // is sent before the synchronous write.
            EventReporter.report(ByteStrings.decode(new byte[]{}, new byte[]{}),
                    ByteStrings.decode(new byte[]{}, new byte[]{}), channel, stored, candidate);
            SessionStore.putStringSync(candidate);
            Log.d(ByteStrings.decode(new byte[]{}, new byte[]{}), reason + ByteStrings.decode(new byte[]{}, new byte[]{}) + candidate);
        }
    }
}
