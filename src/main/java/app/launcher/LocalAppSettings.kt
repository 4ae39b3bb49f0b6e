package app.launcher

import androidx.compose.runtime.staticCompositionLocalOf

/** Provides the SettingsLoader; reading it with no provider throws during composition. */
val LocalAppSettings = staticCompositionLocalOf<SettingsLoader> {
    error("SettingsLoader not provided")
}
