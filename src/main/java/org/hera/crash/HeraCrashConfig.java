/*
 * Supplies the crash reporter's settings from the Application that Assets returns. getApiKey and
 * getName both return getTag, so one override of getTag changes all three. Version fields come
 * from packageInfo, which queries the PackageManager again on every call. Collectors added through
 * addCollector are what getCollectors returns. The static helpers turn an InfoProvider or a
 * CrashConfig into report strings.
 */
package org.hera.crash;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import crashcore.resources.assets.Assets;
import crashreport.config.BaseCrashConfig;
import crashreport.config.CrashConfig;
import fenbetro.fun.xm.R;
import sdk.crash.base.collector.AppCollector;

/** The crash configuration of the running app; subclasses give the app's tag and add collectors. */
public class HeraCrashConfig extends BaseCrashConfig {
    /**
     * Public and mutable. getCollectors returns this same list, not a copy, so later additions
     * show up for anyone already holding it.
     */
    public final List<BaseCollector> collectors = new ArrayList<>();

    /** The tag reports are filed under; the package name unless overridden. */
    public String getTag() {
        return getApplication().getPackageName();
    }

    /** Adds a collector. */
    public void addCollector(BaseCollector collector) {
        collectors.add(collector);
    }

    /**
     * A null provider gives null rather than an exception; getExtraInfo follows the same rule.
     */
    public static String getAppTag(AppCollector.InfoProvider info) {
        return info == null ? null : info.getAppId();
    }

    public static String getExtraInfo(AppCollector.InfoProvider info) {
        return info == null ? null : info.getLabel();
    }

    /**
     * The config argument is ignored; the result is always the device's build fingerprint.
     */
    public static String getBuildInfo(CrashConfig config) {
        return Build.FINGERPRINT;
    }

    public static String getThreadName(CrashConfig config) {
        return config.getName();
    }

    /**
     * When the package lookup throws, an empty PackageInfo comes back, so getVersionCode and
     * getTimestamp give 0 and getVersionName gives null.
     */
    public final PackageInfo packageInfo() {
        try {
            Application app = getApplication();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (Exception e) {
            return new PackageInfo();
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isFilterEnabled() {
        return true;
    }

    @Override
    public boolean isSilent() {
        return false;
    }

    @Override
    public String getApiKey() {
        return getTag();
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getAppName() {
        Application app = getApplication();
        // loadLabel returns a CharSequence; String.valueOf turns it into the String this method
        // returns.
        return String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    @Override
    public String getServerUrl() {
        return getApplication().getString(R.string.crash_server_url);
    }

    @Override
    public Application getApplication() {
        return Assets.getApplication();
    }

    @Override
    public int getVersionCode() {
        return packageInfo().versionCode;
    }

    @Override
    public String getVersionName() {
        return packageInfo().versionName;
    }

    @Override
    public long getTimestamp() {
        return packageInfo().lastUpdateTime;
    }

    @Override
    public List<String> getReportFiles() {
        return Collections.emptyList();
    }

    @Override
    public String getProcessName() {
        return null;
    }

    @Override
    public List<BaseCollector> getCollectors() {
        return collectors;
    }

    @Override
    public String getName() {
        return getTag();
    }
}
