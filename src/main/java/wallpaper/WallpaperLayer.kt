package wallpaper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ixtelor.theme.JarnTheme

/** The stage's wallpaper: the look's background (the stage's own wallpaper choices, jarnWallpaperScreens, are not yet compiled). */
@Composable
fun WallpaperLayer() {
    Box(Modifier.fillMaxSize().background(JarnTheme.colors.background))
}
