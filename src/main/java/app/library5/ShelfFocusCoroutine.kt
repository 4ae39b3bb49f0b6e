/*
 * From a coroutine, requests focus on a shelf once it is shown, after letting three frames pass.
 */
package app.library5

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.refresh.indicator.ColorTheme

internal object ShelfFocusCoroutine {

    suspend fun focusWhenShown(
        visible: Boolean,
        lastVisible: BooleanArray,
        skip: Boolean,
        focusController: FocusController,
        colorTheme: ColorTheme,
        requester: FocusRequester?
    ) {
        // The one-slot array keeps the previous visibility between calls. It is updated even when
        // the call returns early.
        val becameVisible = visible && !lastVisible[0]
        lastVisible[0] = visible
        if (!visible || skip) {
            return
        }

        // Wait three frames before requesting focus.
        repeat(3) {
            withFrameNanos { }
        }

        val expanded = focusController.expanded.value
        val active = colorTheme.isActive()
        // No focus is requested while the controller is expanded. Otherwise focus is requested if
        // the shelf just appeared or the theme is inactive, and any failure is swallowed.
        if (!expanded && (becameVisible || !active)) {
            if (requester != null) {
                runCatching { requester.requestFocus() }
            }
        }
    }
}
