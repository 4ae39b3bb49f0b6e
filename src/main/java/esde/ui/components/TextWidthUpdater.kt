/*
 * Measures text at the current container width and writes the resulting height into
 * measuredHeight; it does nothing while the width is not positive.
 */
package esde.ui.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints

private suspend fun TextWidthUpdater(
    textMeasurer: TextMeasurer,
    text: String,
    style: TextStyle,
    containerWidth: MutableFloatState,
    measuredHeight: MutableFloatState
) {
    // If the width is zero, the previous height stays. A positive width is truncated, so 320.7
    // becomes a 320 px limit.
    if (containerWidth.floatValue > 0) {
        val result =
            textMeasurer.measure(
                text = text,
                style = style,
                constraints = Constraints(maxWidth = containerWidth.floatValue.toInt())
            )
        measuredHeight.floatValue = result.size.height.toFloat()
    }
}
