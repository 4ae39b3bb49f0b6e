/*
 * Builds the settings rows for editing one color: a stepper card with a title/value header over a
 * fill track, preset cards with a round swatch and a selected marker, and a centered preview of
 * the color being edited. The preview turns the HSV channels into a packed ARGB value with
 * hsvToColor and paints it over drawCheckerboard, so any transparency shows the tiles beneath; the
 * checkerboard preset swatch uses the same drawing. In both card rows the enabled flag alone
 * drives the scale, gradient, border and revealWhenFocused modifiers.
 */
@file:JvmName("ColorStepperRowsKt")

package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import app.launcher.JarnHelpers
import app.ui.focus.revealWhenFocused
import brian.home.R
import kotlin.math.abs
import kotlin.math.floor
import ui.gradient.CardGradients

/**
 * Draws an 8dp rounded track, translucent white, with an accent bar from the start edge whose
 * width follows fraction clamped to 0..1, so 1.4 fills the whole track and -0.2 leaves it empty.
 */
@Composable
internal fun ChannelTrack(fraction: Float) {
    val shape = RoundedCornerShape(4.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .clip(shape)
            .background(Color.White.copy(alpha = 0.15f)),
        contentAlignment = Alignment.TopStart,
    ) {
        // fillMaxWidth takes a share of the parent's width, and clamping keeps an out-of-range
        // fraction from asking for more than the track or a negative width.
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction.coerceIn(0f, 1f))
                .height(8.dp)
                .background(ThemeColors.accent()),
        )
    }
}

/**
 * Focusable stepper row showing a label, its current value and a fill track.
 * Horizontal steps while focused are forwarded to [onStep].
 */
@Composable
internal fun ColorChannelStepperRow(
    label: String,
    enabled: Boolean,
    fraction: Float,
    value: String,
    onStep: (Int) -> Unit,
) {
    // Both helpers run on every composition whether or not the row is enabled, and they get the
    // same flag that styles the card.
    RowActivationKt.RegisterForHorizontalSteps(enabled, currentComposer, 0)
    RowActivationKt.StepOnHorizontal(enabled, { step: Int -> onStep(step) }, currentComposer, 0)
    val shape = RoundedCornerShape(16.dp)
    // Modifiers apply in order: scale first so the gradient and border grow together, clip after
    // the border so revealWhenFocused and the content stay inside the rounded shape, and padding
    // last so the 16dp inset sits within the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .scale(JarnHelpers.animatedFocusedScale(enabled))
            .background(CardGradients.subtleCardGradient(enabled), shape)
            .border(
                width = if (enabled) 2.dp else 0.dp,
                color = if (enabled) {
                    ThemeColors.accent().copy(alpha = 0.5f)
                } else {
                    Color.Transparent
                },
                shape = shape,
            )
            .clip(shape)
            .revealWhenFocused(enabled)
            .padding(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        StepperHeaderRow(title = label, value = value)
        Spacer(modifier = Modifier.height(10.dp))
        ChannelTrack(fraction = fraction)
    }
}

/**
 * A preset row with a leading swatch, a label and a marker when the preset is selected.
 */
