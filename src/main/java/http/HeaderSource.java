package http;

import java.util.List;

/**
 * The headers of a response, by name (all values of a repeated header).
 */
public interface HeaderSource {

    /**
     * A list because a header may repeat; each value is one entry.
     */
    List<String> getHeaders(String name);
}
