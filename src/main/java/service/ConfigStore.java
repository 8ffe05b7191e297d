package service;

import sdk.cloud.core.control.CloudController;

/**
 * Reads a value of the stored cloud config (null where it holds none).
 */
public final class ConfigStore {
    private ConfigStore() {
    }

    public static String getString(String key, String defValue) {
        // Returns whatever CloudController gives, defValue included.
        return CloudController.getStringSetting(key, defValue);
    }
}
