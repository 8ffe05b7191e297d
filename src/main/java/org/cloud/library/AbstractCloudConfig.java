package org.cloud.library;

/**
 * The app's cloud config addresses: the query and strategy endpoints and their fallbacks.
 */
public abstract class AbstractCloudConfig {

    /**
     * Each of these addresses has a fallback getter paired with it below.
     */
    public abstract String getQueryUrl();

    public abstract String getQueryFallbackUrl();

    public abstract String getStrategyUrl();

    public abstract String getStrategyFallbackUrl();
}
