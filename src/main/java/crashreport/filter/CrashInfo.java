/*
 * Gives filters the class names along a crash's cause chain.
 */
package crashreport.filter;

import java.util.List;

public interface CrashInfo {
    public List<String> getCauseClassNames();
}
