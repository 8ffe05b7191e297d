/*
 * Base for the JSON POST requests. body builds the common object with package, version code and
 * channel, and subclasses extend it through super.body. writeRequest then serialises the final
 * object into the sink as UTF-8.
 */
package service;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import draralin.Snm.sii.BodyRequest;
import okhttp3.MediaType;
import okio.BufferedSink;
import sdk.client.core.SdkFacade;

/**
 * A request posted as JSON: the app's package, version code and channel, and what a subclass adds to them.
 */
public abstract class JsonRequest extends BodyRequest {
    public final Context context;

    protected JsonRequest(Context context) {
        this.context = context;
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
                .put("channel", SdkFacade.getChannelId());
    }

    @Override
    public void writeRequest(BufferedSink sink) {
        try {
            sink.writeUtf8(body().toString());
        } catch (JSONException | IOException e) {
            // JSON and write errors are rethrown unchecked, because writeRequest declares no
            // checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}
