/*
 * Publishes the bound input service through InputHolder. On connect it wraps the binder as
 * IInputService and sets connected and initialized. On disconnect it clears all three. Each step
 * is logged under one tag.
 */
package input.shizuku;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import brian.home.IInputService;

public final class ShizukuServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        Log.d("ShizukuInputManager", "Service connected: " + name + ", binder: " + binder);
        InputHolder.service = IInputService.Stub.asInterface(binder);
        InputHolder.connected = true;
        InputHolder.initialized.setValue(true);
        // asInterface returns null for a null binder, so this log shows whether a usable proxy was
        // obtained.
        Log.d("ShizukuInputManager", "inputService initialized: " + (InputHolder.service != null));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Log.d("ShizukuInputManager", "Service disconnected: " + name);
        InputHolder.service = null;
        InputHolder.connected = false;
        InputHolder.initialized.setValue(false);
    }
}
