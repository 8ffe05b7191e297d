/*
 * Serves preference files across processes and gives other processes static helpers to use them.
 * One instance per hosting process implements CursorService by delegating to SharedPrefsHelper. It
 * relays changes to remote ChangeListener callbacks through one ChangeForwarder per file and key,
 * with all listener bookkeeping run on the main thread. The static methods look up CursorService
 * through ServiceRegistry: reads fall back to opening the file in this process, and writes report
 * false on failure. getAll rebuilds a whole file from a Bundle passed in a CursorWindow.
 */
package app.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteCallbackList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.mobile.core.main.util.ByteStrings;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public class RemotePrefs extends CursorService.Stub {
    /**
     * Set by the constructor, so it is true only in a process that has created an instance; getAll
     * then reads the file directly instead of over IPC.
     */
    public static boolean initialized;
    public final Context context;
    /**
     * Keyed by file name followed by key: settings and theme give settingstheme, and a null key
     * gives settingsnull. SharedPreferences holds change listeners only weakly, so this map is
     * what keeps each forwarder reachable. It is touched only from the main thread when reached
     * through the Internal methods.
     */
    public final HashMap<String, ChangeForwarder> listeners = new HashMap();
    /**
     * Bound to the main looper in the constructor. Registrations from binder threads are posted
     * through it, so the map and every broadcast run on the one thread where SharedPreferences
     * also delivers change callbacks.
     */
    public Handler handler;

    // Relays preference changes of one file (and optionally one key) to the registered remote callbacks.
    public static final class ChangeForwarder implements SharedPreferences.OnSharedPreferenceChangeListener {
        public final RemoteCallbackList<ChangeListener> callbacks = new RemoteCallbackList();
        public final String key;
        public final String prefName;

        public ChangeForwarder(String prefs, String key2) {
            this.prefName = prefs;
            this.key = key2;
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sp, String key2) {
            String watchedKey = this.key;
            // A null watched key matches every key in the file.
            if (watchedKey == null || watchedKey.equals(key2)) {
                // RemoteCallbackList drops callbacks whose process has died, so the count covers
                // live receivers only. An exception from one receiver is swallowed so the rest
                // still get notified.
                int itemCount = this.callbacks.beginBroadcast();
                for (int i = 0; i < itemCount; i++) {
                    try {
                        ((ChangeListener) this.callbacks.getBroadcastItem(i)).onChanged(this.prefName, key2);
                    } catch (Exception ignored) {
                    }
                }
                this.callbacks.finishBroadcast();
                // With no live receivers the forwarder detaches from the file, but its map entry
                // remains; a later registerListenerNow reuses that entry and attaches it again.
                if (itemCount == 0) {
                    sp.unregisterOnSharedPreferenceChangeListener(this);
                }
            }
        }
    }

    public RemotePrefs(Context context2) {
        Context applicationContext = context2.getApplicationContext();
        // The application context, when present, outlives whichever component created the
        // instance.
        this.context = applicationContext != null ? applicationContext : context2;
        initialized = true;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * These CursorService calls run in the hosting process and delegate to SharedPrefsHelper with
     * the application context. Single-value writes use apply there, so they return before the file
     * reaches disk.
     */
    @Override
    public void remove(final String prefsName, final String key) {
        SharedPrefsHelper.remove(this.context, prefsName, key);
    }

    @Override
    public void putInt(final String prefsName, final String key, final int value) {
        SharedPrefsHelper.putInt(this.context, prefsName, key, value);
    }

    @Override
    public void putLong(final String prefsName, final String key, final long value) {
        SharedPrefsHelper.putLong(this.context, prefsName, key, value);
    }

    @Override
    public void putFloat(final String prefsName, final String key, final float value) {
        SharedPrefsHelper.putFloat(this.context, prefsName, key, value);
    }

    @Override
    public void putString(final String prefsName, final String key, final String value) {
        SharedPrefsHelper.putString(this.context, prefsName, key, value);
    }

    @Override
    public void setFlag(final String prefsName, final String key, final boolean value) {
        SharedPrefsHelper.putBoolean(this.context, prefsName, key, value);
    }

    @Override
    public void clear(final String prefsName) {
        SharedPrefsHelper.clear(this.context, prefsName);
    }

    @Override
    public String getString(final String prefsName, final String key, final String defValue) {
        return SharedPrefsHelper.getString(this.context, prefsName, key, defValue);
    }

    @Override
    public boolean getFlag(final String prefsName, final String key, final boolean defValue) {
        return SharedPrefsHelper.getBoolean(this.context, prefsName, key, defValue);
    }

    @Override
    public boolean contains(final String prefsName, final String key) {
        return SharedPrefsHelper.contains(this.context, prefsName, key);
    }

    @Override
    public int getInt(final String prefsName, final String key, final int defValue) {
        return SharedPrefsHelper.getInt(this.context, prefsName, key, defValue);
    }

    @Override
    public long getLong(final String prefsName, final String key, final long defValue) {
        return SharedPrefsHelper.getLong(this.context, prefsName, key, defValue);
    }

    @Override
    public float getFloat(final String prefsName, final String key, final float defValue) {
        return SharedPrefsHelper.getFloat(this.context, prefsName, key, defValue);
    }

    @Override
    public void putMap(final String prefsName, final Map map) {
        SharedPrefsHelper.putAllStrings(this.context, prefsName, map);
    }

    @Override
    public void putBundle(final String prefsName, final Bundle bundle) {
        SharedPrefsHelper.putAllFromBundle(this.context, prefsName, bundle);
    }

    @Override
    public void putStringList(final String prefsName, String key, List<String> list) {
        Set set = new HashSet();
        set.addAll(list);
        SharedPrefsHelper.putStringSet(this.context, prefsName, key, set);
    }

    /**
     * registerListener watches one key, while addListener further down passes a null key to watch
     * the whole file.
     */
    @Override
    public void registerListener(final String prefsName, final String key, final ChangeListener listener) {
        registerListenerInternal(prefsName, key, listener);
    }

    @Override
    public void unregisterListener(final String prefsName, final String key, final ChangeListener listener) {
        unregisterListenerInternal(prefsName, key, listener);
    }

    /**
     * Must run on the main thread, which registerListenerInternal ensures. The forwarder is
     * attached to the file on every call, which SharedPreferences treats as a no-op when it is
     * already attached. Registering the same listener twice keeps a single entry.
     */
    public final void registerListenerNow(String prefsName, String key, ChangeListener listener) {
        if (listener != null) {
            String listenerKey = new StringBuilder(String.valueOf(prefsName)).append(key).toString();
            ChangeForwarder forwarder = (ChangeForwarder) this.listeners.get(listenerKey);
            if (forwarder == null) {
                forwarder = new ChangeForwarder(prefsName, key);
                this.listeners.put(listenerKey, forwarder);
            }
            this.context.getSharedPreferences(prefsName, 0).registerOnSharedPreferenceChangeListener(forwarder);
            forwarder.callbacks.register(listener);
        }
    }

    public final void unregisterListenerNow(String prefsName, String key, ChangeListener listener) {
        if (listener != null) {
            String listenerKey = new StringBuilder(String.valueOf(prefsName)).append(key).toString();
            ChangeForwarder forwarder = (ChangeForwarder) this.listeners.get(listenerKey);
            // An unknown file and key pair is ignored.
            if (forwarder != null) {
                forwarder.callbacks.unregister(listener);
                // Here beginBroadcast only counts the live callbacks. It must be paired with
                // finishBroadcast, which runs whether or not the forwarder was removed.
                if (forwarder.callbacks.beginBroadcast() == 0) {
                    this.context.getSharedPreferences(prefsName, 0).unregisterOnSharedPreferenceChangeListener(forwarder);
                    this.listeners.remove(listenerKey);
                }
                forwarder.callbacks.finishBroadcast();
            }
        }
    }

    @Override
    public List<String> getStringList(String prefsName, String key) {
        Set stringSet = SharedPrefsHelper.getStringSet(this.context, prefsName, key);
        if (stringSet == null || stringSet.isEmpty()) {
            return null;
        }
        List arrayList = new ArrayList();
        // The returned list is a fresh ArrayList, so callers may change it without touching the
        // stored set.
        arrayList.addAll(stringSet);
        return arrayList;
    }

    public static void registerListenerStatic(RemotePrefs remotePrefs, String prefsName, String key, ChangeListener listener) {
        remotePrefs.registerListenerNow(prefsName, key, listener);
    }

    public static void unregisterListenerStatic(RemotePrefs remotePrefs, String prefsName, String key, ChangeListener listener) {
        remotePrefs.unregisterListenerNow(prefsName, key, listener);
    }

    // Packs all entries of the preference file into a marshalled Bundle stored in a single-cell window.
    @Override
    public CursorWindow getCursorWindow(String prefsName) {
        Map map = SharedPrefsHelper.getAll(this.context, prefsName);
        // An empty or missing file gives null, which the client-side getAll passes on as null.
        if (map == null || map.isEmpty()) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Entries with a null key or value, or with a type not listed below, are left out.
            // String sets become string ArrayLists, so a client reading the Bundle sees a List
            // rather than a Set.
            if (!(value == null || key == null)) {
                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(key, ((Integer) value).intValue());
                } else if (value instanceof Long) {
                    bundle.putLong(key, ((Long) value).longValue());
                } else if (value instanceof Float) {
                    bundle.putFloat(key, ((Float) value).floatValue());
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, ((Boolean) value).booleanValue());
                } else if (value instanceof List) {
                    bundle.putStringArrayList(key, new ArrayList((List) value));
                } else if (value instanceof Set) {
                    List arrayList = new ArrayList();
                    arrayList.addAll((Set) value);
                    bundle.putStringArrayList(key, new ArrayList(arrayList));
                }
            }
        }
        // The Bundle is flattened to bytes so the whole file travels as one blob. getAll reads it
        // back at row 0, column 0, matching the single row and column allocated here.
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        CursorWindow window = new CursorWindow(ByteStrings.decode(new byte[]{67}, new byte[]{32, 32}));
        window.setNumColumns(1);
        window.allocRow();
        window.putBlob(bytes, 0, 0);
        // Each call builds a new window, and the client-side getAll closes the one it receives
        // after reading.
        return window;
    }

    @Override
    public void addListener(String packageStr, ChangeListener local) {
        registerListenerInternal(packageStr, null, local);
    }

    @Override
    public void removeListener(String packageStr, ChangeListener local) {
        unregisterListenerInternal(packageStr, null, local);
    }

    /**
     * On the main thread the registration happens at once. Elsewhere it is posted and this method
     * returns first, so a change made right after the call may come before the listener is
     * attached.
     */
    public final void registerListenerInternal(final String prefsName, final String key, final ChangeListener local) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registerListenerNow(prefsName, key, local);
        } else {
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    RemotePrefs.registerListenerStatic(RemotePrefs.this, prefsName, key, local);
                }
            });
        }
    }

    /**
     * Same threading as registerListenerInternal, so a posted unregister can still let
     * notifications through until it runs.
     */
    public final void unregisterListenerInternal(final String prefsName, final String key, final ChangeListener local) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unregisterListenerNow(prefsName, key, local);
        } else {
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    RemotePrefs.unregisterListenerStatic(RemotePrefs.this, prefsName, key, local);
                }
            });
        }
    }


    /**
     * On first use, creates the single instance under the class lock, holding the application
     * context when there is one.
     */
    public static final RemotePrefs getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RemotePrefs.class) {
                if (sInstance == null) {
                    Context appContext = context.getApplicationContext();
                    if (appContext == null) appContext = context;
                    sInstance = new RemotePrefs(appContext);
                }
            }
        }
        return sInstance;
    }

    public static RemotePrefs getBinder(Context context) {
        return getInstance(context);
    }

    /**
     * The context argument is unused. The provider answers a binder lookup for one class name with
     * this process's instance, and returns null for any other name.
     */
    public static void registerBinderHook(Context context) {
        ipc.service.binder.ServiceRegistry.addProvider(binderProvider);
    }

    public static final ipc.service.binder.Binders.Provider binderProvider = new ipc.service.binder.Binders.Provider() {

        @Override
        public final IBinder getBinder(Context context, String className) {
            if (app.mobile.core.main.util.ByteStrings.decode(new byte[]{}, new byte[]{}).equals(className))
                return RemotePrefs.getBinder(context);
            return null;
        }
    };

    public static Map<String, ?> getAll(Context context, String filename) {
        // In the serving process the file is read directly, without going through the service.
        if (initialized) {
            return context.getSharedPreferences(filename, 0).getAll();
        }
        CursorService service = getService(context);
        if (service == null) {
            return null;
        }
        Map<String, Object> results = null;
        // A RemoteException, a null window, a null blob or a null key set each end in null. The
        // window is closed in finally, even after a successful return.
        CursorWindow cursor = null;
        try {
            cursor = service.getCursorWindow(filename);
            if (cursor != null) {
                byte[] blob = cursor.getBlob(0, 0);
                if (blob != null) {
                    // unmarshall leaves the position at the end of the data, so it is reset to 0
                    // before the Bundle is read back.
                    Parcel parcel = Parcel.obtain();
                    parcel.unmarshall(blob, 0, blob.length);
                    parcel.setDataPosition(0);
                    Bundle bundle = Bundle.CREATOR.createFromParcel(parcel);
                    parcel.recycle();

                    results = new HashMap<>();

                    Set<String> prefs = bundle.keySet();
                    if (prefs != null) {
                        for (String prop : prefs) {
                            results.put(prop, bundle.get(prop));
                        }
                        return results;
                    }

                }
            }
        } catch (RemoteException e) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * The getters below ask the service first. If the service is missing, or the call throws
     * RemoteException or SecurityException, they read the same file name in this process through
     * MultiProcessPrefs.
     */
    public static boolean getBoolean(Context context, String filename, String key, boolean defaultValue) {
        try {
            CursorService ser = getService(context);
            if (ser != null)
                return ser.getFlag(filename, key, defaultValue);
        } catch (RemoteException | SecurityException e) {
        }
        return MultiProcessPrefs.getPrefs(context, filename).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String filename, String key, int defaultValue) {
        try {
            CursorService ser = getService(context);
            if (ser != null)
                return ser.getInt(filename, key, defaultValue);
        } catch (RemoteException | SecurityException e) {
        }
        return MultiProcessPrefs.getPrefs(context, filename).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String filename, String key, long defaultValue) {
        try {
            CursorService ser = getService(context);
            if (ser != null)
                return ser.getLong(filename, key, defaultValue);
        } catch (RemoteException | SecurityException e) {
        }
        return MultiProcessPrefs.getPrefs(context, filename).getLong(key, defaultValue);
    }

    public static String getString(Context context, String filename, String key, String defaultValue) {
        try {
            CursorService ser = getService(context);
            if (ser != null)
                return ser.getString(filename, key, defaultValue);
        } catch (RemoteException | SecurityException e) {
        }
        return MultiProcessPrefs.getPrefs(context, filename).getString(key, defaultValue);
    }

    /**
     * The writers below retry the lookup once, and return false if it still fails or the call
     * throws RemoteException. SecurityException is not caught and reaches the caller. There is no
     * local fallback write.
     */
    public static boolean putInt(Context context, String filename, String key, int value) {
        try {
            CursorService ser = getWritableService(context);
            if (ser != null) {
                ser.putInt(filename, key, value);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    @Deprecated
    public static void putIntCompat(Context context, String filename, String key, int value) {
        putInt(context, filename, key, value);
    }

    public static boolean putLong(Context context, String filename, String key, long value) {
        try {
            CursorService ser = getWritableService(context);
            if (ser != null) {
                ser.putLong(filename, key, value);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    public static boolean putString(Context context, String filename, String key, String value) {
        try {
            CursorService ser = getWritableService(context);
            if (ser != null) {
                ser.putString(filename, key, value);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    public static boolean putBoolean(Context context, String filename, String key, boolean value) {
        try {
            CursorService ser = getWritableService(context);
            if (ser != null) {
                ser.setFlag(filename, key, value);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    /**
     * clear and putBundle use a single lookup and give no result; a missing service or a
     * RemoteException is silently ignored.
     */
    public static void clear(Context context, String filename) {
        try {
            CursorService ser = getService(context);
            if (ser != null) {
                ser.clear(filename);
            }
        } catch (RemoteException e) {
        }
    }

    public static void putBundle(Context context, String filename, Bundle bundle) {
        try {
            CursorService ser = getService(context);
            if (ser != null) {
                ser.putBundle(filename, bundle);
            }
        } catch (RemoteException e) {
        }
    }

    public static CursorService getService(Context context) {
        return (CursorService) ipc.service.binder.ServiceRegistry.getInterface(context, app.mobile.core.main.util.ByteStrings.decode(new byte[]{}, new byte[]{}), new ipc.service.binder.Binders.InterfaceConverter() {
            @Override
            public final IInterface asInterface(IBinder is) {
                return CursorService.Stub.asInterface(is);
            }
        });
    }

    // Retries the lookup once before giving up
    public static CursorService getWritableService(Context context) {
        CursorService ser = getService(context);
        if (ser == null) {
            ser = getService(context);
        }
        return ser;
    }

    /**
     * Written once inside getInstance's lock, and read without the lock on its fast path.
     */
    public static RemotePrefs sInstance;
}
