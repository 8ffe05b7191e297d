/*
 * Static shortcut to the registered AppInfo through its locator, throwing ServiceNotFoundException
 * if none is registered.
 */
package app.modules.base.services;

public final class AppInfoAccess {
    public static AppInfo getAppInfo() {
        return AppInfo.INSTANCE.get();
    }
}
