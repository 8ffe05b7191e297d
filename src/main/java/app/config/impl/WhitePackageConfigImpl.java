/*
 * Builds cloud-config requests for the white package settings, each pairing a lookup key with a
 * default value, through one lazily created shared instance. Three getters resolve their key
 * through EncryptedKeyQueryer against the WhitePackageConfig interface and wrap it in a
 * CloudConfigRequest. The timeout getter instead hands two combined byte strings straight to a
 * KeyedConfigRequest. Every call builds a new request object; the singleton is the only state
 * kept.
 */
package app.config.impl;

import lib.config.core.base.api.WhitePackageConfig;
import app.mobile.core.main.util.ByteStrings;
import lib.cloud.config.request.impl.CloudConfigRequest;
import lib.cloud.config.request.impl.KeyedConfigRequest;
import lib.cloud.config.core.model.ConfigRequest;
import lib.cloud.config.core.model.ExpireMode;
import app.feature.startup.lifecycle.settings.IntKey;
import app.feature.startup.lifecycle.settings.LongKeyConverter;
import lib.cloud.config.core.model.Namespace;
import lib.cloud.config.core.model.Timeout;
import lib.cloud.config.core.model.UpdateMode;

import trade.raptor.matrix.xal.cloud.EncryptedKeyQueryer;

/**
 * Cloud config requests for the white package settings.
 */
public final class WhitePackageConfigImpl implements WhitePackageConfig {
    /**
     * Volatile so that double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile WhitePackageConfigImpl sharedInstance;

    public static WhitePackageConfigImpl getInstance() {
        if (sharedInstance == null) {
            synchronized (WhitePackageConfigImpl.class) {
                // Rechecked inside the lock so that two threads that both saw null do not each
                // create an instance.
                if (sharedInstance == null) {
                    sharedInstance = new WhitePackageConfigImpl();
                }
            }
        }

        return sharedInstance;
    }

    @Override
    public ConfigRequest<IntKey> getWhitePackageEnable() {
        String key = EncryptedKeyQueryer.instance.getEncryptedKey(ByteStrings.combine(new byte[]{}, new byte[]{}), WhitePackageConfig.class);
        // The enable and disable requests differ in their default value: -1 here, 0 in the disable
        // request.
        return new CloudConfigRequest<IntKey>(key, new IntKey(-1), ExpireMode.DEFAULT);
    }

    @Override
    public ConfigRequest<IntKey> getWhitePackageDisable() {
        String key = EncryptedKeyQueryer.instance.getEncryptedKey(ByteStrings.combine(new byte[]{}, new byte[]{}), WhitePackageConfig.class);
        return new CloudConfigRequest<IntKey>(key, new IntKey(0), ExpireMode.DEFAULT);
    }

    /**
     * This request takes no key from EncryptedKeyQueryer and supplies LongKeyConverter to turn the
     * stored value into a Timeout.
     */
    @Override
    public ConfigRequest<Timeout> getWhitePackageTimeout() {
        // Default timeout of 10 seconds
        return new KeyedConfigRequest<>(ByteStrings.combine(new byte[]{}, new byte[]{}), ByteStrings.combine(new byte[]{}, new byte[]{}), new Timeout(10000L), LongKeyConverter.DEFAULT);
    }

    @Override
    public ConfigRequest<Namespace> getWhitePackageList() {
        String key = EncryptedKeyQueryer.instance.getEncryptedKey(ByteStrings.combine(new byte[]{}, new byte[]{}), WhitePackageConfig.class);
        Namespace namespace = new Namespace(ByteStrings.combine(new byte[]{}, new byte[]{}));
        // This call passes UpdateMode rather than ExpireMode as its third argument, unlike the two
        // IntKey requests.
        return new CloudConfigRequest<Namespace>(key, namespace, UpdateMode.DEFAULT);
    }

}
