package common.runtime.core.state;

import sdk.client.core.SdkFacade;

/**
 * The pipeline's runtime status: 0 while running, anything else pauses uploads.
 */
public class RuntimeState {

    public static int getStatus() {
        try {
            // The value is trimmed first. An unparsable value reads as 0 and leaves uploads
            // running.
            return Integer.parseInt(SdkFacade.getConfig("runtime_status", "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
