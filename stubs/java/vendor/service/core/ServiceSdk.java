package vendor.service.core;

import android.app.Application;

/**
 * Stand-in for the vendor service SDK's entry (the maker's service SDK, not served, and its server can't be had):
 * initialize keeps the application, channel and options and reaches no server. Only the members the app calls.
 */
public final class ServiceSdk {
    private static Application application;
    private static String channel;
    private static boolean debug;
    private static ServiceConfig config;

    private ServiceSdk() {
    }

    public static synchronized void initialize(Application app, String channelName, boolean debugMode, ServiceConfig options) {
        application = app;
        channel = channelName;
        debug = debugMode;
        config = options;
    }

    public static synchronized boolean isInitialized() {
        return application != null;
    }
}
