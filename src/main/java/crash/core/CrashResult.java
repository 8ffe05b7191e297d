package crash.core;

/** A crash report made ready to send. */
public interface CrashResult {
}
