package sdk.core.internal.storage;

import android.os.Bundle;

import java.util.ArrayList;

import tota.validation.EventValidator;
import app.mobile.core.main.util.ByteStrings;

/**
 * Type checks for bundle values.
 */
public class ValueTypes {

    static {
        ByteStrings.transform(new byte[]{}, new byte[]{});
        ByteStrings.transform(new byte[]{}, new byte[]{});
        ByteStrings.transform(new byte[]{}, new byte[]{});
        ByteStrings.transform(new byte[]{}, new byte[]{});
        ByteStrings.transform(new byte[]{}, new byte[]{});
    }

    /**
     * Does nothing.
     */
    public static void ignore(int logId, String message) {
    }

    /**
     * Check if an object is a numeric type (Integer or Long).
     */
    public static boolean isNumber(Object obj) {
        if (obj instanceof Integer || obj instanceof Long) {
            return true;
        }
        return false;
    }

    /**
     * Check if an object is a Boolean.
     */
    public static boolean isBoolean(Object obj) {
        return obj instanceof Boolean;
    }

    /**
     * Check if an object is a String.
     */
    public static boolean isString(Object obj) {
        return obj instanceof String;
    }

    /**
     * Check if an object is an ArrayList.
     */
    public static boolean isArrayList(Object obj) {
        return obj instanceof ArrayList;
    }

    /**
     * Check if an object is a decimal number (Double or Float).
     */
    public static boolean isDecimal(Object obj) {
        if (obj instanceof Double || obj instanceof Float) {
            return true;
        }
        return false;
    }

    /**
     * Passes each entry of the source bundle, with both bundles, to EventValidator.
     */
    public static void copyEntries(Bundle target, Bundle source) {
        for (String key : source.keySet()) {
            EventValidator.validateUndistributedStatus(key, source.get(key), target, source);
        }
    }
}
