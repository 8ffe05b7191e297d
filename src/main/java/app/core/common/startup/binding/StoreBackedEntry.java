package app.core.common.startup.binding;

import app.core.common.framework.config.ConfigEntry;
import app.feature.startup.lifecycle.settings.Key;
import app.core.common.framework.config.ValueParser;

import sdk.storage.core.ValueStore;

public final class StoreBackedEntry<ValueType extends Key<?>> extends ConfigEntry<ValueType> {

    public StoreBackedEntry(String str, ValueType value, ValueParser<String, ValueType> parser) {
        super(str, value, parser);
    }

    // Reads the raw value for the given name from the shared value store.
    @Override
    public String readRaw(String str) {
        return ValueStore.INSTANCE.getString(str, null);
    }
}
