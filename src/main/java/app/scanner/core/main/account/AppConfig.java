package app.scanner.core.main.account;

import android.content.Context;

import sdk.client.core.SdkFacade;

/** The translation server's app id and host: the host is the SdkFacade config {@code translate_host}. */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String appId(Context context) {
        return SdkFacade.INSTANCE.getAppId();
    }

    public String host(Context context) {
        // Falls back to localhost when translate_host is not set, so requests then go to the
        // device itself.
        return SdkFacade.INSTANCE.getConfig("translate_host", "localhost");
    }
}
