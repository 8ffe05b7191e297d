/*
 * Keeps a per-process table of named binders and lets other processes reach it through a content
 * provider call. Providers added with addProvider are asked in order for a binder by name.
 * RegistryBinder.registerService stores the first hit and drops it when that binder's process
 * dies. getInterface fetches the registry binder through BinderProvider, looks up the name,
 * registering and retrying once on a miss, and converts the result.
 */
package ipc.service.binder;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import common.collection.KeyedMap;
import ipc.service.prefs.Hooks;

import java.util.ArrayList;
import java.util.List;

public final class ServiceRegistry {
    /**
     * Guarded by its own monitor in addProvider and fetchBinder. The order of addition sets lookup
     * priority.
     */
    public static final List<Binders.Provider> providers = new ArrayList(6);
    public static RegistryBinder thiz;

    static {
        Hooks.hookIfNeeded(null);
    }

    /**
     * Returns the first non-null binder in insertion order. For example, if providers A then B
     * could both answer, A's binder is returned. Returns null if the list is empty or no provider
     * answers. The lock is held across every provider call.
     */
    public static IBinder fetchBinder(Context context, String pkgName) {
        IBinder binder = null;
        synchronized (providers) {
            for (Binders.Provider p : providers) {
                binder = p.getBinder(context, pkgName);
                if (binder != null) {
                    break;
                }
            }
        }
        return binder;
    }

    public static RegistryBinder getInstance(Context context) {
        RegistryBinder instance;
        synchronized (RegistryBinder.class) {
            // Only the context from the first call is kept. Later callers get the same instance
            // whatever context they pass.
            if (thiz == null) {
                thiz = new RegistryBinder(context);
            }
            instance = thiz;
        }
        return instance;
    }

    public static void addProvider(Binders.Provider provider) {
        synchronized (providers) {
            providers.add(provider);
        }
    }

    // Asks the registry of the process hosting BinderProvider for the named service, registering it there first if needed.
    public static IInterface getInterface(Context context, String name, Binders.InterfaceConverter converter) {
        try {
            Bundle reply = context.getContentResolver().call(BinderProvider.uri(context), BinderProvider.METHOD_GET_REGISTRY, null, null);
            if (reply == null) {
                return null;
            }
            // Without this class loader, getParcelable cannot resolve ParcelableBinder while
            // unparceling the bundle.
            reply.setClassLoader(ParcelableBinder.class.getClassLoader());
            ParcelableBinder holder = reply.getParcelable(BinderProvider.KEY_BINDER);
            IServiceRegistry registry = holder != null ? IServiceRegistry.Stub.asInterface(holder.binder) : null;
            if (registry == null) {
                return null;
            }
            IBinder binder = registry.getService(name);
            if (binder == null) {
                // On a miss, this asks the registry's process to register the name from its
                // providers, then retries once. A name that no provider knows still yields null.
                registry.registerService(name);
                binder = registry.getService(name);
            }
            return binder != null ? converter.asInterface(binder) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static class RegistryBinder extends IServiceRegistry.Stub {
        public static final KeyedMap<String, IBinder> binders = new KeyedMap();
        public Context context;

        // Drops a registered binder once its process dies.
        public static final class DeathWatcher implements IBinder.DeathRecipient {
            public String name = null;

            public DeathWatcher(String name) {
                this.name = name;
            }

            @Override
            public final void binderDied() {
                // Locks the same map that registerService locks, so a removal cannot interleave
                // with a registration.
                synchronized (RegistryBinder.getBinders()) {
                    RegistryBinder.getBinders().remove(this.name);
                }
            }
        }

        public RegistryBinder(Context context) {
            this.context = context;
        }

        @Override
        public final void registerService(String str) {
            if (!TextUtils.isEmpty(str)) {
                synchronized (binders) {
                    IBinder binder = ServiceRegistry.fetchBinder(this.context, str);
                    if (binder != null) {
                        try {
                            // linkToDeath throws if the binder's process is already dead. In that
                            // case the exception is dropped and the binder is never stored.
                            binder.linkToDeath(new DeathWatcher(str), 0);
                            binders.put(str, binder);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        @Override
        public final IBinder getService(String str) {
            return (IBinder) binders.get(str);
        }

        public static KeyedMap<String, IBinder> getBinders() {
            return binders;
        }
    }
}
