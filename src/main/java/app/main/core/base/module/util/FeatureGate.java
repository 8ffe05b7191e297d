/*
 * Exposes one switch whose value is read from FornaxManager on every call.
 */
package app.main.core.base.module.util;

import trade.raptor.matrix.xal.fornax.FornaxManager;

public final class FeatureGate {
    public static final FeatureGate INSTANCE = new FeatureGate();

    public final boolean isEnabled() {
        return FornaxManager.INSTANCE.isEnabled();
    }
}
