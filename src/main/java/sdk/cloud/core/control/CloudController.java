/*
 * Stores the fetched cloud config in the preferences file named by SdkFacade.CONFIG_PREFS and
 * tells registered listeners when update writes values. The typed getters read it back directly or
 * through SdkFacade.getConfig, so values written by update are visible to them as soon as apply
 * runs. The listener maps and the tag set are guarded by the class lock. update copies the maps
 * under that lock and calls the listeners outside it.
 */
package sdk.cloud.core.control;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.cloud.library.AbstractCloudConfig;

import sdk.client.core.SdkFacade;
import sdk.cloud.config.CloudFacade;

/**
 * The cloud config of the app: settings kept in the preferences that SdkFacade.getConfig reads,
 * the config addresses, enabled tags and the listeners told of updates.
 */
public class CloudController {

    public static final String KEY_STRATEGIES = "strategies";
    public static final String KEY_UPDATED_STRATEGIES = "updated_strategies";
    public static final String KEY_UPDATE_TIME = "config_update_time";

    private static volatile AbstractCloudConfig config;
    private static final Set<String> enabledTags = new HashSet<>();
    private static final Map<CloudFacade.CloudEventListener, List<String>> eventListeners = new HashMap<>();
    private static final Map<CloudFacade.KeyListener, List<String>> keyListeners = new HashMap<>();

    private static SharedPreferences prefs() {
        return SdkFacade.getContext().getSharedPreferences(SdkFacade.CONFIG_PREFS, Context.MODE_PRIVATE);
    }

    /** A stored value, or defValue (which may be null) where none is stored. */
    public static String getStringSetting(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    /**
     * Namespaced keys are stored flat, joined by a dot: namespace ads and key limit read the key
     * ads.limit.
     */
    public static String getNamespaceStringSetting(String nameSpace, String key, String defValue) {
        return getStringSetting(nameSpace + "." + key, defValue);
    }

    public static long getLongSetting(String key, long defValue) {
        try {
            // Surrounding spaces are trimmed, so " 30 " reads as 30, while text that is not a
            // number, such as 12a, gives defValue instead of throwing.
            return Long.parseLong(SdkFacade.getConfig(key, String.valueOf(defValue)).trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static int getIntSetting(String key, int defValue) {
        try {
            return Integer.parseInt(SdkFacade.getConfig(key, String.valueOf(defValue)).trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static synchronized void addEnabledTags(String... tags) {
        enabledTags.addAll(Arrays.asList(tags));
    }

    public static synchronized void registerEventListener(CloudFacade.CloudEventListener listener, String... events) {
        // Registering the same listener again replaces its event list rather than adding to it.
        eventListeners.put(listener, new ArrayList<>(Arrays.asList(events)));
    }

    public static synchronized void registerKeyListener(CloudFacade.KeyListener listener, String... keys) {
        // As with event listeners, registering again replaces the listener's key list.
        keyListeners.put(listener, new ArrayList<>(Arrays.asList(keys)));
    }

    public static void setConfig(AbstractCloudConfig cloudConfig) {
        config = cloudConfig;
    }

    public static AbstractCloudConfig getConfig() {
        return config;
    }

    /** The periodic query runs unless the config turns fetching off. */
    public static boolean isSessionActive() {
        return SdkFacade.isConfigFetchEnabled();
    }

    /** The strategy task runs when the config lists strategies. */
    public static boolean isFeatureEnabled() {
        return !getStrategyNames().isEmpty();
    }

    /** True within a day of the last config update. */
    public static boolean isRecentlyUpdated() {
        long updated = prefs().getLong(KEY_UPDATE_TIME, 0L);
        long age = System.currentTimeMillis() - updated;
        // A stored time of 0 means never updated, and a negative age (the clock moved back) also
        // counts as not recent. Example: an update 23 hours ago gives an age of 82800000, which is
        // under 86400000, so the result is true.
        return updated > 0 && age >= 0 && age < 24 * 3600 * 1000L;
    }

    public static HashSet<String> getStrategyNames() {
        return names(KEY_STRATEGIES);
    }

    public static HashSet<String> getUpdatedStrategyNames() {
        return names(KEY_UPDATED_STRATEGIES);
    }

    private static HashSet<String> names(String key) {
        HashSet<String> set = new HashSet<>();
        // The value is a comma-separated list with names trimmed and blanks dropped, so "a, ,b"
        // gives {a, b} and an empty value gives an empty set.
        for (String name : SdkFacade.getConfig(key, "").split(",")) {
            if (!name.trim().isEmpty()) {
                set.add(name.trim());
            }
        }
        return set;
    }

    /**
     * Stores the settings of a fetched config and tells the listeners: key listeners of each
     * changed key they asked for, event listeners of each event key present.
     */
    public static void update(Map<String, String> settings) {
        SharedPreferences.Editor editor = prefs().edit();
        List<String> changed = new ArrayList<>();
        for (Map.Entry<String, String> entry : settings.entrySet()) {
            // The comparison reads the preferences before this batch is applied, so a key counts
            // as changed when its old value differs or is absent. Settings values must be non-null
            // because equals is called on them.
            if (!entry.getValue().equals(prefs().getString(entry.getKey(), null))) {
                changed.add(entry.getKey());
            }
            editor.putString(entry.getKey(), entry.getValue());
        }
        // The update time is stamped on every call, even when nothing changed, and
        // isRecentlyUpdated reads it.
        editor.putLong(KEY_UPDATE_TIME, System.currentTimeMillis()).apply();
        Map<CloudFacade.KeyListener, List<String>> keys;
        Map<CloudFacade.CloudEventListener, List<String>> events;
        // The listener maps are snapshotted under the class lock so callbacks run without it, and
        // a listener registered during update is first told on a later call.
        synchronized (CloudController.class) {
            keys = new HashMap<>(keyListeners);
            events = new HashMap<>(eventListeners);
        }
        // A key listener is told once for each changed key in its list, and unchanged keys are not
        // reported.
        for (Map.Entry<CloudFacade.KeyListener, List<String>> entry : keys.entrySet()) {
            for (String key : changed) {
                if (entry.getValue().contains(key)) {
                    entry.getKey().onKeyChanged(key);
                }
            }
        }
        for (Map.Entry<CloudFacade.CloudEventListener, List<String>> entry : events.entrySet()) {
            for (String event : entry.getValue()) {
                // An event listener fires whenever its event key is present in this batch, whether
                // or not the value changed, and it receives the whole settings map.
                if (settings.containsKey(event)) {
                    entry.getKey().onEvent(event, settings);
                }
            }
        }
    }
}
