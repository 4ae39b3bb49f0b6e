package app.launcher;

import android.content.pm.PackageManager;
import rikka.shizuku.Shizuku;

/**
 * Shizuku permission result listener for the {@link ShizukuManager}.
 */
public final class ShizukuPermissionListener implements Shizuku.OnRequestPermissionResultListener {
	public ShizukuManager shizukuManager;

	@Override
	public final void onRequestPermissionResult(int requestCode, final int result) {
		ShizukuManager manager = this.shizukuManager;
		boolean granted = result == PackageManager.PERMISSION_GRANTED;
		// Update permission state
		manager.shizukuPermitted.setValue(Boolean.valueOf(granted));

		// Binding is tried only on a grant, and bindService checks the permitted state again
		// itself.
		if (granted) {
			// If we got permission, try to bind the service
			manager.bindService();
		}
	}
}
