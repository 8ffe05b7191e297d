package metrics.dns;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The addresses last resolved for each host, kept for when a later lookup fails.
 */
public final class DnsCache {

    private static final Map<String, List<InetAddress>> CACHE = new ConcurrentHashMap<>();

    /** Keeps the addresses resolved for host under key and hands them back. */
    public static List<InetAddress> store(String key, String host, List<InetAddress> addresses) {
        // Null or empty results are not stored, so a failed lookup never wipes the last good
        // addresses; the list is copied.
        if (key != null && host != null && addresses != null && !addresses.isEmpty()) {
            CACHE.put(key, new ArrayList<>(addresses));
        }
        // The input is returned unchanged, for use inline.
        return addresses;
    }

    public static List<InetAddress> get(String key) {
        return key == null ? null : CACHE.get(key);
    }

    public static List<String> hosts() {
        // A snapshot of the keys.
        return new ArrayList<>(CACHE.keySet());
    }
}
