package brian.home;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The input service's binder interface ("jr.brian.home.IInputService"), which the user service that
 * Shizuku runs with the shell's rights serves: the control pad's left (primary) and right
 * (secondary) stick, each axis in [-1, 1].
 */
public interface IInputService extends IInterface {
    String DESCRIPTOR = "jr.brian.home.IInputService";
    int TRANSACTION_sendPrimaryAxes = IBinder.FIRST_CALL_TRANSACTION + 3;
    int TRANSACTION_sendSecondaryAxes = IBinder.FIRST_CALL_TRANSACTION + 4;

    void sendPrimaryAxes(float x, float y) throws RemoteException;

    void sendSecondaryAxes(float x, float y) throws RemoteException;

    final class Stub {
        private Stub() {}

        /** The local service when it runs in this process, else a proxy that calls it through the binder. */
        public static IInputService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IInputService ? (IInputService) local : new Proxy(binder);
        }
    }

    /** Writes the interface token, then the arguments in the order the service reads them. */
    final class Proxy implements IInputService {
        private final IBinder binder;

        Proxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        @Override
        public void sendPrimaryAxes(float x, float y) throws RemoteException {
            send(TRANSACTION_sendPrimaryAxes, x, y);
        }

        @Override
        public void sendSecondaryAxes(float x, float y) throws RemoteException {
            send(TRANSACTION_sendSecondaryAxes, x, y);
        }

        private void send(int code, float x, float y) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeFloat(x);
                data.writeFloat(y);
                binder.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
