/*
 * Declares an app update manager composition local whose unprovided read throws via
 * MissingProviderFactory kind 4. The getter just returns the field.
 */
package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppUpdateLocals {
    public static final ProvidableCompositionLocal appUpdateManager = CompositionLocalKt.staticCompositionLocalOf(new MissingProviderFactory(4));

    public static final ProvidableCompositionLocal getAppUpdateManager() {
        return appUpdateManager;
    }
}
