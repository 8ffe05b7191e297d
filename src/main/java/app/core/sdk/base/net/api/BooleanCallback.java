package app.core.sdk.base.net.api;

import shared.state.ObservableValue;

public final class BooleanCallback extends ObservableValue<Boolean> {

    public static final BooleanCallback INSTANCE = new BooleanCallback();
}
