package sdk.tagging.remote.request;

import java.util.HashMap;
import java.util.Map;

/**
 * The tag server's answer: its message, the tag set's title and version, and the user's tags.
 */
public class ResourceEntry {
    public String message;
    public String title;
    public int version;
    /**
     * Starts empty, never null, so readers can add tags without a null check.
     */
    public Map<String, String> tags = new HashMap<>();
}
