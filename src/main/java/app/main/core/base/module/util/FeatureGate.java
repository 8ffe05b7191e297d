package app.main.core.base.module.util;

import org.corelab.fornax.Fornax;

public final class FeatureGate {
    public static final FeatureGate INSTANCE = new FeatureGate();

    public final boolean isEnabled() {
        return Fornax.INSTANCE.isEnabled();
    }
}
