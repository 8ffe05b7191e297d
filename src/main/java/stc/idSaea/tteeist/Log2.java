/*
 * Routes log calls at four levels to a single LogPrinter held in a static field. While no printer
 * is set, every call does nothing. Code assigns printer, then calls error, warn, debug or
 * printErrStackTrace from anywhere.
 */
package stc.idSaea.tteeist;

public class Log2 {

    public interface LogPrinter {
        void printErrStackTrace(String tag, Throwable tr, String format, Object... args);

        void e(String tag, String format, Object... args);

        void w(String tag, String format, Object... args);

        void d(String tag, String format, Object... args);
    }


    /**
     * Read on every call, so assigning a new printer or clearing it redirects or silences all
     * later logging at once.
     */
    public static LogPrinter printer;

    public static void error(String TAG, String format, Object... args) {
        // The null check makes a printer optional; the format and args are passed on as given, and
        // formatting them is up to the printer.
        if (printer != null) printer.e(TAG, format, args);
    }

    public static void printErrStackTrace(String TAG, Throwable tr, String format, Object... args) {
        if (printer != null) printer.printErrStackTrace(TAG, tr, format, args);
    }

    public static void warn(String TAG, String format, Object... args) {
        if (printer != null) printer.w(TAG, format, args);
    }

    public static void debug(String TAG, String format, Object... args) {
        if (printer != null) printer.d(TAG, format, args);
    }


}
