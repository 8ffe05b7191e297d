package service;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.tasks.periodic.base.PeriodicTask;

/**
 * The config query: the app's package, version and channel, posted as JSON to the task's server.
 */
public class QueryRequest extends JsonRequest {
    public final PeriodicTask task;
    public final PeriodicTask.Params param;

    public QueryRequest(Context context, PeriodicTask task, PeriodicTask.Params param) {
        super(context);
        this.task = task;
        this.param = param;
    }

    @Override
    public String getPath() {
        // The task picks the server, so query and strategy tasks can post to different URLs.
        return task.getServerUrl();
    }

    @Override
    public JSONObject body() throws JSONException {
        // Adds the sync's force flag, so the server sees whether the run was forced.
        return super.body().put("force", param.request.force);
    }
}
