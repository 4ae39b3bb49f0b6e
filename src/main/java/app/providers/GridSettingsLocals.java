/*
 * Declares the grid settings manager composition local, which throws via MissingProviderFactory
 * kind 13 when unprovided. The getter returns this same field.
 */
package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class GridSettingsLocals {
    public static final ProvidableCompositionLocal gridSettingsManager = CompositionLocalKt.staticCompositionLocalOf(new MissingProviderFactory(13));

    public static final ProvidableCompositionLocal getGridSettingsManager() {
        return gridSettingsManager;
    }
}
