/*
 * Reads the queued event records and batch records from their two files, puts them with the base
 * bundle into one JSON body, and posts it gzipped to the config's product URL. The outcome reaches
 * the callback as a status: 0 for a 2xx answer, the HTTP code for any other answer, and 1 when
 * there is no URL or something throws. On any non-zero status the lists read at the start are
 * written back to their files. The reads happen before the try, so the write-back has both lists
 * even when building or sending fails.
 */
package stats.sender;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import data.model.record.BatchRecord;
import data.model.record.EventRecord;
import draralin.Siia.tteeist.enSttlcpf.ConfigWrapper;
import engine.dispatch.RequestDispatcher;
import sdk.core.internal.storage.EventFileStore;

/**
 * Uploads the stored events: a gzipped JSON body posted to the config's product address.
 * Events that could not be sent go back into their files.
 */
public class UploadSender {

    public interface Callback {
        void onResult(int status);
    }

    public static void send(Bundle base, ConfigWrapper config, Callback callback) {
        List<EventRecord> events = EventFileStore.readEvents(RequestDispatcher.EVENT_FILE);
        List<BatchRecord> batch = EventFileStore.readBatch(RequestDispatcher.BATCH_FILE);
        // Starting at 1 means a null config or an empty URL counts as a failure and takes the
        // write-back path.
        int status = 1;
        try {
            String url = config == null ? null : config.getProductUrl();
            if (!TextUtils.isEmpty(url)) {
                JSONObject body = new JSONObject();
                JSONObject params = new JSONObject();
                for (String key : base.keySet()) {
                    // Each bundle value is turned into text, so a null value is sent as the string
                    // "null".
                    params.put(key, String.valueOf(base.get(key)));
                }
                body.put("base", params);
                JSONArray list = new JSONArray();
                for (EventRecord record : events) {
                    list.put(toJson(record));
                }
                // Batch records go into the same "events" array after the plain events. The loop
                // variable is EventRecord, so BatchRecord must be an EventRecord subtype for this
                // to compile.
                for (EventRecord record : batch) {
                    list.put(toJson(record));
                }
                body.put("events", list);
                status = post(url, body.toString().getBytes("UTF-8"));
            }
        } catch (Exception e) {
            status = 1;
        }
        // Only 0 means delivered. For example, a 503 answer makes post return 503, and both lists
        // go back to their files.
        if (status != 0) {
            EventFileStore.writeEvents(events, RequestDispatcher.EVENT_FILE);
            EventFileStore.appendBatch(batch, RequestDispatcher.BATCH_FILE);
        }
        // The request is made on the calling thread, so on Android's main thread it throws, and
        // the call ends here with status 1.
        callback.onResult(status);
    }

    /**
     * A null params map would throw here, and send would turn that into status 1.
     */
    private static JSONObject toJson(EventRecord record) throws Exception {
        JSONObject json = new JSONObject();
        json.put("category", record.category);
        json.put("type", record.type);
        json.put("time", record.time);
        json.put("count", record.count);
        JSONObject params = new JSONObject();
        for (Map.Entry<String, ?> entry : record.params.entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        json.put("params", params);
        return json;
    }

    /**
     * Returns 0 for codes 200 to 299 (for example 204 gives 0) and the raw code otherwise (404
     * gives 404). Timeouts and I/O errors are thrown to send.
     */
    private static int post(String url, byte[] json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Content-Encoding", "gzip");
            // Closing the gzip stream writes the gzip trailer, so it must finish before
            // getResponseCode, or the server gets a cut-off body.
            try (OutputStream out = new GZIPOutputStream(connection.getOutputStream())) {
                out.write(json);
            }
            int code = connection.getResponseCode();
            return code >= 200 && code < 300 ? 0 : code;
        } finally {
            connection.disconnect();
        }
    }
}
