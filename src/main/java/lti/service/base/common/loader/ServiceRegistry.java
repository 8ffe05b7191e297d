package lti.service.base.common.loader;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/** Loads the implementations of a service interface that the class path declares (META-INF/services). */
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private ServiceRegistry() {
    }

    public final <T> List<T> loadAll(Class<T> service) {
        List<T> found = new ArrayList<>();
        // Uses the service's own class loader; each call instantiates and returns a new list, in
        // declaration order.
        for (T impl : ServiceLoader.load(service, service.getClassLoader())) {
            found.add(impl);
        }
        return found;
    }
}
