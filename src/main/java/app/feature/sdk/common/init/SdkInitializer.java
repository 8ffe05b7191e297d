package app.feature.sdk.common.init;

import android.app.Application;

/**
 * Base of the initializers that start an outside SDK: the module calls {@link #initialize}, the subclass
 * does the SDK's own start in {@link #initSdk}.
 */
public abstract class SdkInitializer {

    public abstract void initSdk(Application application);

    /**
     * Final, so every start passes through this entry point; subclasses override only initSdk.
     */
    public final void initialize(Application application) {
        initSdk(application);
    }
}
