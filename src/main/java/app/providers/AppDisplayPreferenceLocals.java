/*
 * Declares the composition local for the app display preference manager. A read with no provider
 * throws through MissingProviderFactory kind 1, and the getter returns the same field.
 */
package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppDisplayPreferenceLocals {
    public static final ProvidableCompositionLocal appDisplayPreferenceManager = CompositionLocalKt.staticCompositionLocalOf(new MissingProviderFactory(1));

    public static final ProvidableCompositionLocal getAppDisplayPreferenceManager() {
        return appDisplayPreferenceManager;
    }
}
