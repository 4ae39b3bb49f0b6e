package app.settings2

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.library5.LibraryThemeListDefaults

suspend fun FocusRequestEffect(switchIndex: Int, requester: FocusRequester) {
    // Indices 5 and above only run while the pending flag is set.
    if (switchIndex >= 5 && !LibraryThemeListDefaults.defaults.isEnabled()) return

    // Wait for the next frame before requesting focus.
    withFrameNanos { }
    // Any failure of requestFocus is swallowed here, so a failed request still reaches the flag
    // reset below.
    try {
        requester.requestFocus()
    } catch (_: Throwable) {
    }

    // Indices below 5 leave the pending flag untouched.
    if (switchIndex >= 5) {
        LibraryThemeListDefaults.defaults.focusPending.value = false
    }
}