@Composable
internal fun ColorPresetRow(
    label: String,
    enabled: Boolean,
    selected: Boolean,
    leadingCheckerboard: Boolean,
    leadingDark: Boolean,
) {
    val shape = RoundedCornerShape(16.dp)
    // Uses the same card styling as the stepper row, so presets and steppers look alike when
    // enabled.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .scale(JarnHelpers.animatedFocusedScale(enabled))
            .background(CardGradients.subtleCardGradient(enabled), shape)
            .border(
                width = if (enabled) 2.dp else 0.dp,
                color = if (enabled) {
                    ThemeColors.accent().copy(alpha = 0.5f)
                } else {
                    Color.Transparent
                },
                shape = shape,
            )
            .clip(shape)
            .revealWhenFocused(enabled)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PresetSwatch(checkerboard = leadingCheckerboard, dark = leadingDark)
        Spacer(modifier = Modifier.size(width = 12.dp, height = 0.dp))
        // Weight 1 gives the label column all the width left over, which pushes the selected
        // marker to the trailing edge.
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            Text(
                text = label,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        if (selected) {
            Text(
                text = stringResource(R.string.frontend_customize_preset_selected),
                color = ThemeColors.accent(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/** Centered preview swatch for the color currently being edited. */
@Composable
internal fun ColorPreviewSwatch(color: ColorChannels) {
    // hsvToColor keeps ARGB in the low 32 bits of a Long, and toInt keeps those bits, so opaque
    // alpha 255 becomes a negative Int that Color still reads as ARGB.
    val colorValue: Color = Color(hsvToColor(color).toInt())
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(width = 96.dp, height = 56.dp)
                .clip(RoundedCornerShape(10.dp))
                .drawBehind { drawCheckerboard(this) }
                .background(colorValue)
                .border(1.dp, Color.White.copy(alpha = 0.2f), RoundedCornerShape(10.dp)),
        )
    }
}

@Composable
internal fun PresetSwatch(
    checkerboard: Boolean,
    dark: Boolean,
) {
    val shape = CircleShape
    // Checkerboard is checked first, so it wins when both flags are set; dark gives dark gray,
    // otherwise white.
    val base = when {
        checkerboard -> Modifier.drawBehind { drawCheckerboard(this) }
        dark -> Modifier.background(Color.DarkGray)
        else -> Modifier.background(Color.White)
    }
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(shape)
            .then(base)
            .border(1.dp, Color.White.copy(alpha = 0.4f), shape),
        contentAlignment = Alignment.Center,
    ) {
        // The × appears only on a plain dark swatch, never over the checkerboard.
        if (dark && !checkerboard) {
            Text(
                text = "×",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@Composable
internal fun StepperHeaderRow(
    title: String,
    value: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = value,
            color = ThemeColors.accent(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Packs the given HSV color into a 32-bit ARGB Long. Hue is clamped to 0..360
 * (360 wraps to 0); saturation, value and alpha are clamped to 0..1.
 */
internal fun hsvToColor(channels: ColorChannels): Long {
    // Clamping puts hue in 0..360 and 360 becomes 0, so the sector index below stays in 0..5.
    val hue = channels.hueDegrees.coerceIn(0f, 360f).let { if (it == 360f) 0f else it }
    val sat = channels.saturation.coerceIn(0f, 1f)
    val value = channels.brightness.coerceIn(0f, 1f)
    val alpha = channels.alpha.coerceIn(0f, 1f)

    // saturationValue is the chroma, x is the middle component for the sector and m lifts all
    // three so the largest equals value; for hue 120, saturation 1 and value 0.5, x is 0.5 × (1 −
    // |0 − 1|) = 0, m is 0 and sector 2 gives (0, 0.5, 0).
    val saturationValue = sat * value
    val x = saturationValue * (1f - abs(hue / 60f % 2f - 1f))
    val m = value - saturationValue

    // Red, green and blue primaries for the hue's 60° sector.
    val (r, g, b) = when (floor(hue / 60f).toInt()) {
        0 -> Triple(saturationValue, x, 0f)
        1 -> Triple(x, saturationValue, 0f)
        2 -> Triple(0f, saturationValue, x)
        3 -> Triple(0f, x, saturationValue)
        4 -> Triple(x, 0f, saturationValue)
        else -> Triple(saturationValue, 0f, x)
    }

    // Adding 0.5 before toInt rounds to nearest for non-negative inputs, so 0.5 × 255 = 127.5
    // gives green 128, and coerceIn keeps bytes in 0..255.
    val redByte = ((r + m) * 255f + 0.5f).toInt().coerceIn(0, 255)
    val greenByte = ((g + m) * 255f + 0.5f).toInt().coerceIn(0, 255)
    val blueByte = ((b + m) * 255f + 0.5f).toInt().coerceIn(0, 255)
    val alphaByte = (alpha * 255f + 0.5f).toInt().coerceIn(0, 255)

    // alphaByte shl 24 makes the Int negative once alpha is 128 or more, and masking the widened
    // Long clears the sign extension, so alpha 1 with the green above returns 0xFF008000 rather
    // than a negative number.
    val packed = (alphaByte shl 24) or (redByte shl 16) or (greenByte shl 8) or blueByte
    return packed.toLong() and 0xFFFFFFFFL
}

/**
 * Draws a white and light-gray checkerboard of 8dp tiles over the whole draw area,
 * used behind the preview swatch and the checkerboard preset swatch.
 */
internal fun drawCheckerboard(scope: DrawScope) {
    // The tile size is 8dp in pixels for the current density, and one extra row and column are
    // added so a partial tile at the right or bottom edge is still covered; a 100px width with
    // 21px tiles gives 4 + 1 = 5 columns.
    val unit = scope.run { 8.dp.toPx() }
    val cols = (scope.size.width / unit).toInt() + 1
    val rows = (scope.size.height / unit).toInt() + 1
    // The whole area is filled white first, so only the gray tiles where row plus column is odd
    // need drawing, which alternates the colors along each row and column.
    scope.drawRect(color = Color.White, size = scope.size)
    val darkTile = Color(0xFFCCCCCCL)
    for (row in 0 until rows) {
        for (col in 0 until cols) {
            if ((row + col) % 2 != 0) {
                scope.drawRect(
                    color = darkTile,
                    topLeft = Offset(col * unit, row * unit),
                    size = Size(unit, unit),
                )
            }
        }
    }
}
