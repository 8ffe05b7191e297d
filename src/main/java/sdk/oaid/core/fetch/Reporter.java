/*
 * Sends a category, name and content event as a Bundle through SdkFacade.dispatchMessage, but only
 * when ThresholdCheck.passes succeeds at level 1. A null or empty name or content is left out of
 * the bundle, and any exception from dispatch is swallowed.
 */
package sdk.oaid.core.fetch;

import android.os.Bundle;
import android.text.TextUtils;

import sdk.client.core.SdkFacade;
import sdk.common.core.util.ThresholdCheck;
import app.mobile.core.main.util.ByteStrings;

/**
 * 事件上报
 */

public class Reporter {
    public static final String ACTION = ByteStrings.decode(new byte[]{}, new byte[]{});

    static {
        // The decoded value is discarded; the static block only triggers the call.
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public static void report(String category, String eventName, String eventContent) {
        if (!ThresholdCheck.passes(SdkFacade.getContext(), 1)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), category);
        // When eventName is null or empty the key is left out entirely rather than stored as
        // empty.
        if (!TextUtils.isEmpty(eventName)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), eventName);
        }
        if (!TextUtils.isEmpty(eventContent)) {
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), eventContent);
        }
        try {
            // Exceptions are ignored, so a failed dispatch never reaches callers such as
            // OaidFetcher.start.
            SdkFacade.dispatchMessage(ACTION, 67247477, bundle);
        } catch (Exception ignore) {

        }

    }

    /**
     * Two-argument form; passing null content means the content key is omitted.
     */
    public static void report(String category, String eventName) {
        report(category, eventName, null);
    }
}
