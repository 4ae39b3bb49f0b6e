/*
 * Client side of a Binder interface. Each method packs its arguments into a request Parcel and
 * sends it to the remote IBinder with its own fixed transaction code. It then reads the reply. A
 * remote exception is checked for before any result is read. Both parcels are recycled in finally
 * blocks, whether the call returns or throws.
 */
package app.shizuku.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import music.MusicManager;

public final class ShizukuServiceProxy implements IShizukuService {

    /**
     * Target of every transaction; it must be set before any method runs, because each method
     * calls transact on it.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        // Returns the wrapped remote binder itself, not a local object.
        return this.remote;
    }

    public final int sendBinderAndBundle(MusicManager musicManager, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            // AIDL stubs check this interface token before reading arguments, so it has to be
            // written first.
            obtain.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            obtain.writeStrongBinder(musicManager);
            // The 1 marks a present parcelable, following the usual AIDL layout, and the Bundle
            // follows it; a null bundle throws on the next line before anything is sent.
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
            if (!this.remote.transact(12, obtain, obtain2, 0)) {
                int i = ShizukuServiceStub.defaultTransactionCode;
            }
            // readException rethrows any exception the service wrote into the reply, so the int
            // result is read only after a successful call.
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final boolean isAlive() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            if (!this.remote.transact(16, obtain, obtain2, 0)) {
                int i = ShizukuServiceStub.defaultTransactionCode;
            }
            obtain2.readException();
            // The service's boolean comes back as an int, and any non-zero value means true.
            if (obtain2.readInt() != 0) {
                return true;
            }
            return false;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final int sendNullableBinderAndBundle(MusicManager musicManager, Bundle bundle) throws RemoteException {
        IBinder asBinder;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            // Unlike sendBinderAndBundle, this method accepts a null MusicManager and sends it as
            // a null binder.
            if (musicManager == null) {
                asBinder = null;
            } else {
                asBinder = musicManager;
            }
            obtain.writeStrongBinder(asBinder);
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
            if (!this.remote.transact(13, obtain, obtain2, 0)) {
                int i = ShizukuServiceStub.defaultTransactionCode;
            }
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final void requestExit() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            // Sends the fixed int 1001 as the only argument; apart from a possible exception,
            // nothing is read from the reply.
            obtain.writeInt(1001);
            if (!this.remote.transact(15, obtain, obtain2, 0)) {
                int i = ShizukuServiceStub.defaultTransactionCode;
            }
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
