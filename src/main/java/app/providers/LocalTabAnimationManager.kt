package app.providers

import androidx.compose.runtime.staticCompositionLocalOf

/** Provides the TabAnimationState; reading it with no provider throws during composition. */
val LocalTabAnimationManager = staticCompositionLocalOf<TabAnimationState> {
    error("TabAnimationState not provided")
}
