package app.track.core.event.page;

import android.os.Bundle;

import app.core.tracking.events.params.BaseParams;

/**
 * A tracking event: a page of the login flow, by its title, was shown.
 */
public class LevelPage extends BaseParams {

    public String title;

    public LevelPage setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String getKeyName() {
        // A different key from ErrorPage's login_page, though both belong to the login flow.
        return "login_page_shown";
    }

    // One of the event ids that the event filter (tota.validation.EventValidator) admits in its restricted mode.
    @Override
    public int getVersion() {
        return 67301493;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A title that was never set is sent as null under title.
        bundle.putString("title", title);
        return bundle;
    }
}
