package hera.trace;

/** Stack trace text helpers. */
public final class StackTraces {

    /** Rewrites one line of a stack trace. */
    public interface Formatter {
        String formatLine(String line);
    }

    /** The stack trace with each line passed through the formatter. */
    public static String format(String stackTrace, Formatter formatter) {
        if (stackTrace == null || formatter == null) {
            return stackTrace;
        }
        StringBuilder sb = new StringBuilder();
        // Limit -1 keeps trailing empty pieces: "a\nb\n" splits into three lines, so the final
        // newline is kept.
        for (String line : stackTrace.split("\n", -1)) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(formatter.formatLine(line));
        }
        return sb.toString();
    }
}
