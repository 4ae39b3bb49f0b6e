/*
 * Declares two Compose locals typed Any?; reading either with no provider above it throws
 * IllegalStateException with its own message.
 */
package app.providers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object WallpaperLocals {

    val WallpaperManagerLocal: ProvidableCompositionLocal<Any?> = compositionLocalOf {
        error("WallpaperManager not provided")
    }

    /** Provides the frontend wallpaper manager. */
    val FrontendWallpaperManagerLocal: ProvidableCompositionLocal<Any?> = compositionLocalOf {
        error("FrontendWallpaperManager not provided")
    }

}
