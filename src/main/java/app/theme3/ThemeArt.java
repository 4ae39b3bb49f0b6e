/*
 * Declares a composition local that holds the theme-art path resolver. It also provides a
 * composable helper that passes a LibrarySystem through whichever resolver the current composition
 * supplies and returns the resolved copy.
 */
package app.theme3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.library5.LibrarySystem;

public abstract class ThemeArt {
    /**
     * Being a static local, replacing the provided value recomposes the whole provided subtree
     * instead of tracking single readers. ThemeLocalDefaults(4) is used when no provider is
     * present.
     */
    public static final ProvidableCompositionLocal LocalThemeArtSource = CompositionLocalKt.staticCompositionLocalOf(new ThemeLocalDefaults(4));

    public static final LibrarySystem withThemeArt(LibrarySystem librarySystem, Composer composer, int i) {
        // Trace events surround only the resolve call and are skipped when no trace is running.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(230265013, i, -1, "jr.brian.calvivio.themekit.withThemeArt (ThemeSystemArtSource.kt:47)");
        }
        // The provided value must be a ThemePathResolver, or this cast throws ClassCastException.
        LibrarySystem resolvePaths = ((ThemePathResolver) composer.consume(LocalThemeArtSource)).resolvePaths(librarySystem);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return resolvePaths;
    }
}
