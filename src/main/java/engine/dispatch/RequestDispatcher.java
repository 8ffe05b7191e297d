/*
 * Turns each dispatched event into a record, writes it to the ordinary or the reserved event file,
 * and then asks a lazily created upload channel for an upload. One shared instance serves all
 * callers, and every public method is synchronized, so the counter and the channel are only
 * touched under its lock.
 */
package engine.dispatch;

import android.os.Bundle;

import java.util.Collections;

import data.model.record.BatchRecord;
import data.model.record.EventRecord;
import sdk.core.internal.storage.EventFileStore;
import sdk.core.internal.storage.SessionStore;
import tota.tteeist.UploadChannel;

/**
 * Stores validated events in the event files and asks the upload channel for an upload.
 */
public class RequestDispatcher {

    /**
     * Both names take the session store's prefix when this class loads, e.g. prefix p gives p_ev
     * and p_bt.
     */
    public static final String EVENT_FILE = SessionStore.getPrefix() + "_ev";
    public static final String BATCH_FILE = SessionStore.getPrefix() + "_bt";

    private static RequestDispatcher instance;

    private UploadChannel channel;
    private int stored;

    public static synchronized RequestDispatcher getInstance() {
        if (instance == null) {
            instance = new RequestDispatcher();
        }
        return instance;
    }

    public synchronized void dispatch(String name, int type, Bundle params, int count, int currency, long time,
                                      boolean persistent, boolean immediate, String vcId, String appId) {
        EventRecord record = new EventRecord(name, type, params, count, currency, time, vcId, appId);
        // stored counts only successful writes and is not reset here, so it keeps growing across
        // uploads.
        if (EventFileStore.writeEvents(Collections.singletonList(record), EVENT_FILE)) {
            stored++;
        }
        requestUpload(immediate);
    }

    public synchronized void dispatchReserved(String name, int type, Bundle params, int count, int currency, long time,
                                              boolean persistent, boolean immediate, String vcId, String appId) {
        BatchRecord record = new BatchRecord(name, type, params, count, currency, time, vcId, appId);
        if (EventFileStore.appendBatch(Collections.singletonList(record), BATCH_FILE)) {
            stored++;
        }
        requestUpload(immediate);
    }

    /** Asks for an upload of what is stored. */
    public synchronized void flush() {
        requestUpload(true);
    }

    private void requestUpload(boolean immediate) {
        if (channel == null) {
            channel = UploadChannel.create();
        }
        // An immediate request passes 1; otherwise it passes the count of stored records, e.g. 3
        // after three successful writes.
        channel.scheduleUpload(immediate ? 1 : stored);
    }
}
