package app.launcher;

import kotlinx.coroutines.flow.MutableStateFlow;
import rikka.shizuku.Shizuku;

/**
 * Manages Shizuku availability and permissions
 */
public final class ShizukuManager {
	/** Current availability state */
	public MutableStateFlow shizukuAvailable;
	public MutableStateFlow shizukuPermitted;

	public Shizuku.OnBinderReceivedListener binderReceivedListener;

	public Shizuku.OnBinderDeadListener binderDeadListener;

	public ShizukuPermissionListener permissionCallback;

	public Shizuku.UserServiceArgs userServiceArgs;

	// AIDL service connection for executing shell commands
	public ShizukuServiceConnection serviceConnection;

	/** Bind to the Shizuku UserService for shell command execution */
	public final void bindService() {
		try {
			// Binding happens only when Shizuku.pingBinder() is true and permission is recorded. Any
			// exception is swallowed and leaves the service unbound.
			if (Shizuku.pingBinder() && (Boolean) shizukuPermitted.getValue()) {
				Shizuku.bindUserService(userServiceArgs, serviceConnection);
			}
		} catch (Exception e) {
			// Shizuku may not be available
		}
	}

	/** Refresh Shizuku availability and permission state */
	public final void refreshState() {
		MutableStateFlow availableState = shizukuAvailable;
		MutableStateFlow permittedState = shizukuPermitted;

		// On any exception both states are set false, the same as when unavailable, so permitted
		// is never true while available is false.
		try {
			if (Shizuku.pingBinder()) {
				availableState.setValue(Boolean.TRUE);
				permittedState.setValue(Shizuku.checkSelfPermission() == android.content.pm.PackageManager.PERMISSION_GRANTED);
				return;
			}
			availableState.setValue(Boolean.FALSE);
			permittedState.setValue(Boolean.FALSE);
		} catch (Exception e) {
			// Shizuku not available
			availableState.setValue(Boolean.FALSE);
			permittedState.setValue(Boolean.FALSE);
		}
	}
}
