package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppVisibilityProvider {
    /**
     * Compose runs the factory only when this local is read with no provider above it, using
     * MissingProviderFactory kind 5.
     */
    public static final ProvidableCompositionLocal appVisibilityManager = CompositionLocalKt.staticCompositionLocalOf(new MissingProviderFactory(5));
}
