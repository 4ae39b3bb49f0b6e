package focus

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/** Asks the Library route's links for focus: each [request] bumps [requestCount], which they follow. */
class LibraryFocusRequests {
    val requestCount: MutableIntState = mutableIntStateOf(0)

    fun request() {
        requestCount.intValue++
    }
}

val LocalLibraryFocusRequests = staticCompositionLocalOf { LibraryFocusRequests() }
