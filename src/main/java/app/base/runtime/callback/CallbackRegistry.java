package app.base.runtime.callback;

import android.app.Application;

import sdk.client.core.SdkFacade;

/**
 * Registers activity lifecycle callbacks on the running Application.
 */
public final class CallbackRegistry {

    public static void register(Application.ActivityLifecycleCallbacks callbacks) {
        // From here on the callbacks see every activity of the running application.
        SdkFacade.getApplication().registerActivityLifecycleCallbacks(callbacks);
    }
}
