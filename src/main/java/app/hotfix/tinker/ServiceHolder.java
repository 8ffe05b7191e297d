/*
 * Keeps one process-wide TinkerService in a public static field; TinkerInitializer.install stores
 * it at the end of setup, and callers read it back through getServiceInstance.
 */
package app.hotfix.tinker;

import java.util.concurrent.atomic.AtomicBoolean;

import hotpatch.TinkerService;

public class ServiceHolder {
    public static TinkerService service;
    private static AtomicBoolean installed = new AtomicBoolean(false);
    private static AtomicBoolean loadChecked = new AtomicBoolean(false);

    public static TinkerService getServiceInstance() {
        return service;
    }

    public static void setServiceInstance(TinkerService serviceInstance) {
        ServiceHolder.service = serviceInstance;
    }

}
