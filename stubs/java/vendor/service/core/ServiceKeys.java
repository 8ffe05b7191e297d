package vendor.service.core;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the vendor service SDK's key store (the maker's service SDK, not served): keeps the keys the app
 * registers by name, for this process only. Only the members the app calls.
 */
public final class ServiceKeys {
    public static final ServiceKeys INSTANCE = new ServiceKeys();

    private final Map<String, String> keys = new HashMap<>();

    private ServiceKeys() {
    }

    public synchronized void register(Application application, String name, String key) {
        keys.put(name, key);
    }
}
