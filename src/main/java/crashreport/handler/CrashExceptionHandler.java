/*
 * Marks this package's handlers so the wrapping code can recognize them.
 */
package crashreport.handler;

public interface CrashExceptionHandler extends Thread.UncaughtExceptionHandler {
}
