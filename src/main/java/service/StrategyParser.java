/*
 * Turns the strategy server's answer into an ApiResult of Boolean: true only for code 0, and false
 * for any other or missing code. A body that cannot be read or is not JSON gives an error result
 * with -1 and the HTTP status.
 */
package service;

import android.content.Context;

import org.json.JSONObject;

import draralin.Snm.ApiResult;
import okhttp3.Response;
import sdk.api.handler.BaseResponseHandler;
import sdk.tasks.periodic.base.PeriodicTask;

/**
 * Reads the strategy answer, {"code":0}: true when the server took the request.
 */
public final class StrategyParser extends BaseResponseHandler<Boolean> {
    public final Context context;
    public final PeriodicTask.Params param;

    public StrategyParser(Context context, PeriodicTask.Params param) {
        this.context = context;
        this.param = param;
    }

    @Override
    public ApiResult<Boolean> handleResponse(Response response) {
        try {
            return new ApiResult<>((Boolean) (new JSONObject(response.body().string()).optInt("code", -1) == 0));
        } catch (Exception e) {
            return new ApiResult<>(-1, response.code(), e);
        }
    }
}
