/*
 * Maps a name string to an IBinder across processes, with a local Stub side and a remote Proxy
 * side. Callers get an implementation from Stub.asInterface. Proxy calls put the name into a
 * Parcel and send transaction 1 to register or 2 to look up. Stub.onTransact unpacks those and
 * calls the concrete registerService or getService. Both sides take the same descriptor from
 * ByteStrings.decode, so writeInterfaceToken on one side and enforceInterface on the other must
 * agree.
 */
package ipc.service.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.mobile.core.main.util.ByteStrings;

public interface IServiceRegistry extends IInterface {

    public static abstract class Stub extends Binder implements IServiceRegistry {
        public Stub() {
            // Attaching this object under the descriptor lets queryLocalInterface in the same
            // process return it directly instead of wrapping it in a Proxy.
            attachInterface(this, ByteStrings.decode(new byte[0], new byte[0]));
        }

        public static IServiceRegistry asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(ByteStrings.decode(new byte[0], new byte[0]));
            // A null result means the binder belongs to another process or carries another
            // descriptor, so calls must go through transact via a Proxy.
            if (iin == null || !(iin instanceof IServiceRegistry)) {
                return new Proxy(binder);
            }
            return (IServiceRegistry) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = ByteStrings.decode(new byte[0], new byte[0]);
            switch (code) {
                case 1:
                    // enforceInterface throws on a token mismatch. It must come before readString
                    // because the Proxy writes the token ahead of the name.
                    data.enforceInterface(descriptor);
                    registerService(data.readString());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    IBinder _result = getService(data.readString());
                    reply.writeNoException();
                    // writeNoException goes first so the Proxy's readException passes before it
                    // reads the binder. A null result is written and read back as null.
                    reply.writeStrongBinder(_result);
                    return true;
                case 1598968902: // IBinder.INTERFACE_TRANSACTION
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static final class Proxy implements IServiceRegistry {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void registerService(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ByteStrings.decode(new byte[0], new byte[0]));
                    _data.writeString(packageName);
                    this.remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote in place of writeNoException,
                    // before the reply parcels are recycled.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final IBinder getService(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ByteStrings.decode(new byte[0], new byte[0]));
                    _data.writeString(packageName);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    IBinder _result = _reply.readStrongBinder();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    IBinder getService(String str) throws RemoteException;

    void registerService(String str) throws RemoteException;
}
