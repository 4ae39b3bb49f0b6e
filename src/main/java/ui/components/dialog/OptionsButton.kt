/*
 * Draws one focusable, full-width option row whose look follows a single remembered focus flag.
 * Compose's focus callback sets the flag, and the scale, background brush, border brush and border
 * width all read it, so a focus change recomposes the whole row. Being enabled decides only two
 * things: whether the click handler is attached, and whether the icon and label are white or grey.
 */
package ui.components.dialog

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.getAnimatedFocusedScale
import app.animation3.BrushFactory
import app.launcher.clipRounded
import app.ui.components.GradientBrushes
import app.ui.modifiers.withHapticFeedback
import common.withBackgroundBrush
import common.withBorderBrush

/**
 * One full-width row of an options sheet: the icon, when given, before the label. Focus grows and
 * brightens it as it does GridOptionButton; while [isEnabled] is false the label is grey and a
 * click does nothing.
 */
@Composable
fun OptionsButton(
    text: String,
    icon: ImageVector? = null,
    onClick: () -> Unit,
    isEnabled: Boolean,
) {
    var isFocused by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    // A disabled row gets the empty Modifier instead of the haptic click. The focusable() below
    // still applies, so the row can take focus and grow while a press does nothing.
    val clickModifier = if (isEnabled) Modifier.withHapticFeedback(haptic) { onClick() } else Modifier
    // onFocusChanged sits before focusable() so it observes the focus state that modifier creates.
    // Padding comes last so the 16 by 12 dp inset lies inside the background, border and clip
    // rather than around them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .scale(getAnimatedFocusedScale(isFocused))
            .onFocusChanged { isFocused = it.isFocused }
            .withBackgroundBrush(radius = 12f, brush = BrushFactory.focusBrush(isFocused))
            .withBorderBrush(
                radius = 12f,
                borderWidth = if (isFocused) 2.dp else 1.dp,
                borderBrush = GradientBrushes.gradient(isFocused)
            )
            .clipRounded(radius = 12f)
            .then(clickModifier)
            .focusable()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One colour serves both the icon and the label, so they grey out together.
        val contentColor = if (isEnabled) Color.White else Color.Gray
        if (icon != null) {
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = contentColor)
        }
        Text(text = text, color = contentColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}
