/*
 * Passes every uncaught throwable to CrashHandler.reportThrowable and then always hands it on to
 * the wrapped handler.
 */
package crashreport.handler;

public class ReportingExceptionHandler implements Thread.UncaughtExceptionHandler, CrashExceptionHandler {
  public final Thread.UncaughtExceptionHandler delegate;

  public ReportingExceptionHandler(Thread.UncaughtExceptionHandler delegate) {
    this.delegate = delegate;
  }

  @Override
  public void uncaughtException(Thread thread, Throwable ex) {
    dalnotix.handler.CrashHandler.reportThrowable(ex);
    delegate.uncaughtException(thread, ex);
  }
}
