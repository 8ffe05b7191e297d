/*
 * Sorts event parameter values by runtime type into string, whole number, floating point, boolean
 * and string-list kinds; null fails every test.
 */
package core.common.util.types;

import java.util.List;

/**
 * Type tests for event parameter values.
 */
public class TypeChecker {

    public static boolean isString(Object value) {
        return value instanceof String;
    }

    public static boolean isNumber(Object value) {
        return value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte;
    }

    public static boolean isDouble(Object value) {
        return value instanceof Double || value instanceof Float;
    }

    public static boolean isBoolean(Object value) {
        return value instanceof Boolean;
    }

    public static boolean isStringList(Object value) {
        if (value instanceof String[]) {
            return true;
        }
        if (!(value instanceof List)) {
            return false;
        }
        // An empty List passes, as does a String[] of any content; a List fails on its first item
        // that is not a String, including null.
        for (Object item : (List<?>) value) {
            if (!(item instanceof String)) {
                return false;
            }
        }
        return true;
    }
}
