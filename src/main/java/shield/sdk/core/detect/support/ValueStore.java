package shield.sdk.core.detect.support;

import sdk.client.core.SdkFacade;

/**
 * Values the server hands the device checks (such as its time), as the cloud config stored them.
 */
public class ValueStore {

    private static final ValueStore INSTANCE = new ValueStore();

    public static ValueStore getInstance() {
        return INSTANCE;
    }

    /**
     * An absent key falls back to the empty string.
     */
    public String getValue(String key) {
        return SdkFacade.getConfig(key, "");
    }
}
