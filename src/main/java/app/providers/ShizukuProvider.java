/*
 * Declares a Shizuku manager composition local whose unprovided read reaches
 * MissingProviderFactory's default branch through kind 29.
 */
package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ShizukuProvider {
    public static final ProvidableCompositionLocal shizukuManager = CompositionLocalKt.staticCompositionLocalOf(new MissingProviderFactory(29));
}
