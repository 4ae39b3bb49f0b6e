/*
 * Waits for the next frame, then asks the requester for focus unless focusState already reports
 * it; run must be called from a coroutine with a frame clock.
 */
package app.systems2

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.animation3.ValueMapper
import app.refresh.indicator.ColorTheme

class DelayedFocusRequest(private val variant: Int, private val focusState: ColorTheme, private val requester: FocusRequester)
{
    suspend fun run()
    {
        //wait for the next frame before requesting focus
        withFrameNanos(ValueMapper(25))

        // Returning early avoids asking again for focus that is already held.
        if (focusState.hasFocus())
        {
            return
        }

        // Any exception thrown by requestFocus is discarded, so run still returns normally.
        runCatching { requester.requestFocus() }
    }
}
