/*
 * Checks the build's manufacturer and model strings and, on a match, launches a single
 * SuspendStepTask in scope without waiting for it. The task receives this object, which carries
 * context, launchCoordinator and settings.
 */
package app.launcher4;

import android.content.Context;
import android.os.Build;

import app.launcher2.DecorLayerLookup;
import app.themeeditor.SuspendStepTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

public final class ThorDeviceCheck {
    public Context context;
    public DecorLayerLookup launchCoordinator;
    public CoroutineScope scope;
    public AppLauncher settings;

    /**
     * Starts the Thor-specific task, but only on an AYN Thor device.
     */
    public final void checkThorDevice() {
        final String trimmedManufacturer;
        // Both Build fields are trimmed, and a null field becomes an empty string, which then
        // fails the match.
        if (Build.MANUFACTURER != null) {
            trimmedManufacturer = StringsKt.trim(Build.MANUFACTURER).toString();
        } else {
            trimmedManufacturer = null;
        }
        String trimmedManufacturer2 = trimmedManufacturer;
        if (trimmedManufacturer2 == null) {
            trimmedManufacturer2 = "";
        }
        final String trimmedModel;
        if (Build.MODEL != null) {
            trimmedModel = StringsKt.trim(Build.MODEL).toString();
        } else {
            trimmedModel = null;
        }
        String trimmedModel2 = trimmedModel;
        if (trimmedModel2 == null) {
            trimmedModel2 = "";
        }
        // The manufacturer must equal the fixed name ignoring case, and the model must contain the
        // fixed word anywhere, ignoring case. A padded, lower-case manufacturer with extra model
        // text still matches.
        if (!(trimmedManufacturer2.equalsIgnoreCase("AYN") && StringsKt.contains(trimmedModel2, "Thor", true))) {
            return;
        }
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SuspendStepTask(15, this, null));
    }
}
