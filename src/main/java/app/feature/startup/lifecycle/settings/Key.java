/*
 * Marker interface with no methods; S names the type of value a key wraps.
 */
package app.feature.startup.lifecycle.settings;

public interface Key<S> {}
