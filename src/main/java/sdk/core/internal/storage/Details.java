package sdk.core.internal.storage;

import sdk.common.core.util.DetailProvider;

/**
 * Exposes the detail string built by DetailProvider.
 */
public class Details {

    public static String getDetails() {
        return DetailProvider.getDetails();
    }
}
