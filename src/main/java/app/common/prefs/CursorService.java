/*
 * A cross-process preferences contract with hand-written binder plumbing: Stub decodes incoming
 * transactions and dispatches them to an implementation, and Proxy encodes each call into a parcel
 * for a remote binder. Each request starts with the interface token and a preferences file name,
 * followed by the method's own arguments in a fixed order. Each method owns one transaction code
 * from 1 to 22, which both sides must agree on. Write calls get back only an exception status;
 * read calls get the status followed by one value.
 */
package app.common.prefs;

import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

// The preferences service that RemotePrefs serves from the hosting process and its clients reach through the binder registry.
public interface CursorService extends IInterface {

    void remove(String prefsName, String key) throws RemoteException;

    void putInt(String prefsName, String key, int value) throws RemoteException;

    void putLong(String prefsName, String key, long value) throws RemoteException;

    void putFloat(String prefsName, String key, float value) throws RemoteException;

    void putString(String prefsName, String key, String value) throws RemoteException;

    void setFlag(String prefsName, String key, boolean value) throws RemoteException;

    void clear(String prefsName) throws RemoteException;

    String getString(String prefsName, String key, String defValue) throws RemoteException;

    boolean getFlag(String prefsName, String key, boolean defValue) throws RemoteException;

    boolean contains(String prefsName, String key) throws RemoteException;

    int getInt(String prefsName, String key, int defValue) throws RemoteException;

    long getLong(String prefsName, String key, long defValue) throws RemoteException;

    float getFloat(String prefsName, String key, float defValue) throws RemoteException;

    void putMap(String prefsName, Map map) throws RemoteException;

    void putBundle(String prefsName, Bundle bundle) throws RemoteException;

    void putStringList(String prefsName, String key, List<String> list) throws RemoteException;

    void registerListener(String prefsName, String key, ChangeListener listener) throws RemoteException;

    void unregisterListener(String prefsName, String key, ChangeListener listener) throws RemoteException;

    List<String> getStringList(String prefsName, String key) throws RemoteException;

    CursorWindow getCursorWindow(String prefsName) throws RemoteException;

    void addListener(String prefsName, ChangeListener listener) throws RemoteException;

    void removeListener(String prefsName, ChangeListener listener) throws RemoteException;

    abstract class Stub extends Binder implements CursorService {

        /**
         * Proxy.request writes this token into every request and onTransact checks it, so both
         * sides must use this exact string.
         */
        public static final String DESCRIPTOR = "app.common.prefs.CursorService";

