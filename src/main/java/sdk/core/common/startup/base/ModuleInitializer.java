package sdk.core.common.startup.base;

import android.app.Application;

/**
 * Base of the start-up initializers: each sets up one part of the app for the given application.
 */
public abstract class ModuleInitializer {

    /**
     * Gets the Application itself, not an activity.
     */
    public abstract void setup(Application application);
}
