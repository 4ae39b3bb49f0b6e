/*
 * Declares the app position manager composition local; a read with no provider above it throws via
 * MissingProviderFactory kind 3.
 */
package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppPositionLocals {
    public static final ProvidableCompositionLocal appPositionManager = CompositionLocalKt.staticCompositionLocalOf(new MissingProviderFactory(3));
}
