package common.file.name.rules;

/** Names of heap dump files in a crash report. */
public final class NameFilter {
    public static boolean matches(String name) {
        // A case-sensitive suffix test; null never matches.
        return name != null && name.endsWith(".hprof");
    }
}
