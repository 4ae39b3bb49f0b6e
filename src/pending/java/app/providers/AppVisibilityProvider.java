package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppVisibilityProvider {
    /**
     * Compose runs the factory only when this local is read with no provider above it, using
     * LocalDefaultFactory kind 5.
     */
    public static final ProvidableCompositionLocal appVisibilityManager = CompositionLocalKt.staticCompositionLocalOf(new LocalDefaultFactory(5));
}
