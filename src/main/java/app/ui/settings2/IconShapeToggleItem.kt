/*
 * Draws a focusable settings card that shows the current icon shape and calls the theme shapes
 * holder to toggle it when clicked. The shape is read from LocalThemeShapes at each composition,
 * and the right-hand label is chosen from that value. A local focus flag, set by the card's focus
 * callback, drives the gradient, border width, icon scale and title styling together.
 */
package app.ui.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.animation3.focusScale
import app.canvas.CanvasGridDefaults
import app.display.rememberConditionalFocus
import app.providers.IconShape
import app.providers.LocalThemeShapes
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients

import brian.home.R

/**
 * Settings item that switches between the available icon shape options.
 *
 * Renders an icon with the title and, on the right, the label of the current shape.
 * Changes the [IconShape] on click.
 */
@Composable
fun IconShapeToggleItem() {
    val themeShapes = LocalThemeShapes.current
    // Read once per composition; the value label below is picked from this snapshot.
    val iconShape = themeShapes.getIconShape()
    // Kept in remember so the flag survives recomposition; it starts false, so the card draws
    // unfocused until the focus callback reports otherwise.
    var isFocused by remember { mutableStateOf(false) }
    // The returned requester is attached to the card's Box below.
    val focusRequester = rememberConditionalFocus(true)

    // Recomputed whenever isFocused changes, so the background swaps between its focused and
    // unfocused gradients.
    val cardBrush = CardGradients.subtleCardGradient(isFocused)

    // Resolved once and reused as both the icon's content description and the visible title.
    val iconShapeTitle = stringResource(R.string.settings_icon_shape_title)

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // onFocusChanged and focusRequester sit before focusable so they act on the focus target
        // that focusable adds. With an unfocused card the border width is 0.dp, so only the
        // background shows. Padding comes last, so the whole card, padding included, takes clicks
        // and draws the background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused = it.isFocused }
                .background(brush = cardBrush, shape = RoundedCornerShape(16.dp))
                .border(
                    width = if (isFocused) 2.dp else 0.dp,
                    brush = BorderBrushFactory.borderBrush(isFocused),
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .clickable { themeShapes.toggleIconShape() }
                .focusable()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // SpaceBetween pushes the value label to the far end of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight 1f and fill true, the label is measured first and this row takes all
                // remaining width, so a long title uses the leftover space and does not push the
                // label out.
                Row(
                    modifier = Modifier.weight(weight = 1f, fill = true),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Icon
                    Icon(
                        imageVector = CanvasGridDefaults.icon(),
                        contentDescription = iconShapeTitle,
                        tint = Color.White,
                        modifier = Modifier
                            .size(32.dp)
                            .focusScale(isFocused)
                    )

                    // Fixed gap between icon and title that does not depend on focus.
                    Spacer(modifier = Modifier.width(16.dp))

                    // Title
                    Text(
                        text = iconShapeTitle,
                        fontSize = if (isFocused) 18.sp else 16.sp,
                        fontWeight = if (isFocused) FontWeight.Bold else FontWeight.SemiBold,
                        color = Color.White,
                    )
                }

                // Value label
                Text(
                    text = when (iconShape) {
                        // The when is used as a value, so it must cover every IconShape to
                        // compile; a new shape needs its own label string here.
                        IconShape.ROUNDED -> stringResource(R.string.settings_icon_shape_rounded)
                        IconShape.SQUARE -> stringResource(R.string.settings_icon_shape_square)
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.White,
                )
            }
        }
    }
}
