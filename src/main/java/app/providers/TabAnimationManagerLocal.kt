package app.providers

import androidx.compose.runtime.compositionLocalOf

/**
 * Reading this local with no provider throws, so content must be wrapped in one.
 */
object TabAnimationManagerLocal {
    /** Provides the tab transition animation preference. */
    val TabAnimationManagerLocal = compositionLocalOf<Any> { error("TabAnimationManager not provided") }

}
