package sdk.tagging.remote.request;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.tagging.usertag.TagConfigProvider;
import service.ConfigStore;
import service.JsonRequest;

/**
 * The user tag upload: the app, its channel and the user as the tag config gives them, posted as JSON to the tag
 * server (setting "user_tag_url" of the stored config, on this machine unless set).
 */
public class TagRequest extends JsonRequest {
    public static final String DEFAULT_URL = "http://127.0.0.1:8765/usertag/upload";
    public final TagConfigProvider config;

    public TagRequest(Context context, TagConfigProvider config) {
        super(context);
        this.config = config;
    }

    @Override
    public String getPath() {
        String url = ConfigStore.getString("user_tag_url", null);
        // An unset or empty setting uses DEFAULT_URL on this machine.
        return TextUtils.isEmpty(url) ? DEFAULT_URL : url;
    }

    @Override
    public JSONObject body() throws JSONException {
        JSONObject json = super.body();
        if (config != null) {
            // Replaces the channel the base body put in, but only when the tag config gives a
            // non-empty one.
            if (!TextUtils.isEmpty(config.getChannel())) {
                json.put("channel", config.getChannel());
            }
            // Always sent when a config is set. A null session or user id leaves that field out of
            // the JSON. A null config sends only the base fields.
            json.put("session_id", config.getSessionId())
                    .put("user_id", config.getUserId())
                    .put("privacy_mode", config.isPrivacyMode());
        }
        return json;
    }
}
