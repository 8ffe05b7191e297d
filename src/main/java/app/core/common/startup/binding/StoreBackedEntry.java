package app.core.common.startup.binding;

import app.feature.startup.lifecycle.settings.Setting;
import app.feature.startup.lifecycle.settings.Key;
import app.feature.startup.lifecycle.settings.KeyConverter;

import sdk.cloud.config.CloudFacade;

public final class StoreBackedEntry<ValueType extends Key<?>> extends Setting<ValueType> {

    public StoreBackedEntry(String str, ValueType value, KeyConverter<String, ValueType> parser) {
        super(str, value, parser);
    }

    // Reads the raw value for the given name from the shared value store.
    @Override
    public String lookup(String str) {
        return CloudFacade.instance.getString(str, null);
    }
}
