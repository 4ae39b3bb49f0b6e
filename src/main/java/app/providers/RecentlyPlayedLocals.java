/*
 * Declares a recently played manager composition local whose default factory is DefaultCallback
 * with kind 27, not MissingProviderFactory.
 */
package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.ui2.DefaultCallback;

public abstract class RecentlyPlayedLocals {
    public static final ProvidableCompositionLocal recentlyPlayedManager = CompositionLocalKt.staticCompositionLocalOf(new DefaultCallback(27));
}
