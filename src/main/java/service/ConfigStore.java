package service;

import android.content.Context;

import sdk.client.core.SdkFacade;

/**
 * Reads a value of the stored cloud config (null where it holds none).
 */
public final class ConfigStore {
    private ConfigStore() {
    }

    public static String getString(String key, String defValue) {
        return SdkFacade.getContext().getSharedPreferences(SdkFacade.CONFIG_PREFS, Context.MODE_PRIVATE)
                .getString(key, defValue);
    }
}
