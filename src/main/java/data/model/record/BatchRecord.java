package data.model.record;

import android.os.Bundle;

/**
 * A stored event of the reserved categories, kept in the batch files.
 */
public class BatchRecord extends EventRecord {

    /**
     * Changing this makes batch records already written to the batch files fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public BatchRecord(String category, int type, Bundle params, int count, int currency, long time,
                       String vcId, String appId) {
        super(category, type, params, count, currency, time, vcId, appId);
    }
}
