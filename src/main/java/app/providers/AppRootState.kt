package app.providers

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/** The root UI state that the sheets read: the section on screen, named by its wallpaper media. */
class AppRootState {
    val currentSection = mutableStateOf(MediaType.NONE)
}

/** Provides the AppRootState; reading it with no provider throws during composition. */
val LocalAppRootState = staticCompositionLocalOf<AppRootState> {
    error("AppRootState not provided")
}
