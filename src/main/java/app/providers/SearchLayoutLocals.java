/*
 * Declares a search layout manager composition local that defaults to DefaultCallback kind 28. The
 * getter returns this local, which is a different key from SearchLayoutProvider's
 * MissingProviderFactory-backed one.
 */
package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.ui2.DefaultCallback;

public abstract class SearchLayoutLocals {
    public static final ProvidableCompositionLocal searchLayoutManager = CompositionLocalKt.staticCompositionLocalOf(new DefaultCallback(28));

    public static final ProvidableCompositionLocal getSearchLayoutManager() {
        return searchLayoutManager;
    }
}
