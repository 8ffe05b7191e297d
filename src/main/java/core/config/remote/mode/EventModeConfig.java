package core.config.remote.mode;

import sdk.client.core.SdkFacade;

/**
 * The event mode set by the cloud config: 0 admits all events, 1 only the core ones, 2 none.
 */
public class EventModeConfig {

    public static final String KEY_MODE = "alex_event_mode";

    public static int getEventMode() {
        try {
            // The value is trimmed first. An unparsable value falls back to 0, which admits all
            // events.
            return Integer.parseInt(SdkFacade.getConfig(KEY_MODE, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
