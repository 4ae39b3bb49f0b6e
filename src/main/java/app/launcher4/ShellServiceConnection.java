/*
 * Keeps ShellServiceManager.shellService in step with the bound service: a connection wraps the
 * binder in an IShellService proxy, and a disconnect clears it, so the next putSetting call starts
 * a new bind.
 */
package app.launcher4;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.shell.IShellService;

public final class ShellServiceConnection implements ServiceConnection {
    public ShellServiceManager owner;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.owner.shellService = IShellService.Stub.asInterface(iBinder);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.owner.shellService = null;
    }
}
