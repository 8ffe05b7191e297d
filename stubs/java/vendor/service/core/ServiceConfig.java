package vendor.service.core;

/**
 * Stand-in for the vendor service SDK's start options (the maker's service SDK, not served): the app id and version
 * that ServiceSdkInitializer sets before {@link ServiceSdk#initialize}. Only the members the app calls.
 */
public class ServiceConfig {
    private String appId;
    private String versionName;
    private int versionCode;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
