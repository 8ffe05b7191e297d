/*
 * Wraps an AppInfo built by reflection from a class name and forwards most queries to it.
 * Signature and version code are read once in the constructor and cached, then re-queried only
 * while empty or not positive. App key, name and region go through AppInfoResolver, and the two
 * URL getters answer only when the delegate is also an AnalyticsConfig.
 */
package draralin.Siia.tteeist.enSttlcpf;

import android.text.TextUtils;
import android.util.Log;

import sdk.analytics.config.AnalyticsConfig;
import sdk.core.app.AppInfo;
import sdk.client.core.SdkFacade;
import sdk.core.base.util.PackageInspector;
import app.mobile.core.main.util.ByteStrings;

import java.util.List;

public class ConfigWrapper implements AppInfo {

    public final AppInfo delegate;
    public String cachedKey;
    public int cachedVersionCode;

    /**
     * Needs a public no-argument constructor, and a class that does not implement AppInfo fails
     * here with ClassCastException.
     */
    public ConfigWrapper(String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        delegate = (AppInfo) Class.forName(className).newInstance();
        cachedKey = delegate.getSignature();
        cachedVersionCode = delegate.getVersionCode();
    }

    @Override
    public int getVersionCode() {
        // A cached value of 0 or less falls back to the installed package's version code, which is
        // then kept for later calls.
        if (cachedVersionCode <= 0) {
            cachedVersionCode = PackageInspector.getVersionCode(SdkFacade.getContext());
        }
        return cachedVersionCode;
    }

    @Override
    public boolean isNetworkAvailable() {
        return delegate.isNetworkAvailable();
    }

    @Override
    public String getAppId() {
        return delegate.getAppId();
    }

    @Override
    public String getOsVersion() {
        return delegate.getOsVersion();
    }

    @Override
    public String getExtra() {
        return delegate.getExtra();
    }

    @Override
    public String getChannel() {
        return delegate.getChannel();
    }

    @Override
    public String getAppKey() {
        return AppInfoResolver.getAppKey(delegate);
    }

    @Override
    public List<String> getPackageList() {
        return delegate.getPackageList();
    }

    @Override
    public String getAppName() {
        return AppInfoResolver.getAppName(delegate);
    }

    @Override
    public String getRegion() {
        return AppInfoResolver.getAppSecret(delegate);
    }

    public String getProductUrl() {
        // Null for any delegate that is not an AnalyticsConfig, so callers must handle null.
        return delegate instanceof AnalyticsConfig ? ((AnalyticsConfig) delegate).getPrimaryAddress() : null;
    }

    public String getAdvUrl() {
        return delegate instanceof AnalyticsConfig ? ((AnalyticsConfig) delegate).getSecondaryAddress() : null;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public String getSignature() {
        // A signature missing at construction is asked for again on each call until the delegate
        // returns one; if it is still empty it is logged and returned as is.
        if (TextUtils.isEmpty(cachedKey)) {
            cachedKey = delegate.getSignature();
        }
        if (TextUtils.isEmpty(cachedKey)) {
            Log.e(ByteStrings.decode(new byte[] {}, new byte[] {}), ByteStrings.decode(new byte[] {}, new byte[] {}));
        }
        return cachedKey;
    }
}
