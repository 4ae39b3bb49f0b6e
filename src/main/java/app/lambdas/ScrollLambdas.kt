package app.lambdas

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that animates [scrollState] to its maximum offset. */
fun scrollToEnd(scrollState: ScrollState): suspend CoroutineScope.() -> Unit = {
    scrollState.animateScrollTo(scrollState.maxValue)
}

/** Coroutine block that scrolls [scrollState] back by its current offset, to the start. */
fun scrollToStart(scrollState: ScrollState): suspend CoroutineScope.() -> Unit = {
    scrollState.animateScrollBy((-scrollState.value).toFloat())
}
