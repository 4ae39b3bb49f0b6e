@file:JvmName("SlideInVerticallyCall")

package app.compose.lambdas2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The Kotlin call of the compiled [SlideInVerticallyKt.slideInVertically], as the home graph's dialog routes make it. */
@Composable
fun slideInVertically(visible: Boolean, animationUnit: Modifier?, content: @Composable () -> Unit) =
    SlideInVerticallyKt.slideInVertically(visible, animationUnit ?: Modifier, content as Function2<*, *, *>, currentComposer, 0)
