/*
 * Parses the config query's answer and, on success, hands every setting to CloudController as a
 * string. The result is the number of settings stored, and failures come back as an ApiResult
 * carrying an error code.
 */
package service;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import draralin.Snm.ApiResult;
import okhttp3.Response;
import sdk.api.handler.BaseResponseHandler;
import sdk.cloud.core.control.CloudController;
import sdk.tasks.periodic.base.PeriodicTask;

/**
 * Reads the query's answer, {"code":0,"settings":{...}}: stores the settings as the cloud config and gives
 * how many came (code and -1 when the answer is not one).
 */
public class QueryParser extends BaseResponseHandler<Integer> {
    public final Context context;
    public final PeriodicTask.Params param;

    public QueryParser(Context context, PeriodicTask.Params param) {
        this.context = context;
        this.param = param;
    }

    public JSONObject read(Response response) throws Exception {
        return new JSONObject(response.body().string());
    }

    @Override
    public ApiResult<Integer> handleResponse(Response response) {
        try {
            JSONObject json = read(response);
            int code = json.optInt("code", -1);
            JSONObject settings = json.optJSONObject("settings");
            // {"code":5} yields code 5, while {"code":0} without a settings object yields -1, so
            // success is never reported without settings.
            if (code != 0 || settings == null) {
                return new ApiResult<>(code == 0 ? -1 : code);
            }
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // getString turns a number such as 3 into "3". An empty settings object still
                // calls update with an empty map and yields 0.
                map.put(key, settings.getString(key));
            }
            CloudController.update(map);
            return new ApiResult<>((Integer) map.size());
        } catch (Exception e) {
            return new ApiResult<>(-1, response.code(), e);
        }
    }
}
