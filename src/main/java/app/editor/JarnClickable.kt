package app.editor

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ixtelor.theme.JarnTheme

/**
 * The feedback every Jarn control draws in its [shape]: a focus ring while [interactionSource] is
 * focused, and a focus-colored tint over the content while it is pressed and [enabled].
 */
fun Modifier.jarnIndication(shape: Shape, interactionSource: MutableInteractionSource, enabled: Boolean = true): Modifier = composed {
    val focused by interactionSource.collectIsFocusedAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    val colors = JarnTheme.colors
    this
        .drawWithContent {
            drawContent()
            if (enabled && pressed) drawOutline(shape.createOutline(size, layoutDirection, this), colors.focus.copy(alpha = 0.16f))
        }
        .border(2.dp, if (focused) colors.focus else Color.Transparent, shape)
}

/** The focus ring of a Jarn control: the same feedback as [jarnIndication]. */
fun Modifier.jarnFocusRing(shape: Shape, interactionSource: MutableInteractionSource, enabled: Boolean = true): Modifier =
    jarnIndication(shape, interactionSource, enabled)

/**
 * A Jarn pressable: [onClick] with the given [role], and instead of the ripple the Jarn indication
 * in [shape] (none without a shape, for controls that draw their own ring). A disabled control
 * takes no clicks; with [focusable] it still takes focus, so the d-pad can land on it.
 */
fun Modifier.jarnClickable(
    shape: Shape? = null,
    interactionSource: MutableInteractionSource,
    enabled: Boolean = true,
    focusable: Boolean = false,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = this
    .then(if (shape != null) Modifier.jarnIndication(shape, interactionSource, enabled) else Modifier)
    .focusProperties { canFocus = enabled || focusable }
    .then(if (!enabled && focusable) Modifier.focusable(true, interactionSource) else Modifier)
    .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, role = role, onClick = onClick)

/** [jarnClickable] with its focus ring in [shape]. */
fun Modifier.jarnFocusClickable(shape: Shape, interactionSource: MutableInteractionSource, onClick: () -> Unit): Modifier =
    jarnClickable(shape = shape, interactionSource = interactionSource, onClick = onClick)
