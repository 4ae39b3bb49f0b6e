package app.ixtelor.theme

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearOutSlowInEasing

/**
 * Shared values of a focused item's entrance.
 */
internal object ComposeItemHolder {
    /** The curve of the entrance fade: quick at first, settling gently. */
    val fadeEasing: Easing = LinearOutSlowInEasing
}
