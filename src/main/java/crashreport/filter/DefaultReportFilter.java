/*
 * Decides whether a crash is reported by matching its cause class names against seven fixed names.
 */
package crashreport.filter;

import android.util.Log;

import java.io.InputStream;

import app.mobile.core.main.util.ByteStrings;

public class DefaultReportFilter implements ReportFilter {

  @Override
  public boolean shouldReport(CrashInfo ex) {
    Log.w(
        ByteStrings.decode(new byte[] {}, new byte[] {}),
        ByteStrings.decode(new byte[] {}, new byte[] {}) + ex);
    for (String check : ex.getCauseClassNames()) {
      if (check.equals(ByteStrings.decode(new byte[] {}, new byte[] {}))) {
        return true;
      } else if (check.equals(ByteStrings.decode(new byte[] {}, new byte[] {}))) {
        return true;
      } else if (check.equals(ByteStrings.decode(new byte[] {}, new byte[] {}))) {
        return true;
      } else if (check.equals(ByteStrings.decode(new byte[] {}, new byte[] {}))) {
        return true;
      } else if (check.equals(ByteStrings.decode(new byte[] {}, new byte[] {}))) {
        return true;
      } else if (check.equals(ByteStrings.decode(new byte[] {}, new byte[] {}))) {
        return true;
      } else if (check.equals(ByteStrings.decode(new byte[] {}, new byte[] {}))) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean acceptStream(InputStream stream, String simpleName) {
    return true;
  }
}
