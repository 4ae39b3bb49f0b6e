package app.library5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import app.actions.GameVideosRepository
import brian.home.BrirevanApplication

// Set a repository here to use it instead of the application's one.
val gameVideosLocal = staticCompositionLocalOf<GameVideosRepository?> {
    // Null by default, so rememberJarnGameVideos falls back to the application's repository.
    null
}

/**
 * Provides the [GameVideosRepository]: the one set in [gameVideosLocal] if any, otherwise the one the
 * application provides, or null when the application doesn't provide one.
 */
@Composable
fun rememberJarnGameVideos(): GameVideosRepository? {
    val override = gameVideosLocal.current
    val context = LocalContext.current
    if (override != null) return override
    // Keyed on context, so the provider is looked up again only when the context changes.
    return remember(context) {
        val app = context.applicationContext
        // Only an application that is a GameVideosHost supplies a repository.
        if (app is GameVideosHost) {
            (app as BrirevanApplication).jarnGameVideosProvider.get()
        } else {
            null
        }
    }
}
