/*
 * Forwards cloud configuration reads, tag and listener registration, asset opening and config
 * installation to CloudController and AssetReader through one shared Facade object. The
 * class-level static methods delegate to that `instance`, so callers can use either the static
 * shortcuts or the instance itself, and the facade keeps no state of its own. Several methods read
 * SystemClock.elapsedRealtime() and discard the result, so these reads never affect what is
 * returned. Registration methods drop null listeners instead of passing them on.
 */
package sdk.cloud.config;

import android.os.SystemClock;

import kotlin.jvm.internal.DefaultConstructorMarker;

import sdk.client.core.SdkFacade;
import sdk.cloud.core.control.CloudController;

import device.AssetReader;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import org.cloud.library.AbstractCloudConfig;

/**
 * Facade for accessing cloud library.
 */
public final class CloudFacade {
    public static final class Facade {
        public Facade() {
        }

        /**
         * The marker argument is ignored and the constructor only chains to the no-argument one,
         * which is why `instance` can be built by passing null.
         */
        public Facade(DefaultConstructorMarker marker) {
            this();
        }

        public final String getString(String key, String defValue) {
            // The elapsed time is read but never stored or compared, so the setting lookup does
            // not depend on it.
            SystemClock.elapsedRealtime();
            return CloudController.getStringSetting(key, defValue);
        }

        /**
         * Same as the two-argument form, except the lookup goes through the namespaced setting
         * call with nameSpace passed first.
         */
        public final String getString(String nameSpace, String key, String defValue) {
            SystemClock.elapsedRealtime();
            return CloudController.getNamespaceStringSetting(nameSpace, key, defValue);
        }

        public final void addEnabledTags(String... tags) {
            // The controller receives a copy of the varargs array rather than the caller's array;
            // a null tags array would throw NullPointerException at tags.length.
            CloudController.addEnabledTags(
                    Arrays.copyOf(tags, tags.length));
        }

        public final void registerEventListener(CloudEventListener listener, String... events) {
            // A null listener returns silently and nothing is registered, while the events array
            // is passed on as given, without copying.
            if (listener == null) {
                return;
            }
            SystemClock.elapsedRealtime();
            CloudController.registerEventListener(listener, events);
        }

        public final void subscribeKeys(KeyListener listener, String... keys) {
            if (listener == null) {
                return;
            }
            CloudController.registerKeyListener(listener, keys);
        }

        public final InputStream openAsset(String name) {
            return AssetReader.open(SdkFacade.getContext(), name);
        }

        public final long getLong(String key, long defValue) {
            SystemClock.elapsedRealtime();
            return CloudController.getLongSetting(key, defValue);
        }

        public final int getInt(String key, int defValue) {
            SystemClock.elapsedRealtime();
            return CloudController.getIntSetting(key, defValue);
        }

        public final void setConfig(AbstractCloudConfig config) {
            SystemClock.elapsedRealtime();
            CloudController.setConfig(config);
        }
    }

    /**
     * Single shared facade that every static shortcut below delegates to.
     */
    public static final Facade instance = new Facade(null);

    public static final void subscribeKeys(KeyListener listener, String... keys) {
        instance.subscribeKeys(listener, keys);
    }

    public static final InputStream openAsset(String name) {
        return instance.openAsset(name);
    }

    public static final int getInt(String key, int defValue) {
        return instance.getInt(key, defValue);
    }

    /**
     * Callback for cloud events registered through registerEventListener, delivered as a key plus
     * a string-to-string payload map.
     */
    public interface CloudEventListener {
        void onEvent(String key, Map<String, String> data);
    }

    /**
     * Callback for keys registered through subscribeKeys, delivered with the key that changed.
     */
    public interface KeyListener {
        void onKeyChanged(String key);
    }

    public interface TaskListener {
        void onFinish();

        void onStart();
    }
}
