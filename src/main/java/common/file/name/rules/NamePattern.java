package common.file.name.rules;

/** Names of ANR trace files in a crash report. */
public final class NamePattern {
    public static boolean matches(String name) {
        // Matches "traces" anywhere in the name, case-sensitive; null never matches.
        return name != null && name.contains("traces");
    }
}
