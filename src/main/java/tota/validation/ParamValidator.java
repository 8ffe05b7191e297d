/*
 * Checks and normalizes one parameter at a time for event and status records. Both paths first
 * check the key, then type-check the value. They then move it from its suffixed key (_s, _l, _d,
 * _b, and _sa for status only) to the bare key with a typed put, and shorten overlong strings into
 * a marker form. The event path runs validateEventParam, validateKey, validateEventValue, then
 * putSuffixedParam. The status path runs validateStatusParam, validateKey, validateStatusLength,
 * then validateStatusParams, which reads string lists from a second bundle. Failures are reported
 * through StatsReporter tagged "event" or "status", except an overlong key, which throws.
 */
package tota.validation;

import alex.error.ValidationException;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import draralin.Siia.tteeist.enSttlcpf.StatsReporter;
import core.common.util.types.TypeChecker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

@SuppressLint("LongLogTag")
public class ParamValidator {
    public static boolean validateEventParam(String str, int i, String str2, Object obj, Bundle bundle, boolean z) {
        // Short-circuiting means a bad key leaves the bundle untouched.
        return validateKey(str, str2, obj, "event") && validateEventValue(str, i, str2, obj, bundle, z);
    }

    /**
     * The value argument is not read here. Only the key is checked.
     */
    public static boolean validateKey(String str, String str2, Object obj, String str3) {
        if (TextUtils.isEmpty(str2)) {
            StatsReporter.reportStrings(str, str2, "empty_key", "Empty parameter key.", str3);
            return false;
        }
        int length = str2.length();
        // A 60-character key passes and a 61-character key throws ValidationException instead of
        // returning false, so the exception leaves validateEventBundle as well.
        if (length > 60) {
            throw new ValidationException(str + " parameter key \"" + str2 + "\" length can not greater than " + 60 + ",  current is " + length);
        }
        return true;
    }

    public static boolean validateEventValue(String str, int i, String str2, Object obj, Bundle bundle, boolean z) {
        // Null skips the type check. A value that is not a Number, String or Boolean is rejected
        // here without a report.
        if (obj != null && !isSupportedType(obj)) {
            return false;
        }
        // This must run before the length check. It moves the value to the unsuffixed key, and the
        // truncation below overwrites that same key.
        if (!putSuffixedParam(str, i, str2, obj, bundle)) {
            return false;
        }
        // A String only reaches here under an "_s" or "AA_" key, because any other suffix with a
        // String value fails the step above. That is why dropping two characters below removes
        // exactly "_s".
        if (obj instanceof String) {
            String str3 = (String) obj;
            int length = str3.length();
            // The flag selects the 10240 limit for the special event. Every other event uses 1024.
            if (z) {
                if (length <= 10240) {
                    return true;
                }
                StatsReporter.reportStrings(str, str2, "overlong_value", "Greater than " + 10240 + '.', "event");
                // The stored value keeps the first 50 characters, then the marker, then the
                // original length. For example, a 12000-character value becomes "<first 50
                // chars>_overlong_value_12000". The key is the suffixed key with its two-character
                // suffix removed, such as "name_s" to "name", or an "AA_" key as given. Taking 50
                // characters cannot fail here, because the string is already longer than the limit.
                bundle.putString(str2.startsWith("AA_") ? str2 : str2.substring(0, str2.length() - 2), str3.substring(0, 50) + '_' + "overlong_value" + '_' + length);
                return true;
            } else if (length <= 1024) {
                return true;
            } else {
                // Same marker form as above with the smaller limit. For example, a 2000-character
                // value becomes the first 50 characters followed by "_overlong_value_2000".
                StatsReporter.reportStrings(str, str2, "overlong_value", "Greater than " + 1024 + '.', "event");
                bundle.putString(str2.startsWith("AA_") ? str2 : str2.substring(0, str2.length() - 2), str3.substring(0, 50) + '_' + "overlong_value" + '_' + length);
                return true;
            }
        }
        return true;
    }

    public static boolean validateStatusParam(String str, String str2, Object obj, Bundle bundle, Bundle bundle2) {
        // Key rules match the event path, but failures are tagged "status".
        return validateKey(str, str2, obj, "status") && validateStatusLength(str, str2, obj, bundle, bundle2);
    }

