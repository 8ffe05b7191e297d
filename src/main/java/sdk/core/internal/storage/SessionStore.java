package sdk.core.internal.storage;

/**
 * The prefix shared by the names of the stats files and preferences.
 */
public class SessionStore {

    public static String getPrefix() {
        // Fixed text. If it changes, files already stored under the old prefix are no longer found
        // by name.
        return "alex";
    }
}
