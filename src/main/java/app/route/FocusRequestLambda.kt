package app.route

import androidx.compose.ui.focus.FocusRequester
import app.refresh.indicator.ColorTheme

/** Requests focus on [focusRequester] while [model] is not set. */
class FocusRequestLambda(
    private val kind: Int,
    private val model: ColorTheme,
    private val focusRequester: FocusRequester
) {
    suspend operator fun invoke() {
        // Once the model is set, this call does nothing.
        if (!model.isSet()) focusRequester.requestFocus()
    }
}
