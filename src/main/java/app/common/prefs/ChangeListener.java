/*
 * Defines a binder interface that carries one notification, a preference file name and a key,
 * across processes. Stub is the receiving side: it checks the interface token and dispatches
 * transaction 1 to onChanged. Its asInterface hands back the local object when the binder lives in
 * the same process, and a Proxy otherwise. Proxy is the calling side and writes the token and both
 * strings in the order Stub reads them.
 */
package app.common.prefs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ChangeListener extends IInterface {

    void onChanged(String filename, String key) throws RemoteException;

    abstract class Stub extends Binder implements ChangeListener {

        public static final String DESCRIPTOR = app.mobile.core.main.util.ByteStrings.decode(new byte[]{}, new byte[]{});

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ChangeListener asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof ChangeListener)) {
                return (ChangeListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            onChanged(data.readString(), data.readString());
            reply.writeNoException();
            return true;
        }

        public static final class Proxy implements ChangeListener {

            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            @Override
            public final void onChanged(String filename, String key) throws RemoteException {
                // Flags 0 makes the call synchronous, so the caller waits for onChanged to finish
                // on the other side, and readException rethrows any exception the receiver
                // reported. The token written here must match the Stub's DESCRIPTOR, or
                // enforceInterface rejects the call.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(app.mobile.core.main.util.ByteStrings.decode(new byte[]{}, new byte[]{}));
                    _data.writeString(filename);
                    _data.writeString(key);
                    mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
