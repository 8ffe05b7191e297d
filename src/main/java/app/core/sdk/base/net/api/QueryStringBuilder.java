/*
 * Joins a string map into key-value text with decoded separators and signs or verifies that text
 * through SignatureUtil with a shared secret. sign and verify both remove one decoded key from the
 * caller's map, then build the text the same way, so a map signed by one checks out with the
 * other. The text follows the map's iteration order, so two maps with equal entries in a different
 * order give different text.
 */
package app.core.sdk.base.net.api;

import java.util.Iterator;
import java.util.Map;

import kotlin.text.Charsets;

import app.mobile.core.main.util.ByteStrings;

public class QueryStringBuilder {

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public static String buildQuery(Map<String, String> map) {
        // A null map gives an empty string; a null key or value is appended as the text null.
        if (map == null)
            return "";

        StringBuffer queryString = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        Map.Entry<String, String> entry = null;
        while (iterator.hasNext()) {
            entry = iterator.next();
            queryString.append(entry.getKey());
            queryString.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
            queryString.append(entry.getValue());
            queryString.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
        }

        String qString = queryString.toString();
        // Each entry ends with the trailing separator, so the final one is cut off here.
        if (qString.endsWith(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
            qString = stripSuffix(qString, ByteStrings.decode(new byte[]{}, new byte[]{}));
        }

        return qString;
    }

    public static boolean verify(Map<String, String> params, String signature, String secret) {
        // Removes the decoded key from the caller's own map, so the map stays changed after the
        // call.
        params.remove(ByteStrings.decode(new byte[]{}, new byte[]{}));

        String orginal = buildQuery(params);

        return SignatureUtil.verifyString(orginal, Charsets.UTF_8, secret, signature);
    }

    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

    public static String stripSuffix(String str, String suffix) {
        if (isEmpty(str) || isEmpty(suffix)) {
            return str;
        }

        // Cuts at the last occurrence even if it is not at the end, so stripping x from axb gives
        // a.
        int pos = str.lastIndexOf(suffix);
        if (pos != -1) {
            return str.substring(0, pos);
        }
        return str;
    }

    public static String sign(Map<String, String> params, String secret) {
        // Same removal and text building as verify, so a signature made here verifies there with
        // the same secret.
        params.remove(ByteStrings.decode(new byte[]{}, new byte[]{}));

        String orginal = buildQuery(params);

        return SignatureUtil.signString(orginal, Charsets.UTF_8, secret);
    }

}
