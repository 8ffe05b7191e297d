package app.common.prefs;

import android.content.Context;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RemotePrefs {

    public static final PrefsBinder getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RemotePrefs.class) {
                if (sInstance == null) {
                    Context appContext = context.getApplicationContext();
                    if (appContext == null) appContext = context;
                    sInstance = new PrefsBinder(appContext);
                }
            }
        }
        return sInstance;
    }

    public static PrefsBinder getBinder(Context context) {
        return getInstance(context);
    }

    public static void registerBinderHook(Context context) {
        app.common.binder.ServiceBinders.setBinderFetcher(binderProvider);
    }

    public static final app.common.binder.ServiceBinders.BinderProvider binderProvider = new app.common.binder.ServiceBinders.BinderProvider() {

        @Override
        public final IBinder findBinder(Context context, String className) {
            if (app.mobile.core.main.util.ByteStrings.decode(new byte[]{}, new byte[]{}).equals(className))
                return getBinder(context);
            return null;
        }
    };

    public static Map<String, ?> getAll(Context context, String filename) {
        if (PrefsBinder.localMode) {
            return context.getSharedPreferences(filename, 0).getAll();
        }
        PrefsService service = getService(context);
        if (service == null) {
            return null;
        }
        Map<String, Object> results = null;
        CursorWindow cursor = null;
        try {
            cursor = service.getWindow(filename);
            if (cursor != null) {
                byte[] blob = cursor.getBlob(0, 0);
                if (blob != null) {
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

    public static boolean getBoolean(Context context, String filename, String key, boolean defaultValue) {
        try {
            PrefsService ser = getService(context);
            if (ser != null)
                return ser.getBoolean(filename, key, defaultValue);
        } catch (RemoteException | SecurityException e) {
        }
        return MultiProcessPrefs.getPrefs(context, filename).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String filename, String key, int defaultValue) {
        try {
            PrefsService ser = getService(context);
            if (ser != null)
                return ser.getInt(filename, key, defaultValue);
        } catch (RemoteException | SecurityException e) {
        }
        return MultiProcessPrefs.getPrefs(context, filename).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String filename, String key, long defaultValue) {
        try {
            PrefsService ser = getService(context);
            if (ser != null)
                return ser.getLong(filename, key, defaultValue);
        } catch (RemoteException | SecurityException e) {
        }
        return MultiProcessPrefs.getPrefs(context, filename).getLong(key, defaultValue);
    }

    public static String getString(Context context, String filename, String key, String defaultValue) {
        try {
            PrefsService ser = getService(context);
            if (ser != null)
                return ser.getString(filename, key, defaultValue);
        } catch (RemoteException | SecurityException e) {
        }
        return MultiProcessPrefs.getPrefs(context, filename).getString(key, defaultValue);
    }

    public static boolean putInt(Context context, String filename, String key, int value) {
        try {
            PrefsService ser = getWritableService(context);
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
            PrefsService ser = getWritableService(context);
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
            PrefsService ser = getWritableService(context);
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
            PrefsService ser = getWritableService(context);
            if (ser != null) {
                ser.setFlag(filename, key, value);
                return true;
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    public static void clear(Context context, String filename) {
        try {
            PrefsService ser = getService(context);
            if (ser != null) {
                ser.clear(filename);
            }
        } catch (RemoteException e) {
        }
    }

    public static void putBundle(Context context, String filename, Bundle bundle) {
        try {
            PrefsService ser = getService(context);
            if (ser != null) {
                ser.putBundle(filename, bundle);
            }
        } catch (RemoteException e) {
        }
    }

    public static PrefsService getService(Context context) {
        return (PrefsService) app.common.binder.ServiceBinders.getInterface(context, app.mobile.core.main.util.ByteStrings.decode(new byte[]{}, new byte[]{}), new app.common.binder.ServiceBinders.InterfaceConverter() {
            @Override
            public final IInterface asInterface(IBinder is) {
                return PrefsService.Stub.asInterface(is);
            }
        });
    }

    // Retries the lookup once before giving up
    public static PrefsService getWritableService(Context context) {
        PrefsService ser = getService(context);
        if (ser == null) {
            ser = getService(context);
        }
        return ser;
    }

    public static PrefsBinder sInstance;
}
