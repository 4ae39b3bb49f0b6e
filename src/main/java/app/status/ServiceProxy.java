/*
 * Binder proxy that passes its IBinder and interface name straight to BaseBinderProxy and adds
 * nothing.
 */
package app.status;

import android.os.IBinder;

import app.binder.BaseBinderProxy;

public final class ServiceProxy extends BaseBinderProxy {
    public ServiceProxy(IBinder iBinder, String interfaceName) {
        super(iBinder, interfaceName);
    }
}
