package focus

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/** Asks the Library route's links for focus: each bump of [requestCount] pulls focus back to them. */
class LibraryFocusRequests {
    val requestCount: MutableIntState = mutableIntStateOf(0)
}

val LocalLibraryFocusRequests = staticCompositionLocalOf { LibraryFocusRequests() }
