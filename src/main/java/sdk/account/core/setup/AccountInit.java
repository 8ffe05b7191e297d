package sdk.account.core.setup;

import android.content.Context;

import draralin.nteiit.tteeist.account.AccountSdk;

/**
 * Sets the account SDK up for the app: its config on the application context, ahead of the settings that
 * AuthHelper.initAccount puts in it and of AccountSdk.init.
 */
public final class AccountInit {

    private AccountInit() {
    }

    public static void init(Context context, String appKey) {
        // Only the application context goes to the SDK, so it holds no activity.
        AccountSdk.getInstance(context.getApplicationContext());
    }
}
