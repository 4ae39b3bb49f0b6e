package app.binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client side of a binder interface: the remote binder and the interface name its calls carry.
 */
public abstract class BaseBinderProxy implements IInterface {
    private final IBinder remote;
    /** The interface name written as the token of each call. */
    protected final String interfaceName;

    protected BaseBinderProxy(IBinder remote, String interfaceName) {
        this.remote = remote;
        this.interfaceName = interfaceName;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
