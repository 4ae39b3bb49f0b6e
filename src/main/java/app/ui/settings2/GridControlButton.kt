/*
 * Draws a fixed-height, rounded, centred text button that calls onAction when clicked while
 * enabled. It keeps its own focus flag, set by the focus callback, and that flag picks the
 * gradient, the border width and colour and a 5% enlargement. A caller can pass a FocusRequester
 * to move focus here from code.
 */
package app.ui.settings2

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.gradient.CardGradients

object GridControlButton {
    @Composable
    fun render(
        text: String,
        onAction: () -> Unit,
        modifier: Modifier,
        enabled: Boolean = true,
        readOnly: Boolean = false,
        singleLine: Boolean = false,
        focusRequester: FocusRequester? = null
    ) {
        // Remembered per call site, so each button keeps its own focus state across
        // recompositions; it starts false until the first focus event arrives.
        var isFocused by remember { mutableStateOf(false) }

        val backgroundBrush = CardGradients.subtleCardGradient(isFocused)
        // A disabled button always takes the dim gray colour, whatever its focus; an enabled one
        // is white only while focused and transparent otherwise.
        val borderColor =
            if (!enabled) Color.Gray.copy(alpha = 0.3f)
            else if (isFocused) Color.White
            else Color.Transparent

        // The requester and focus callback sit before focusable, so they act on the focus target
        // declared later in the chain; clip comes after background and border, so it trims only
        // the click ripple and the content.
        Box(
            modifier = modifier
                .height(56.dp)
                .scale(if (isFocused) 1.05f else 1.0f)
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                .onFocusChanged { isFocused = it.isFocused }
                .background(backgroundBrush, RoundedCornerShape(12.dp))
                .border(
                    if (isFocused) 2.dp else 0.dp,
                    borderColor,
                    RoundedCornerShape(12.dp)
                )
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = onAction, enabled = enabled)
                .focusable(enabled = enabled),
            contentAlignment = Alignment.Center
        ) {
            // readOnly wins over singleLine: readOnly=true with singleLine=true gives 18sp,
            // singleLine alone gives 16sp, and neither gives 24sp.
            Text(
                text = text,
                color = if (enabled) Color.White else Color.Gray,
                fontSize = if (readOnly) 18.sp else if (singleLine) 16.sp else 24.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
