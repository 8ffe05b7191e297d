/*
 * Copies every entry of the cloud config preferences into a new map of strings.
 */
package sdk.core.base.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import sdk.client.core.SdkFacade;

/**
 * All values of the cloud config, as strings.
 */
public class SettingsMap {

    public static Map<String, String> getAll() {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : SdkFacade.getContext()
                .getSharedPreferences(SdkFacade.CONFIG_PREFS, Context.MODE_PRIVATE).getAll().entrySet()) {
            // Entries that are not strings, such as the long config_update_time, become their text
            // form.
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return map;
    }
}
