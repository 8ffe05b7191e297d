package sdk.tagging.remote.request;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import draralin.Snm.sii.BodyRequest;
import okhttp3.MediaType;
import okio.BufferedSink;
import sdk.client.core.SdkFacade;
import sdk.tagging.usertag.TagConfigProvider;
import service.ConfigStore;

/**
 * The user tag upload: the app, its channel and the user as the tag config gives them, posted as JSON to the tag
 * server (setting "user_tag_url" of the stored config, on this machine unless set).
 */
public class TagRequest extends BodyRequest {
    public static final String DEFAULT_URL = "http://127.0.0.1:8765/usertag/upload";
    public final Context context;
    public final TagConfigProvider config;

    public TagRequest(Context context, TagConfigProvider config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public String getPath() {
        String url = ConfigStore.getString("user_tag_url", null);
        return TextUtils.isEmpty(url) ? DEFAULT_URL : url;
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
        JSONObject json = new JSONObject()
                .put("package", context.getPackageName())
                .put("version_code", SdkFacade.getVersionCode())
                .put("channel", SdkFacade.getChannelId());
        if (config != null) {
            if (!TextUtils.isEmpty(config.getChannel())) {
                json.put("channel", config.getChannel());
            }
            json.put("session_id", config.getSessionId())
                    .put("user_id", config.getUserId())
                    .put("privacy_mode", config.isPrivacyMode());
        }
        return json;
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
