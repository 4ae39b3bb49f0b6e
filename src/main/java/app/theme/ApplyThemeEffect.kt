package app.theme

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import app.components.ThemeManager
import app.components.ThemeState

/** Gives the system bars the icons that read on the chosen theme: light icons on the dark theme. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ApplyThemeEffect(themeState: ThemeState, themeManager: ThemeManager) {
    val view = LocalView.current
    LaunchedEffect(themeState.isDarkTheme) {
        val window = (view.context as? Activity)?.window ?: return@LaunchedEffect
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !themeState.isDarkTheme
    }
}
