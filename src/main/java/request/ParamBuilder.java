/*
 * Collects request parameters in a Params map that keeps insertion order, drops any pair with a
 * null key or null value, and turns the remaining pairs into one JSONObject.
 */
package request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of an account request, in the order they were put, sent as one JSON object.
 */
public final class ParamBuilder {

    /**
     * There are no instances; the outer type only hosts Params.
     */
    private ParamBuilder() {
    }

    public static class Params {

        private final Map<String, String> values = new LinkedHashMap<>();

        public Params put(String key, String value) {
            // A null key or value is dropped silently, and a repeated key replaces the earlier
            // value while keeping its first position.
            if (key != null && value != null) {
                values.put(key, value);
            }
            return this;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, String> entry : values.entrySet()) {
                try {
                    // JSONObject.put with a String value throws only for a null key, which put
                    // above already excludes.
                    json.put(entry.getKey(), entry.getValue());
                } catch (JSONException ignored) {
                }
            }
            return json;
        }
    }
}
