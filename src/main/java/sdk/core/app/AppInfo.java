/*
 * Declares the app and device values, from version code to signature, that config and reporting
 * code reads.
 */
package sdk.core.app;

import java.util.List;

public interface AppInfo {

    int getVersionCode();

    boolean isNetworkAvailable();

    String getAppId();

    String getOsVersion();

    String getExtra();

    String getChannel();

    String getAppKey();

    List<String> getPackageList();

    String getAppName();

    String getRegion();

    String getSignature();
}
