package sdk.analytics.config;

import sdk.core.app.BaseAppInfo;

/**
 * The app's analytics settings: the upload addresses and its region; key and name default to
 * what AppInfoResolver finds.
 */
public abstract class AnalyticsConfig extends BaseAppInfo {

    /** Address the events are uploaded to. */
    public abstract String getPrimaryAddress();

    /** Address of the second (ad) upload. */
    public abstract String getSecondaryAddress();

    /**
     * Returning null is what lets AppInfoResolver's value apply; a subclass overrides this to set
     * its own.
     */
    @Override
    public String getAppKey() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }
}
