package app.shell;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the shell service's binder interface. The call writes the interface token first,
 * then the arguments in the order the service reads them.
 */
public final class ShellServiceProxy implements IShellService {
    public IBinder binder;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final int putSetting(String namespace, String key, String value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(namespace);
            data.writeString(key);
            data.writeString(value);
            // putSetting is the interface's only call, so it has the first transaction code.
            this.binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