    /**
     * As in the event path, the suffix is stripped from the key when truncating, and the limit is
     * always 1024.
     */
    public static boolean validateStatusLength(String str, String str2, Object obj, Bundle bundle, Bundle bundle2) {
        // A false result here means a wrong value type or an unknown key suffix, and that case is
        // already reported.
        if (!validateStatusParams(str, str2, obj, bundle, bundle2)) {
            return false;
        }
        // An "_sa" value is a list, not a String, so only "_s" and "AA_" strings are
        // length-checked here.
        if (obj instanceof String) {
            String str3 = (String) obj;
            int length = str3.length();
            if (length > 1024) {
                StatsReporter.reportStrings(str, str2, "overlong_value", "Greater than " + 1024 + '.', "status");
                bundle.putString(str2.startsWith("AA_") ? str2 : str2.substring(0, str2.length() - 2), str3.substring(0, 50) + '_' + "overlong_value" + '_' + length);
            }
        }
        return true;
    }

    // Like putSuffixedParam, but also accepts "_sa" keys, whose string list is stored as a JSON array string.
    public static boolean validateStatusParams(String str, String str2, Object obj, Bundle bundle, Bundle bundle2) {
        // "AA_" keys keep their name and value. On this path their value type is not checked at
        // all.
        if (str2.startsWith("AA_")) {
            return true;
        }
        String message;
        // A key such as "tags_sa" does not end with "_s", so the list branch below is not shadowed
        // by this test.
        if (str2.endsWith("_s")) {
            boolean isString = TypeChecker.isString(obj);
            if (isString) {
                bundle.remove(str2);
                // Two characters are dropped to remove the suffix. For example, "city_s" is stored
                // as "city".
                bundle.putString(str2.substring(0, str2.length() - 2), (String) obj);
                return true;
            } else if (obj == null) {
                bundle.remove(str2);
                bundle.putString(str2.substring(0, str2.length() - 2), null);
                return true;
            }
            message = "Invalid parameter type. Expect String.";
        } else if (str2.endsWith("_l")) {
            boolean isNumber = TypeChecker.isNumber(obj);
            if (isNumber) {
                bundle.remove(str2);
                // An Integer stays an int and a Long stays a long, so the stored type follows the
                // runtime type, not the suffix alone.
                if (obj instanceof Integer) {
                    bundle.putInt(str2.substring(0, str2.length() - 2), ((Integer) obj).intValue());
                    return true;
                } else if (obj instanceof Long) {
                    bundle.putLong(str2.substring(0, str2.length() - 2), ((Long) obj).longValue());
                    return true;
                } else {
                    return isNumber;
                }
            }
            message = "Invalid parameter type. Expect Integer.";
        } else if (str2.endsWith("_d")) {
            boolean isDouble = TypeChecker.isDouble(obj);
            if (isDouble) {
                bundle.remove(str2);
                // A Double is stored with putDouble and a Float with putFloat under the bare key.
                if (obj instanceof Double) {
                    bundle.putDouble(str2.substring(0, str2.length() - 2), ((Double) obj).doubleValue());
                    return true;
                } else if (obj instanceof Float) {
                    bundle.putFloat(str2.substring(0, str2.length() - 2), ((Float) obj).floatValue());
                    return true;
                } else {
                    return isDouble;
                }
            }
            message = "Invalid parameter type. Expect Decimal.";
        } else if (str2.endsWith("_b")) {
            boolean isBoolean = TypeChecker.isBoolean(obj);
            if (isBoolean) {
                bundle.remove(str2);
                bundle.putBoolean(str2.substring(0, str2.length() - 2), ((Boolean) obj).booleanValue());
                return true;
            }
            message = "Invalid parameter type. Expect Boolean.";
        } else if (str2.endsWith("_sa")) {
            // The list is read from the second bundle by the suffixed key. The value argument is
            // only type-checked, further down.
            ArrayList<String> stringArrayList2 = bundle2.getStringArrayList(str2);
            JSONArray jSONArray = new JSONArray();
            if (stringArrayList2 == null) {
                bundle.remove(str2);
                // Three characters are dropped here. For example, "tags_sa" with no list in the
                // second bundle is stored as a null string under "tags".
                bundle.putString(str2.substring(0, str2.length() - 3), null);
                return true;
            }
            int size = stringArrayList2.size();
            // Null elements are skipped, so ["a", null, "b"] becomes ["a","b"]. validateArrayValue
            // may replace an overlong element in the list, and re-reading index i picks up that
            // shortened text.
            for (int i = 0; i < size; i++) {
                String str3 = stringArrayList2.get(i);
                if (validateArrayValue(str, str2, i, str3, stringArrayList2)) {
                    jSONArray.put(stringArrayList2.get(i));
                }
            }
            // The JSON array is built before this type check, and it is discarded if the value
            // turns out to be neither a string list nor null.
            boolean isStringList = TypeChecker.isStringList(obj);
            if (isStringList) {
                bundle.remove(str2);
                // The bare key receives the array as JSON text, such as "[\"a\",\"b\"]", not as a
                // list.
                bundle.putString(str2.substring(0, str2.length() - 3), jSONArray.toString());
                return true;
            } else if (obj == null) {
                bundle.remove(str2);
                bundle.putString(str2.substring(0, str2.length() - 3), null);
                return true;
            }
            message = "Invalid parameter type. Expect ArrayList<String>.";
        } else {
            message = "Invalid parameter key. Not Expect Key Type.";
        }
        // Type mismatches and unknown suffixes share the "suffix_key" category. The message tells
        // them apart.
        StatsReporter.reportStrings(str, str2, "suffix_key", message, "status");
        return false;
    }

