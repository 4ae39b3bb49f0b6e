/*
 * Binds and unbinds Android services, and refuses to bind when the package manager reports the
 * target package as stopped. bindTrackedService checks the package only for an intent with an
 * explicit component, then uses the executor overload of bindService when an executor is given and
 * the flag-only overload otherwise. unbindQuietly ignores the exceptions thrown when unbinding
 * fails.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.internal.i0_2;

import app.storage.StorageHolder;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();

    /**
     * Unbinding a connection that was never bound throws IllegalArgumentException; that and the
     * other two exceptions are swallowed, so the caller sees no failure.
     */
    public final void unbindQuietly(Context context, i0_2 connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException unused) {
        } catch (IllegalStateException unused2) {
        } catch (NoSuchElementException unused3) {
        }
    }

    public final boolean bindTrackedService(Context context, String label, Intent intent, i0_2 connection, Executor executor) {
        ComponentName component = intent.getComponent();
        // An implicit intent has no component, so the stopped-package check is skipped and binding
        // goes ahead.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // A package that is not installed raises NameNotFoundException, which is ignored, so a
            // bind is still attempted.
            try {
                android.content.pm.ApplicationInfo info = StorageHolder.getStorage(context).storage
                        .getPackageManager().getApplicationInfo(packageName, 0);
                // ApplicationInfo.FLAG_STOPPED
                if ((info.flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (executor == null) {
            executor = null;
        }
        if (executor != null) {
            return context.bindService(intent, 4225, executor, connection);
        }
        return context.bindService(intent, connection, 4225);
    }
}
