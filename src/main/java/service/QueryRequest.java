package service;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import draralin.Snm.sii.BodyRequest;
import okhttp3.MediaType;
import okio.BufferedSink;
import sdk.client.core.SdkFacade;
import sdk.tasks.periodic.base.PeriodicTask;

/**
 * The config query: the app's package, version and channel, posted as JSON to the task's server.
 */
public class QueryRequest extends BodyRequest {
    public final Context context;
    public final PeriodicTask task;
    public final PeriodicTask.Params param;

    public QueryRequest(Context context, PeriodicTask task, PeriodicTask.Params param) {
        this.context = context;
        this.task = task;
        this.param = param;
    }

    @Override
    public String getPath() {
        return task.getServerUrl();
    }

    @Override
    public String getContentType() {
        return "application/json";
    }

    @Override
    public MediaType createResponseBody() {
        return MediaType.parse(getContentType());
    }

    public JSONObject body() throws JSONException {
        return new JSONObject()
                .put("package", context.getPackageName())
                .put("version_code", SdkFacade.getVersionCode())
                .put("channel", SdkFacade.getChannelId())
                .put("force", param.request.force);
    }

    @Override
    public void writeRequest(BufferedSink sink) {
        try {
            sink.writeUtf8(body().toString());
        } catch (JSONException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
