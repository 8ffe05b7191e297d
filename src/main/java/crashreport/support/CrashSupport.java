/*
 * Reports whether crash support is on by asking FornaxManager's singleton instance.
 */
package crashreport.support;

import trade.raptor.matrix.xal.fornax.FornaxManager;

public class CrashSupport {
    public static boolean isEnabled() {
        return FornaxManager.INSTANCE.isEnabled();
    }
}
