package crashreport.handler;

public class ReportingExceptionHandler implements Thread.UncaughtExceptionHandler, CrashExceptionHandler {
  public final Thread.UncaughtExceptionHandler delegate;

  public ReportingExceptionHandler(Thread.UncaughtExceptionHandler delegate) {
    this.delegate = delegate;
  }

  @Override
  public void uncaughtException(Thread thread, Throwable ex) {
    crashcore.runtime.core.CrashRecorder.record(ex);
    delegate.uncaughtException(thread, ex);
  }
}
