/*
 * Static shortcut to the registered DeviceIdentity; throws ServiceNotFoundException when none is
 * registered.
 */
package app.modules.base.services;

public final class ServiceAccess {
    public static DeviceIdentity getDeviceIdentity() {
        return DeviceIdentity.INSTANCE.get();
    }
}
