package app.providers

import androidx.compose.runtime.staticCompositionLocalOf

/** The store of the user's saved themes that the launcher's content loads and releases. */
val LocalThemeStore = staticCompositionLocalOf { ThemeStore }
