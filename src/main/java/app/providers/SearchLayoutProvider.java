/*
 * Declares a search layout manager composition local whose unprovided read throws via
 * MissingProviderFactory kind 28.
 */
package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SearchLayoutProvider {
    public static final ProvidableCompositionLocal searchLayoutManager = CompositionLocalKt.staticCompositionLocalOf(new MissingProviderFactory(28));
}
