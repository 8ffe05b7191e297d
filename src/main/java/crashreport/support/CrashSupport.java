package crashreport.support;

import org.corelab.fornax.Fornax;

public class CrashSupport {
    public static boolean isEnabled() {
        return Fornax.instance.isEnabled();
    }
}
