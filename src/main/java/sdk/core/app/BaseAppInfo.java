/*
 * Default AppInfo that takes most values from SdkFacade and returns an empty extra string. Version
 * code, network state and signature are final, so subclasses cannot change them, and each subclass
 * must still supply getAppKey, getAppName and getRegion.
 */
package sdk.core.app;

import sdk.client.core.SdkFacade;

import java.util.List;

public abstract class BaseAppInfo implements AppInfo {

    @Override
    public final int getVersionCode() {
        return SdkFacade.getVersionCode();
    }

    @Override
    public final boolean isNetworkAvailable() {
        return SdkFacade.isNetworkAvailable();
    }

    @Override
    public String getAppId() {
        return SdkFacade.getDeviceId();
    }

    @Override
    public String getOsVersion() {
        return SdkFacade.getOsVersion();
    }

    @Override
    public String getExtra() {
        // Empty rather than null, so callers can use the result without a null check.
        return "";
    }

    @Override
    public String getChannel() {
        return SdkFacade.getChannelId();
    }

    @Override
    public List<String> getPackageList() {
        return SdkFacade.getPackageList();
    }

    @Override
    public final String getSignature() {
        return SdkFacade.getSignature();
    }
}
