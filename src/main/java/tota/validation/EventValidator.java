/*
 * Decides whether an analytics event id and its parameter Bundle may be sent. The checks run in
 * order: the remote event mode, then EventFilter, then the id rule, then a cap on key count, then
 * each parameter through ParamValidator. ParamValidator rewrites suffixed keys in the bundle as it
 * goes, so a passing bundle comes back normalized. Separate helpers check the product and
 * advertising URLs of a ConfigWrapper and route status parameters to the status path.
 */
package tota.validation;

import analytics.filter.EventFilter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import draralin.Siia.tteeist.enSttlcpf.ConfigWrapper;
import draralin.Siia.tteeist.enSttlcpf.StatsReporter;
import core.config.remote.mode.EventModeConfig;

import java.util.HashSet;
import java.util.Set;

public class EventValidator {
    static {
        // Allocated but never kept.
        new SparseArray<>();
    }

    public static boolean validateEventBundle(int i, Bundle bundle) {
        if (!isEventAllowed(i)) {
            return false;
        }
        if (!EventFilter.isAllowed(i, bundle)) {
            return false;
        }
        // Ids must be positive and odd. For example, 4 fails the modulo test, and -3 fails the
        // sign test even though -3 % 2 is -1 in Java.
        if (i <= 0 || i % 2 == 0) {
            StatsReporter.reportStrings(eventName(i), "undistributed", "undefined_event", "Event ID must >0 and odd", "event");
            return false;
        } else if (bundle != null) {
            // Iterate over a copy, since validating a parameter rewrites its key in the bundle.
            Set<String> hashSet = new HashSet<>(bundle.keySet());
            // The cap runs before any key is rewritten. Exactly 60 keys pass, and 61 reject the
            // whole event.
            if (hashSet.size() > 60) {
                StatsReporter.reportStrings(eventName(i), "undistributed", "count_key", "Greater than " + 60 + '.', "event");
                return false;
            }
            // Only this id gets the 10240-character string limit instead of 1024.
            boolean isSpecialEvent = isSpecialEvent(i);
            // The loop stops at the first failing parameter. Keys already rewritten by earlier
            // iterations stay rewritten in the bundle.
            for (String str : hashSet) {
                if (!validateEventParam(i, str, bundle.get(str), bundle, isSpecialEvent)) {
                    return false;
                }
            }
        }
        return true;
    }

    // Mode 1 admits only the listed event ids, mode 2 blocks every event, any other mode admits all.
    public static boolean isEventAllowed(int i) {
        int eventMode = EventModeConfig.getEventMode();
        // Mode 0 admits every id before the list check.
        if (eventMode == 0) {
            return true;
        }
        if (eventMode == 1) {
            if (i == 67301493 || i == 84040821 || i == 84019829 || i == 84072309 || i == 67297141 || i == 67301749) {
                return true;
            }
            return false;
        }
        return eventMode != 2;
    }

    /**
     * A URL holding the text "null" counts as set here. The separate "null" handling in
     * validateUrls depends on this.
     */
    public static boolean isUrlMissing(ConfigWrapper configWrapper) {
        String productUrl = configWrapper.getProductUrl();
        String advUrl = configWrapper.getAdvUrl();
        if (TextUtils.isEmpty(productUrl)) {
            return true;
        }
        return TextUtils.isEmpty(advUrl);
    }

    public static boolean validateUndistributedStatus(String str, Object obj, Bundle bundle, Bundle bundle2) {
        // Status reports use "-1" as the event name, because no real id is involved.
        return ParamValidator.validateStatusParam(eventName(-1), str, obj, bundle, bundle2);
    }

    public static boolean isSpecialEvent(int i) {
        return i == 84047221;
    }

    // True only when a URL is missing; two equal, set URLs are rejected with an exception.
    public static boolean validateUrls(ConfigWrapper configWrapper) {
        if (isUrlMissing(configWrapper)) {
            return true;
        }
        String productUrl = configWrapper.getProductUrl();
        String advUrl = configWrapper.getAdvUrl();
        // The earlier check already ruled out empty URLs, so only the literal "null", in any case,
        // can make these flags true here. For example, "NULL" and "null" never throw.
        boolean productUrlUnset = TextUtils.isEmpty(productUrl) || productUrl.equalsIgnoreCase("null");
        boolean advUrlUnset = TextUtils.isEmpty(advUrl) || advUrl.equalsIgnoreCase("null");
        if (!productUrlUnset && !advUrlUnset && productUrl.equals(advUrl)) {
            throw new IllegalArgumentException("ProductUrl cannot be equal AdvUrl");
        }
        return false;
    }

    public static boolean validateEventParam(int i, String str, Object obj, Bundle bundle, boolean z) {
        return ParamValidator.validateEventParam(eventName(i), i, str, obj, bundle, z);
    }

    /**
     * Decimal text of the id, such as 67301493 becoming "67301493", is used as the name in every
     * report.
     */
    public static String eventName(int i) {
        return String.valueOf(i);
    }
}
