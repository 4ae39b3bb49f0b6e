/*
 * Client-side binder proxy that sends input events to a remote service. Each send method takes two
 * pooled Parcels and writes the interface token and its arguments in a fixed order. It then makes
 * a blocking transact call with its own transaction code and rethrows any exception the service
 * wrote into the reply. Both parcels are recycled in a finally block, so they return to the pool
 * even when the call fails.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InputServiceProxy implements CompanionHolder {
    /**
     * Remote binder; it must be set before any send, or transact throws NullPointerException.
     */
    public IBinder binder;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void sendIntPair(int i, int i2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("jr.brian.home.IInputService");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            // Flags 0 make the call wait for the reply, which lets readException surface a remote
            // failure here.
            this.binder.transact(2, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final void sendTouch(float f, float f2, int i, int i2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("jr.brian.home.IInputService");
            obtain.writeFloat(f);
            obtain.writeFloat(f2);
            obtain.writeInt(i);
            obtain.writeInt(i2);
            this.binder.transact(7, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final void sendTilt(float f, float f2, float f3) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("jr.brian.home.IInputService");
            obtain.writeFloat(f);
            obtain.writeFloat(f2);
            obtain.writeFloat(f3);
            this.binder.transact(8, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final void sendScroll(float f, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("jr.brian.home.IInputService");
            // The int is written before the float, the reverse of the parameter order; the service
            // reads a parcel in write order, so this order must match what it reads.
            obtain.writeInt(i);
            obtain.writeFloat(f);
            this.binder.transact(3, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
