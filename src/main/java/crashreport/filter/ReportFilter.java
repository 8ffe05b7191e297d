/*
 * Decides for each crash whether to report it, and takes configuration from a stream.
 */
package crashreport.filter;

import java.io.IOException;
import java.io.InputStream;

public interface ReportFilter {

  boolean shouldReport(CrashInfo report);

  boolean acceptStream(InputStream stream, String simpleName) throws IOException;

}
