package service;

/**
 * The addresses of the config query and strategy servers when the cloud config names none: settings of the
 * stored config, on this machine unless set.
 */
public final class ServerUrls {
    private ServerUrls() {
    }

    public static final class TabSelectListener {
        public static final TabSelectListener INSTANCE = new TabSelectListener();

        private TabSelectListener() {
        }

        private static String url(String key, String defValue) {
            String url = ConfigStore.getString(key, null);
            // Null and empty both use the default.
            return url == null || url.isEmpty() ? defValue : url;
        }

        public static String getUrl() {
            // Without a setting, the query goes to this machine.
            return url("cloud_query_url", "http://127.0.0.1:8765/cloud/query");
        }

        public static String getFallbackUrl() {
            // Without its own setting, the fallback is the same as the main query URL.
            return url("cloud_query_fallback_url", getUrl());
        }

        public static String getStrategyUrl() {
            return url("cloud_strategy_url", "http://127.0.0.1:8765/cloud/strategy");
        }

        public static String getStrategyFallbackUrl() {
            // Likewise, the strategy fallback defaults to the main strategy URL.
            return url("cloud_strategy_fallback_url", getStrategyUrl());
        }
    }
}
