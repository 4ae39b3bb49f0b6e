/*
 * Declares a second app update manager composition local, also defaulting to
 * MissingProviderFactory kind 4. It is its own key, so a value provided for AppUpdateLocals is not
 * seen here.
 */
package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppUpdateProvider {
    public static final ProvidableCompositionLocal appUpdateManager = CompositionLocalKt.staticCompositionLocalOf(new MissingProviderFactory(4));

    public static final ProvidableCompositionLocal getAppUpdateManager() {
        return appUpdateManager;
    }
}
