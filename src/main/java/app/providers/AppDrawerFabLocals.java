/*
 * Declares the drawer FAB manager composition local, whose missing-provider default is
 * MissingProviderFactory kind 2. The getter returns that same static field.
 */
package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppDrawerFabLocals {
    public static final ProvidableCompositionLocal appDrawerFabManager = CompositionLocalKt.staticCompositionLocalOf(new MissingProviderFactory(2));

    public static final ProvidableCompositionLocal getAppDrawerFabManager() {
        return appDrawerFabManager;
    }
}
