package app.track.core.event.page;

import android.os.Bundle;

import app.core.tracking.events.params.BaseParams;

/**
 * A tracking event of the login page: a message (and the kind of it) that the page reached.
 */
public class ErrorPage extends BaseParams {

    /**
     * The fields are public and the setters only chain. An unset field goes out as a null value.
     */
    public String message;
    public String mimeType;

    public ErrorPage setMessage(String message) {
        this.message = message;
        return this;
    }

    public ErrorPage setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    @Override
    public String getKeyName() {
        return "login_page";
    }

    // One of the event ids that the event filter (tota.validation.EventValidator) admits in its restricted mode.
    @Override
    public int getVersion() {
        return 67301749;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        // mimeType goes out under the key type.
        bundle.putString("type", mimeType);
        return bundle;
    }
}
