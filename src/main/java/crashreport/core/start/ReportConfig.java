/*
 * Supplies settings to the Hera crash library. Reports are tagged with the application's package
 * name through getPrimaryTag, and the version name comes from the superclass through getVersion,
 * so a subclass can override either hook.
 */
package crashreport.core.start;

import org.hera.crash.HeraCrashConfig;

/** The app's crash report configuration: the tags reports are filed under, the process and the version. */
public class ReportConfig extends HeraCrashConfig {

    public String getPrimaryTag() {
        return getApplication().getPackageName();
    }

    public String getSecondaryTag() {
        return null;
    }

    public String getVersion() {
        return super.getVersionName();
    }

    @Override
    public String getTag() {
        return getPrimaryTag();
    }

    @Override
    public String getVersionName() {
        return getVersion();
    }
}
