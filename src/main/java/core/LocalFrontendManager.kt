package core

import androidx.compose.runtime.staticCompositionLocalOf

/** The front end selection of the screen: the process's [FrontendManager]. */
val LocalFrontendManager = staticCompositionLocalOf { FrontendManager }
