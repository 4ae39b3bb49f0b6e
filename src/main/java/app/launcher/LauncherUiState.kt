/*
 * Holds the wallpaper state as Compose mutable state, so readers recompose when it changes.
 */
package app.launcher

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.prefs.WallpaperState

class LauncherUiState {
    val state: MutableState<WallpaperState> = mutableStateOf(WallpaperState())
}
