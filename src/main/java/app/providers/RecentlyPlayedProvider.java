/*
 * Declares a separate recently played manager composition local that throws via
 * MissingProviderFactory kind 27 when unprovided. The getter returns this field, not the one in
 * RecentlyPlayedLocals.
 */
package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class RecentlyPlayedProvider {
    public static final ProvidableCompositionLocal recentlyPlayedManager = CompositionLocalKt.staticCompositionLocalOf(new MissingProviderFactory(27));

    public static final ProvidableCompositionLocal getRecentlyPlayedManager() {
        return recentlyPlayedManager;
    }
}
