package app.shell;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The shell user service's binder interface ("com.example.home.IShellService") that Shizuku runs
 * for shell commands: the service itself when it runs in this process, a ShellServiceProxy
 * otherwise.
 */
public interface IShellService extends IInterface {
    String DESCRIPTOR = "com.example.home.IShellService";

    /** Writes one settings value in the given namespace; 0 means the write succeeded. */
    int putSetting(String namespace, String key, String value) throws RemoteException;

    final class Stub {
        private Stub() {}

        /** The local service when it runs in this process, else a proxy that calls it through the binder. */
        public static IShellService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IShellService) {
                return (IShellService) local;
            }
            ShellServiceProxy proxy = new ShellServiceProxy();
            proxy.binder = binder;
            return proxy;
        }
    }
}
