/*
 * Receives Shizuku user-service binder callbacks. Kind 0 keeps the shell service in its own field;
 * any other kind installs the input service into ShizukuInputManager's static fields and sets its
 * ready flag and state flow. Disconnects undo the same state for each kind.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import app.core.CompanionHolder;
import app.core.InputServiceProxy;
import app.input.ShizukuInputManager;
import app.shell.IShellService;
import app.shell.ShellServiceProxy;

/**
 * {@link ServiceConnection} whose behaviour is selected by {@code kind}.
 */
public final class ShizukuServiceConnection implements ServiceConnection {
	public final int kind;
	/** Kind 0's shell service while it is connected: the service itself in this process, else a ShellServiceProxy. */
	public IShellService shellService;
	public ShizukuServiceConnection(int kind) { this.kind = kind; }

	private final void ignoreComponent(ComponentName name) {}

	@Override
	public final void onServiceConnected(final ComponentName name, final IBinder binder) {
		switch (kind) {
			case 0: {
				// A null binder leaves any earlier shellService in place.
				if (binder != null) {
					IInterface holder = binder.queryLocalInterface("com.example.home.IShellService");
					if (holder != null && holder instanceof IShellService) {
						shellService = (IShellService) holder;
					} else {
						// In another process the raw binder is wrapped in a ShellServiceProxy.
						ShellServiceProxy proxy = new ShellServiceProxy();
						shellService = proxy;
						proxy.binder = binder;
					}
				}
				return;
			}
			default: {
				Log.d("ShizukuInputManager", "Service connected: " + name + ", binder: " + binder);

				// Initialize inputService from binder
				CompanionHolder service;
				// With a null binder, inputService becomes null while the ready flag and state
				// below are still set true.
				if (binder == null) {
					service = null;
				} else {
					// queryLocalInterface returns the local object only when the service runs in
					// this process; otherwise InputServiceProxy wraps the raw binder for
					// cross-process calls.
					IInterface holder = binder.queryLocalInterface("com.example.home.IInputService");
					if (holder != null && holder instanceof CompanionHolder) {
						service = (CompanionHolder) holder;
					} else {
						InputServiceProxy proxy = new InputServiceProxy();
						service = proxy;
						proxy.binder = binder;
					}
				}
				// The service reference is stored before the flag and flow change, so code
				// reacting to inputServiceState finds it already set.
				ShizukuInputManager.inputService = service;
				ShizukuInputManager.inputServiceReady = true;
				ShizukuInputManager.inputServiceState.setValue(Boolean.TRUE);
				Log.d("ShizukuInputManager", "inputService initialized: " + (ShizukuInputManager.inputService != null));
				return;
			}
		}
	}

	@Override
	public final void onServiceDisconnected(final ComponentName name) {
		switch (kind) {
			case 0:
				shellService = null;
				break;
			default: {
				Log.d("ShizukuInputManager", "Service disconnected: " + name);

				// Clear inputService reference on disconnect
				ShizukuInputManager.inputService = null;
				// Disconnect mirrors connect: reference cleared first, then flag and flow set
				// false.
				ShizukuInputManager.inputServiceReady = false;
				ShizukuInputManager.inputServiceState.setValue(Boolean.FALSE);
				break;
			}
		}
	}
}
