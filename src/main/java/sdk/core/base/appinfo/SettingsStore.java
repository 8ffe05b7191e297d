package sdk.core.base.appinfo;

import sdk.client.core.SdkFacade;

/**
 * The user tag status set in the app's settings (the stored cloud config, "user_tag_status"): 1 on, 0 off, -2 when
 * not set.
 */
public final class SettingsStore {
    private SettingsStore() {
    }

    public static int getStatus() {
        try {
            // Blanks around the value are trimmed. Any text that isn't a whole number gives -2,
            // the same as not set.
            return Integer.parseInt(SdkFacade.getConfig("user_tag_status", "-2").trim());
        } catch (NumberFormatException e) {
            return -2;
        }
    }
}
