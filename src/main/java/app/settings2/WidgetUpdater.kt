package app.settings2

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.refresh.indicator.ColorTheme

/**
 * Waits one frame so the target can attach, then moves focus to [requester] unless [theme] reports
 * it is open.
 */
suspend fun WidgetUpdater(theme: ColorTheme, requester: FocusRequester) {
    // Requesting focus before the target is attached fails, so one frame is awaited first.
    withFrameNanos { }
    // Focus is left alone while the theme is open.
    if (!theme.isOpen()) {
        requester.requestFocus()
    }
}
