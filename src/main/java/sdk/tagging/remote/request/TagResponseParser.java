/*
 * Turns the tag server's HTTP answer into an ApiResult. A zero code yields a filled ResourceEntry,
 * and any other code is passed on as the result's code. Anything that throws, such as an
 * unreadable body, non-JSON text or a failing getString, becomes code -1 with the HTTP status and
 * the exception.
 */
package sdk.tagging.remote.request;

import android.content.Context;

import org.json.JSONObject;

import java.util.Iterator;

import draralin.Snm.ApiResult;
import okhttp3.Response;
import sdk.api.handler.BaseResponseHandler;

/**
 * Reads the tag server's answer, {"code":0,"message":..,"title":..,"version":n,"tags":{...}}, into a ResourceEntry
 * (the code, and -1 when the answer is not one).
 */
public class TagResponseParser extends BaseResponseHandler<ResourceEntry> {
    public final Context context;

    public TagResponseParser(Context context) {
        this.context = context;
    }

    @Override
    public ApiResult<ResourceEntry> handleResponse(Response response) {
        try {
            JSONObject json = new JSONObject(response.body().string());
            // A missing code counts as -1, so an answer without one is treated as a failure rather
            // than a success.
            int code = json.optInt("code", -1);
            if (code != 0) {
                return new ApiResult<>(code);
            }
            ResourceEntry entry = new ResourceEntry();
            entry.message = json.optString("message", null);
            entry.title = json.optString("title", null);
            entry.version = json.optInt("version");
            JSONObject tags = json.optJSONObject("tags");
            // optJSONObject gives null for a missing or non-object "tags" field, which leaves the
            // map empty instead of failing the parse.
            if (tags != null) {
                for (Iterator<String> keys = tags.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    entry.tags.put(key, tags.getString(key));
                }
            }
            return new ApiResult<>(entry);
        } catch (Exception e) {
            return new ApiResult<>(-1, response.code(), e);
        }
    }
}
