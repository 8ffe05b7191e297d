/*
 * Receives CallMetrics, registered via Call.registerListener into MetricsRegistry.
 */
package draralin.Snm;

public interface MetricsListener {
    void onMetrics(CallMetrics metrics);
}
