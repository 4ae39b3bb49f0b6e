package app.providers

import androidx.compose.runtime.staticCompositionLocalOf
import app.launcher4.HiddenAppsStore

/** Provides the app visibility store; reading it with no provider throws during composition. */
val LocalHiddenAppsStore = staticCompositionLocalOf<HiddenAppsStore> {
    error("No HiddenAppsStore provided")
}
