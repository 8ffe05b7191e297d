/*
 * Holds one event's fields as final values and copies the given Bundle's entries into its own
 * serializable map, so the whole record can be written out with Java serialization.
 */
package data.model.record;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One stored event, kept in the event files until it is uploaded.
 */
public class EventRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    public final String category;
    public final int type;
    public final int count;
    public final int currency;
    public final long time;
    public final String vcId;
    public final String appId;
    public final HashMap<String, Serializable> params = new HashMap<>();

    public EventRecord(String category, int type, Bundle params, int count, int currency, long time,
                       String vcId, String appId) {
        this.category = category;
        this.type = type;
        this.count = count;
        this.currency = currency;
        this.time = time;
        this.vcId = vcId;
        this.appId = appId;
        // A null Bundle leaves params empty, and entries whose value is not Serializable,
        // including null values, are dropped instead of making the later write fail.
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value instanceof Serializable) {
                    this.params.put(key, (Serializable) value);
                }
            }
        }
    }
}
