/*
 * Returns a new DefaultReportFilter on every call.
 */
package crashreport.filter;

public class ReportFilters {
  public static ReportFilter createDefault() {
    return new DefaultReportFilter();
  }
}
