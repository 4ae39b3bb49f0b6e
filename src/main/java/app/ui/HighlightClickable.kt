package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/**
 * A click target clipped to [shape], whose press ripple (fed by [interactionSource]) stays inside
 * that shape; the canvas header's options button uses it.
 */
fun Modifier.highlightClickable(
    shape: Shape,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
): Modifier = clip(shape).clickable(interactionSource = interactionSource, indication = ripple(), onClick = onClick)
