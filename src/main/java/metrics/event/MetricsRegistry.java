/*
 * Keeps a static, de-duplicated list of MetricsListener objects and passes each finished
 * CallMetrics to all of them in the order they registered.
 */
package metrics.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import draralin.Snm.CallMetrics;
import draralin.Snm.MetricsListener;

/**
 * The listeners that are told of each finished call's metrics.
 */
public final class MetricsRegistry {

    /**
     * Copy-on-write lets dispatch iterate while another thread registers a listener.
     */
    private static final List<MetricsListener> listeners = new CopyOnWriteArrayList<>();

    private MetricsRegistry() {
    }

    public static void register(MetricsListener listener) {
        // A null listener and one equal to a listener already held are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void dispatch(CallMetrics metrics) {
        for (MetricsListener listener : listeners) {
            // A listener that throws stops delivery to the listeners after it and passes the
            // exception to the caller of dispatch.
            listener.onMetrics(metrics);
        }
    }
}