        /**
         * Registering this object as the local implementation under DESCRIPTOR lets asInterface,
         * within the same process, return this Stub instead of wrapping it in a Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the implementation itself when the binder
         * lives in this process, so calls run directly with no parceling. Otherwise it returns a
         * new Proxy around the remote binder.
         */
        public static CursorService asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof CursorService) {
                return (CursorService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Decodes one request: the preferences name is read once for all codes, then each case
         * reads the remaining arguments in exactly the order the matching Proxy method wrote them.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The framework's descriptor query is answered before the range check, because its
            // code lies outside 1 to 22.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1 to 22 go to Binder's own handling. This bound is what makes the
            // default branch below stand for code 22 alone, so a new code needs the bound raised
            // and a case of its own.
            if (code < 1 || code > 22) {
                return super.onTransact(code, data, reply, flags);
            }
            // Parcel.enforceInterface throws a SecurityException when the request's token is not
            // DESCRIPTOR, before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            String name = data.readString();
            switch (code) {
                case 1: remove(name, data.readString()); break;
                case 2: putInt(name, data.readString(), data.readInt()); break;
                case 3: putLong(name, data.readString(), data.readLong()); break;
                case 4: putFloat(name, data.readString(), data.readFloat()); break;
                case 5: putString(name, data.readString(), data.readString()); break;
                // Booleans travel as ints, and any nonzero value reads as true; the Proxy writes 1
                // or 0.
                case 6: setFlag(name, data.readString(), data.readInt() != 0); break;
                case 7: clear(name); break;
                // Each read call writes the exception status and its result itself and returns
                // early, skipping the shared status write at the end.
                case 8: {
                    String result = getString(name, data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 9: {
                    boolean result = getFlag(name, data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 10: {
                    boolean result = contains(name, data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 11: {
                    int result = getInt(name, data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 12: {
                    long result = getLong(name, data.readString(), data.readLong());
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case 13: {
                    float result = getFloat(name, data.readString(), data.readFloat());
                    reply.writeNoException();
                    reply.writeFloat(result);
                    return true;
                }
                // The map and bundle are read with this class's class loader, which is used to
                // resolve any custom Parcelable values inside them.
                case 14: putMap(name, data.readHashMap(getClass().getClassLoader())); break;
                case 15: putBundle(name, data.readBundle(getClass().getClassLoader())); break;
                case 16: putStringList(name, data.readString(), data.createStringArrayList()); break;
                // Listeners arrive as raw binders and are wrapped back into ChangeListener objects
                // before the implementation sees them.
                case 17: registerListener(name, data.readString(), ChangeListener.Stub.asInterface(data.readStrongBinder())); break;
                case 18: unregisterListener(name, data.readString(), ChangeListener.Stub.asInterface(data.readStrongBinder())); break;
                case 19: {
                    List<String> result = getStringList(name, data.readString());
                    reply.writeNoException();
                    reply.writeStringList(result);
                    return true;
                }
                // A leading 1 or 0 tells the Proxy whether a window follows, so a null result is
                // sent as the flag alone; a present window is written with the return-value flag.
                case 20: {
                    CursorWindow result = getCursorWindow(name);
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 21: addListener(name, ChangeListener.Stub.asInterface(data.readStrongBinder())); break;
                // After the range check only code 22 can reach this branch, so it always means
                // removeListener.
                default: removeListener(name, ChangeListener.Stub.asInterface(data.readStrongBinder())); break;
            }
            // Every write call ends here, with a reply holding only the no-exception status, which
            // Proxy.send checks.
            reply.writeNoException();
            return true;
        }

        /**
         * The client side, used when the service lives in another process: each method builds a
         * request, sends it, and decodes the reply in the order onTransact wrote it.
         */
        public static final class Proxy implements CursorService {

            /**
             * Every call goes through this binder.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            // A request parcel that already holds the interface token and the preference file name.
            public static Parcel request(String prefsName) {
                // The parcel comes from the pool, and send recycles it, so callers must not touch
                // it after sending.
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(prefsName);
                return data;
            }

            // Sends the request; the caller reads and recycles the returned reply.
            public final Parcel send(int code, Parcel data) throws RemoteException {
                // Flags 0 make the call synchronous, so this thread blocks until the service
                // answers. readException rethrows an exception the service recorded in place of
                // the no-exception status. On any failure the reply returns to the pool before the
                // exception propagates, and the request is returned to the pool in every case.
                Parcel reply = Parcel.obtain();
                try {
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            /**
             * A null listener is sent as a null binder instead of failing on this side.
             */
            public static IBinder binderOf(ChangeListener listener) {
                return listener != null ? listener.asBinder() : null;
            }

            /**
             * Write calls still wait for and read the reply, so exceptions raised on the service
             * side reach the caller; the reply carries no value and is recycled at once.
             */
            @Override
            public final void remove(String prefsName, String key) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeString(key);
                send(1, data).recycle();
            }

            @Override
            public final void putInt(String prefsName, String key, int value) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeString(key);
                data.writeInt(value);
                send(2, data).recycle();
            }

            @Override
            public final void putLong(String prefsName, String key, long value) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeString(key);
                data.writeLong(value);
                send(3, data).recycle();
            }

            @Override
            public final void putFloat(String prefsName, String key, float value) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeString(key);
                data.writeFloat(value);
                send(4, data).recycle();
            }

            @Override
            public final void putString(String prefsName, String key, String value) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeString(key);
                data.writeString(value);
                send(5, data).recycle();
            }

            /**
             * The flag is encoded as 1 or 0 to match the nonzero check for code 6 in onTransact.
             */
            @Override
            public final void setFlag(String prefsName, String key, boolean value) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeString(key);
                data.writeInt(value ? 1 : 0);
                send(6, data).recycle();
            }

            @Override
            public final void clear(String prefsName) throws RemoteException {
                send(7, request(prefsName)).recycle();
            }

            /**
             * The default travels with the key, so any fallback is applied on the service side;
             * this method returns whatever string the reply holds.
             */
            @Override
            public final String getString(String prefsName, String key, String defValue) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeString(key);
                data.writeString(defValue);
                Parcel reply = send(8, data);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public final boolean getFlag(String prefsName, String key, boolean defValue) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeString(key);
                data.writeInt(defValue ? 1 : 0);
                Parcel reply = send(9, data);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public final boolean contains(String prefsName, String key) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeString(key);
                Parcel reply = send(10, data);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public final int getInt(String prefsName, String key, int defValue) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeString(key);
                data.writeInt(defValue);
                Parcel reply = send(11, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public final long getLong(String prefsName, String key, long defValue) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeString(key);
                data.writeLong(defValue);
                Parcel reply = send(12, data);
                try {
                    return reply.readLong();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public final float getFloat(String prefsName, String key, float defValue) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeString(key);
                data.writeFloat(defValue);
                Parcel reply = send(13, data);
                try {
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                }
            }

            /**
             * Unlike the keyed writes, the map is sent whole after the file name, with no separate
             * key.
             */
            @Override
            public final void putMap(String prefsName, Map map) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeMap(map);
                send(14, data).recycle();
            }

            @Override
            public final void putBundle(String prefsName, Bundle bundle) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeBundle(bundle);
                send(15, data).recycle();
            }

            @Override
            public final void putStringList(String prefsName, String key, List<String> list) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeString(key);
                data.writeStringList(list);
                send(16, data).recycle();
            }

            /**
             * This listener is tied to one key, whereas addListener below sends no key at all.
             */
            @Override
            public final void registerListener(String prefsName, String key, ChangeListener listener) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeString(key);
                data.writeStrongBinder(binderOf(listener));
                send(17, data).recycle();
            }

            @Override
            public final void unregisterListener(String prefsName, String key, ChangeListener listener) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeString(key);
                data.writeStrongBinder(binderOf(listener));
                send(18, data).recycle();
            }

            @Override
            public final List<String> getStringList(String prefsName, String key) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeString(key);
                Parcel reply = send(19, data);
                try {
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                }
            }

            /**
             * Reads the presence flag first: 0 yields null, and otherwise the window is rebuilt
             * from the rest of the reply.
             */
            @Override
            public final CursorWindow getCursorWindow(String prefsName) throws RemoteException {
                Parcel reply = send(20, request(prefsName));
                try {
                    return reply.readInt() != 0 ? CursorWindow.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                }
            }

            /**
             * These two calls carry no key, so on the wire they differ from registerListener and
             * unregisterListener only by their code and the missing key string.
             */
            @Override
            public final void addListener(String prefsName, ChangeListener listener) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeStrongBinder(binderOf(listener));
                send(21, data).recycle();
            }

            @Override
            public final void removeListener(String prefsName, ChangeListener listener) throws RemoteException {
                Parcel data = request(prefsName);
                data.writeStrongBinder(binderOf(listener));
                send(22, data).recycle();
            }
        }
    }
}
