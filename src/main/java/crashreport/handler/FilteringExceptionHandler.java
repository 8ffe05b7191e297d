/*
 * Turns an uncaught throwable into a CrashReport snapshot and lets the ReportFilter decide what
 * happens to it. The snapshot holds the top message, class name, full stack trace, thread name, a
 * main-thread flag, and the messages and class names along the cause chain. If the filter accepts
 * it, the throwable is logged, passed to CrashHandler.reportThrowable and the process exits with
 * status 0, so the delegate never runs. If not, it is logged verbosely and handed to the delegate.
 */
package crashreport.handler;

import android.os.Looper;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.mobile.core.main.util.ByteStrings;
import crashreport.filter.CrashInfo;
import crashreport.filter.ReportFilter;

public class FilteringExceptionHandler
    implements Thread.UncaughtExceptionHandler, CrashExceptionHandler {

  public final ReportFilter reportFilter;

  public final Thread.UncaughtExceptionHandler delegate;

  public FilteringExceptionHandler(
      Thread.UncaughtExceptionHandler defaultExceptionHandler, ReportFilter reportFilter) {
    this.delegate = defaultExceptionHandler;
    this.reportFilter = reportFilter;
  }

  /**
   * Keeps the CrashReport string fields non-null.
   */
  public static String nullToEmpty(String value) {
    return value == null ? "" : value;
  }

  /**
   * The top-level message, class name and stack trace are read before the loop, because the loop
   * reassigns ex down the cause chain.
   */
  public static CrashInfo createCrashReport(Thread thread, Throwable ex, boolean mainThread) {

    Class<?> exClass = ex.getClass();
    String className = exClass != null ? exClass.getName() : null;
    String message = ex.getMessage();
    StringWriter stackTrace = new StringWriter();
    ex.printStackTrace(new PrintWriter(stackTrace));
    String stackTraceString = stackTrace.toString();
    String threadName = thread.getName();
    List<String> causeMessages = new ArrayList<>();
    List<String> causeClasses = new ArrayList<>();

    // Walk the exception and its causes, at most 11 levels deep
    int cnt = 0;
    // The cap also stops cyclic cause chains. A throwable with two nested causes gives three
    // entries per list, top first, and a chain 15 deep gives 11.
    while (ex != null && cnt <= 10) {
      ++cnt;
      // Cause messages are stored as they are and may be null, unlike the top-level fields.
      causeMessages.add(ex.getMessage());
      Class<?> causeClass = ex.getClass();
      if (causeClass != null) {
        String causeClassName = causeClass.getName();
        // A name is added only when it is non-null, so causeClasses can end up shorter than
        // causeMessages.
        if (causeClassName != null) {
          causeClasses.add(causeClassName);
        }
      }
      ex = ex.getCause();
    }

    return new CrashReport(
        nullToEmpty(message),
        nullToEmpty(className),
        nullToEmpty(stackTraceString),
        nullToEmpty(threadName),
        mainThread,
        causeMessages,
        causeClasses
    );
  }

  @Override
  public void uncaughtException(final Thread thread, final Throwable ex) {
    // The flag compares the crashing thread with the main Looper's thread by identity.
    CrashInfo crashReport =
        createCrashReport(thread, ex, Looper.getMainLooper().getThread() == thread);

    if (reportFilter.shouldReport(crashReport)) {
      Log.w(
          ByteStrings.decode(new byte[] {}, new byte[] {}),
          ByteStrings.decode(new byte[] {}, new byte[] {}) + ex,
          ex);
      dalnotix.handler.CrashHandler.reportThrowable(ex);
      System.exit(0);
    } else {
      Log.v(
          ByteStrings.decode(new byte[] {}, new byte[] {}),
          ByteStrings.decode(new byte[] {}, new byte[] {})
              + ex);
      delegate.uncaughtException(thread, ex);
    }
  }

  /**
   * The fields are final, but the lists are kept as the same references that createCrashReport
   * built.
   */
  public static class CrashReport implements CrashInfo {

    public final String message;
    public final String className;
    public final String stackTrace;
    public final String threadName;
    public final boolean mainThread;
    public final List<String> causeMessages;
    public final List<String> causeClassNames;

    public CrashReport(
        String message,
        String className,
        String stackTrace,
        String threadName,
        boolean mainThread,
        List<String> causeMessages,
        List<String> causeClassName
    ) {
      this.message = message;
      this.className = className;
      this.stackTrace = stackTrace;
      this.threadName = threadName;
      this.mainThread = mainThread;
      this.causeMessages = causeMessages;
      this.causeClassNames = causeClassName;
    }

    @Override
    public List<String> getCauseClassNames() {
      return causeClassNames;
    }

    @Override
    public String toString() {
      // Puts each field after a decoded label, with string fields in single quotes and a closing
      // brace at the end. DefaultReportFilter logs this form.
      return ByteStrings.decode(new byte[] {}, new byte[] {})
          + message
          + '\''
          + ByteStrings.decode(new byte[] {}, new byte[] {})
          + className
          + '\''
          + ByteStrings.decode(new byte[] {}, new byte[] {})
          + stackTrace
          + '\''
          + ByteStrings.decode(new byte[] {}, new byte[] {})
          + threadName
          + '\''
          + ByteStrings.decode(new byte[] {}, new byte[] {})
          + mainThread
          + ByteStrings.decode(new byte[] {}, new byte[] {})
          + causeMessages
          + ByteStrings.decode(new byte[] {}, new byte[] {})
          + causeClassNames
          + '}';
    }
  }
}
