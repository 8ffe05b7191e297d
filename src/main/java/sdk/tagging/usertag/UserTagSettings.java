/*
 * Static entry points for user-tag state backed by remote preferences. getStatus resolves a status
 * from an in-memory cache, then the settings store, then remote config, and on its first call
 * schedules tag work one second later if the SDK is initialized. setConfig hands a provider to
 * UserTagManager and, when config fetch is enabled, reads the tag config six seconds later. The
 * static fields are process-wide state shared by every caller.
 */
package sdk.tagging.usertag;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import androidx.work.Data;

import org.adoto.xut.core.UserTagManager;
import org.json.JSONObject;

import sdk.client.core.SdkFacade;
import sdk.core.base.appinfo.SettingsStore;
import app.common.prefs.RemotePrefs;

import tasks.Task;
import tasks.TaskCallback;

import app.mobile.core.main.util.ByteStrings;

public class UserTagSettings {
    public static final String ACTION_UPDATED = new String(ByteStrings.decode(new byte[]{}, new byte[]{}));
    /**
     * -2 means unresolved; only 1 and 0 count as settled and are returned without any lookup.
     */
    public static int status = -2;
    /**
     * Set on the first getStatus call even when the SDK is not initialized, so no later getStatus
     * call schedules tag work.
     */
    public static boolean scheduled = false;
    public static String cachedConfig = "";

    public static Map<String, ?> getConfigMap() {
        return RemotePrefs.getAll(SdkFacade.getContext(),
                ByteStrings.decode(new byte[]{}, new byte[]{}));
    }

    public static String getConfigValue(String key, String value) {
        return RemotePrefs.getString(SdkFacade.getContext(),
                ByteStrings.decode(new byte[]{}, new byte[]{}), key, value);
    }

    // Cached status first, then the settings store, then the remote config value
    public static int getStatus() {
        int i = status;
        int value = -2;
        if (i == 1 || i == 0) {
            value = status;
        } else {

            int storedStatus = SettingsStore.getStatus();
            if (storedStatus == 1 || storedStatus == 0) {
                status = storedStatus;
                value = storedStatus;
            } else {

                // The default is "-2". A non-numeric value leaves value at -2 and still writes -2
                // into status. For example, a remote value of "1" sets status to 1, so the next
                // call returns it from the cache.
                String config = getConfigValue(Constants.STATUS_KEY,
                        -2 + "");
                if (!TextUtils.isEmpty(config)) {
                    try {
                        value = Integer.parseInt(config);
                    } catch (NumberFormatException ignored) {
                    }
                    status = value;
                }
            }
        }
        if (!scheduled) {
            scheduled = true;
            if (SdkFacade.isInitialized()) {
                // Waits 1000 ms, then starts the tag work in the task continuation.
                Task.delay(1000L).then(new TaskCallback<Void>() {
                    @Override
                    public Object run(Task<Void> promise) {
                        startTagWork();
                        return null;
                    }
                });
            }
        }
        return value;
    }

    public static void setConfig(TagConfigProvider config) {
        System.currentTimeMillis();
        UserTagManager.getInstance().setConfig(config);
        if (SdkFacade.isConfigFetchEnabled()) {
            // Waits 6000 ms, then fills cachedConfig through getTagConfig; the returned string is
            // discarded here.
            Task.delay(6000L).then(new TaskCallback<Void>() {
                @Override
                public Object run(Task<Void> promise) {
                    getTagConfig();
                    return null;
                }
            });
        }
    }

    public static void setExecutor(ExecutorService service) {
        UserTagManager.getInstance().setExecutor(service);
    }

    // Reads a value from the stored JSON config and caches it once it is non-empty
    public static String getTagConfig() {
        String cachedConfig = UserTagSettings.cachedConfig;
        if (!TextUtils.isEmpty(cachedConfig)) {
            return cachedConfig;
        }
        String param = "";
        String config = getConfigValue(ByteStrings.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(config)) {
            try {
                // A parse error or a missing field leaves param empty, so nothing is cached and
                // the next call reads and parses again.
                param = new JSONObject(config).optString(ByteStrings.decode(new byte[]{},
                        new byte[]{}));
            } catch (Exception ignored) {
            }
            if (!TextUtils.isEmpty(param)) {
                UserTagSettings.cachedConfig = param;
            }
        }
        return param;
    }

    public static void startTagWork() {
        Data.Builder builder = new Data.Builder();
        // The worker input is a zero long plus one fixed string pair, passed with a fixed work
        // name.
        builder.putLong(ByteStrings.decode(new byte[]{}, new byte[]{}), 0L);
        builder.putString(ByteStrings.decode(new byte[]{}, new byte[]{}),
                ByteStrings.decode(new byte[]{}, new byte[]{}));
        UserTagManager.getInstance().startWork(ByteStrings.decode(new byte[]{},
                new byte[]{}), builder.build());
    }
}