    // Keys carry a type suffix (_s, _l, _d, _b); the value is stored again under the key without it.
    public static boolean putSuffixedParam(String str, int i, String str2, Object obj, Bundle bundle) {
        // "AA_" keys stay as given. Their value was already limited to Number, String or Boolean
        // by validateEventValue.
        if (str2.startsWith("AA_")) {
            return true;
        }
        String message;
        if (str2.endsWith("_s")) {
            boolean isString = TypeChecker.isString(obj);
            if (isString) {
                bundle.remove(str2);
                // The suffixed key is removed before the bare one is written. Without that, both
                // copies would stay in the bundle and count as separate parameters.
                bundle.putString(str2.substring(0, str2.length() - 2), (String) obj);
                return true;
            } else if (obj == null) {
                bundle.remove(str2);
                bundle.putString(str2.substring(0, str2.length() - 2), null);
                return true;
            }
            message = "Invalid parameter type. Expect String.";
        } else if (str2.endsWith("_l")) {
            boolean isNumber = TypeChecker.isNumber(obj);
            if (isNumber) {
                bundle.remove(str2);
                if (obj instanceof Integer) {
                    bundle.putInt(str2.substring(0, str2.length() - 2), ((Integer) obj).intValue());
                    return true;
                } else if (obj instanceof Long) {
                    bundle.putLong(str2.substring(0, str2.length() - 2), ((Long) obj).longValue());
                    return true;
                } else {
                    return isNumber;
                }
            }
            message = "Invalid parameter type. Expect Integer.";
        } else if (str2.endsWith("_d")) {
            boolean isDouble = TypeChecker.isDouble(obj);
            if (isDouble) {
                bundle.remove(str2);
                if (obj instanceof Double) {
                    bundle.putDouble(str2.substring(0, str2.length() - 2), ((Double) obj).doubleValue());
                    return true;
                } else if (obj instanceof Float) {
                    bundle.putFloat(str2.substring(0, str2.length() - 2), ((Float) obj).floatValue());
                    return true;
                } else {
                    return isDouble;
                }
            }
            message = "Invalid parameter type. Expect Decimal.";
        } else if (str2.endsWith("_b")) {
            boolean isBoolean = TypeChecker.isBoolean(obj);
            if (isBoolean) {
                bundle.remove(str2);
                bundle.putBoolean(str2.substring(0, str2.length() - 2), ((Boolean) obj).booleanValue());
                return true;
            }
            message = "Invalid parameter type. Expect Boolean.";
        } else {
            message = "Invalid parameter key. Not Expect Key Type.";
        }
        StatsReporter.reportStrings(str, str2, "suffix_key", message, "event");
        return false;
    }

    public static boolean validateArrayValue(String str, String str2, int i, String str3, List<String> list) {
        // Returning false only drops this element from the JSON array. The key as a whole still
        // passes.
        if (str3 == null) {
            StatsReporter.reportStrings(str, str2, "empty_value", "Array value is NULL.", "status");
            return false;
        }
        int length = str3.length();
        // A 1500-character element becomes 70 characters: 50 kept, then "_overlong_value_", then
        // "1500".
        if (length > 1024) {
            StatsReporter.reportStrings(str, str2, "overlong_value", "Greater than " + 1024 + '.', "status");
            list.set(i, str3.substring(0, 50) + '_' + "overlong_value" + '_' + length);
        }
        return true;
    }

    /**
     * Null yields false because instanceof is false for null. validateEventValue only calls this
     * for non-null values.
     */
    public static boolean isSupportedType(Object obj) {
        if (obj instanceof Number) {
            return true;
        }
        if (obj instanceof String) {
            return true;
        }
        return obj instanceof Boolean;
    }
}
