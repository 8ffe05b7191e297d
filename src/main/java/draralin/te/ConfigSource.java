package draralin.te;

import sdk.analytics.config.AnalyticsConfig;

/**
 * An analytics config given by its three server names, with the settings the SDK reads through it.
 */
public abstract class ConfigSource extends AnalyticsConfig {

    public abstract String getName();

    public abstract String getSecondaryName();

    public abstract String getTertiaryName();

    public abstract String getString(String name, String defaultValue);

    public abstract int getInt(String name, int defaultValue);

    public abstract long getLong(String name, long defaultValue);

    /**
     * The SDK reads addresses and region through these methods, so subclasses supply only the
     * three names.
     */
    @Override
    public String getPrimaryAddress() {
        return getName();
    }

    @Override
    public String getSecondaryAddress() {
        return getSecondaryName();
    }

    @Override
    public String getRegion() {
        // The region is the third name.
        return getTertiaryName();
    }
}
