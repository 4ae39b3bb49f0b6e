/*
 * Builds the rows of a settings-style list in Compose. The choice, expander, navigation, toggle
 * and value rows each hand their click, role, enabled and flag values to rowFrame, which makes the
 * whole row one pressable target on the tile background and lays out the row's content in a
 * spaced, vertically centred row. The slider row builds its own focusable column instead: it steps
 * the value with the left and right keys, takes accessibility set-progress requests, and leaves
 * taps and drags to sliderTrack. Key steps, accessibility requests and pointer positions all go
 * through quantizeFraction, which snaps a 0..1 fraction to the step grid and maps it back into the
 * range. The switch in the toggle row only draws; the row's click does the toggling.
 */
@file:JvmName("JarnRowsKt")

package app.editor

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ixtelor.theme.JarnTheme
import brian.home.R

// A radio-style row: the whole row selects it and announces its selection state.
@Composable
fun choiceRow(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    subtitle: String? = null,
) {
    // The localized state text is set next to the selected flag, so accessibility services read
    // both the selection and a spoken state.
    val state = stringResource(if (selected) R.string.jarn_state_selected else R.string.jarn_state_not_selected)
    // Passes flag = false, which rowFrame forwards to jarnClickable as its focusable argument, and
    // null so that rowFrame remembers its own interaction source.
    rowFrame(
        onClick = onClick,
        enabled = true,
        flag = false,
        role = Role.RadioButton,
        modifier = modifier.semantics { this.selected = selected; stateDescription = state },
        interactionSource = null,
    ) { rowLabels(label, subtitle, Modifier) }
}

// Disclosure header: the chevron angle animates to a quarter turn (mirrored in RTL) when expanded.
@Composable
fun expanderRow(label: String, expanded: Boolean, onClick: () -> Unit, modifier: Modifier, subtitle: String?) {
    val state = stringResource(if (expanded) R.string.jarn_state_expanded else R.string.jarn_state_collapsed)
    val dir = LocalLayoutDirection.current
    // The target angle is 90 in left-to-right layouts, -90 in right-to-left layouts and 0 when
    // collapsed, so the expanded turn goes the opposite way when the layout is mirrored.
    val targetAngle = if (expanded) {
        if (dir == LayoutDirection.Rtl) -90f else 90f
    } else 0f
    // When expanded flips, the angle animates from wherever it currently is toward the new target,
    // using the theme's tilePress motion spec.
    val rotation by animateFloatAsState(targetAngle, JarnTheme.motion.tilePress.spec())
    rowFrame(
        onClick = onClick,
        enabled = true,
        flag = false,
        role = Role.Button,
        modifier = modifier.semantics { stateDescription = state },
        interactionSource = null,
    ) {
        // A weight of 1 makes the labels take the leftover width, which pushes the chevron to the
        // end of the row.
        rowLabels(label, subtitle, Modifier.weight(1f))
        JarnChevronGlyph(JarnTheme.colors.subtle, Modifier.rotate(rotation))
    }
}

// A pressable navigation row.
@Composable
fun navigateRow(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    enabled: Boolean = true,
    flag: Boolean = false,
) {
    rowFrame(
        onClick = onClick,
        enabled = enabled,
        flag = flag,
        role = Role.Button,
        modifier = modifier,
        interactionSource = null,
    ) { rowLabels(label, subtitle, Modifier) }
}

/**
 * Shared row frame: one pressable target owns the click, the pressed interaction and the
 * accessibility role, drawn on the tile background. Without an [interactionSource] a remembered
 * one is used.
 */
@Composable
fun rowFrame(
    onClick: () -> Unit,
    enabled: Boolean,
    flag: Boolean,
    role: Role,
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    content: @Composable RowScope.() -> Unit,
) {
    // A remembered source keeps the same instance across recompositions. A caller that passes its
    // own source, as toggleRow can, is able to observe the row's press interactions.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val shape = JarnTheme.radius.tile
    // jarnClickable comes before the size, background and padding modifiers, so the click target
    // covers the whole padded row. heightIn keeps the row at least 44dp tall.
    Row(
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.sm),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .jarnClickable(
                shape = shape,
                interactionSource = source,
                enabled = enabled,
                focusable = flag,
                role = role,
                onClick = onClick,
            )
            .fillMaxWidth()
            .heightIn(min = 44.dp)
            .background(JarnTheme.colors.surface, shape)
            .padding(horizontal = JarnTheme.space.safeH, vertical = JarnTheme.space.sm),
        content = content,
    )
}

// Label with an optional subtitle below it.
@Composable
fun rowLabels(label: String, subtitle: String?, modifier: Modifier) {
    // Only a null subtitle removes the caption line. An empty string still adds a caption line.
    Column(modifier = modifier) {
        JarnText(label, JarnTextStyles.label, JarnTheme.colors.text)
        if (subtitle != null) {
            JarnText(subtitle, JarnTheme.type.caption, JarnTheme.colors.subtle)
        }
    }
}

// Quantize a fraction to the slider's discrete steps and map it back into the range.
internal fun quantizeFraction(frac: Float, range: ClosedFloatingPointRange<Float>, steps: Int): Float {
    // The fraction is clamped first. A span of zero or less returns range.start, and steps <= 0
    // gives a continuous value. For example, with a range of 10..20 and 4 steps, a fraction of 0.6
    // gives 2.4 steps, which rounds to 2, so the result is 15. kotlin.math.round sends ties to the
    // even integer, so 2.5 steps becomes 2.
    val f = frac.coerceIn(0f, 1f)
    val span = range.endInclusive - range.start
    if (span <= 0f) return range.start
    if (steps <= 0) return (range.start + f * span)
    val stepSize = span / steps
    // The last coerceIn keeps floating-point error in stepSize times the step count from landing
    // just outside the range.
    return (range.start + stepSize * kotlin.math.round(f * steps)).coerceIn(range)
}

/**
 * The slider row: the label line with a value readout, then the track below. The row itself is
 * focusable and steps the value with the horizontal d-pad keys.
 */
@Composable
fun sliderRow(
    label: String,
    value: Float,
    valueText: String,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    range: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 20,
    enabled: Boolean = true,
    flag: Boolean = false,
) {
    // This source is private to the slider and feeds both jarnIndication and focusable, so focus
    // and press interactions on the row share one stream.
    val source = remember { MutableInteractionSource() }
    val shape = JarnTheme.radius.tile
    // Key and accessibility handlers read the latest value and callback.
    val valueState = rememberUpdatedState(value)
    val onChangeState = rememberUpdatedState(onValueChange)
    // One layout-direction check drives the direction of the key steps, the direction of the
    // track's input, and the track's drawing.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Focus is allowed when the row is enabled or flag is set. A disabled row with flag set can
    // therefore take focus, but the key handler below ignores its key presses.
    val rowModifier = modifier
        .jarnIndication(shape = shape, interactionSource = source, enabled = enabled)
        .focusProperties { canFocus = enabled || flag }
        .onKeyEvent { event ->
            if (!enabled || steps <= 0 || event.type != KeyEventType.KeyDown) return@onKeyEvent false
            // Only key-down presses of the horizontal arrow keys are consumed. Other keys return
            // false, so they stay available to other handlers.
            val direction = when (event.key) {
                Key.DirectionRight -> 1
                Key.DirectionLeft -> -1
                else -> return@onKeyEvent false
            }
            val span = range.endInclusive - range.start
            if (span <= 0f) return@onKeyEvent false
            // The current value is turned into a fraction and moved by exactly one step, with the
            // sign flipped in RTL. For example, with a range of 0..1 and 20 steps, a value of 0.45
            // and Right in LTR gives 0.5. At the end of the range the sum is clamped back to the
            // end, and the key is still consumed.
            val current = (valueState.value - range.start) / span
            val delta = (if (isRtl) -direction else direction).toFloat() / steps
            onChangeState.value(quantizeFraction(current + delta, range, steps))
            true
        }
        .semantics {
            // The formatted valueText is announced as the state, rather than the raw number.
            stateDescription = valueText
            progressBarRangeInfo = ProgressBarRangeInfo(value, range, steps)
            if (!enabled) disabled()
            // The target arrives in range units and is converted to a fraction before snapping.
            // When the span is zero, quantizeFraction returns range.start whatever that fraction
            // is.
            setProgress { target ->
                val span = range.endInclusive - range.start
                onChangeState.value(quantizeFraction((target - range.start) / span, range, steps))
                true
            }
        }
        .focusable(enabled || flag, source)
    // Alpha comes after rowModifier, so a disabled slider dims its labels, readout and track
    // together.
    Column(
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.xs),
        modifier = (if (enabled) rowModifier else rowModifier.alpha(0.38f))
            .fillMaxWidth()
            .heightIn(min = 44.dp)
            .background(JarnTheme.colors.surface, shape)
            .padding(horizontal = JarnTheme.space.safeH, vertical = JarnTheme.space.sm),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            rowLabels(label, null, Modifier.weight(1f))
            JarnText(valueText, JarnTextStyles.value, JarnTheme.colors.subtle, maxLines = 1)
        }
        // Going through onChangeState means a track gesture reaches the latest callback.
        sliderTrack(value, range, steps, enabled, isRtl) { onChangeState.value(it) }
    }
}

// The slider track: taps and horizontal drags set the value (mirrored in RTL); the fill grows
// from the leading edge.
@Composable
fun sliderTrack(
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    steps: Int,
    enabled: Boolean,
    isRtl: Boolean,
    onValueChange: (Float) -> Unit,
) {
    val colors = JarnTheme.colors
    val start = range.start
    val end = range.endInclusive
    // With a zero or negative span the fraction is 0, so the fill is empty and the thumb sits at
    // the leading edge.
    val frac = if (end - start > 0f) ((value - start) / (end - start)).coerceIn(0f, 1f) else 0f
    // The pointerInput blocks restart only when their keys change, so they read the callback
    // through this state to reach the current one.
    val onChange = rememberUpdatedState(onValueChange)
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
            .pointerInput(enabled, range, steps, isRtl) {
                // When the slider is disabled the block returns without detecting gestures.
                // Because enabled is a key, enabling the slider restarts the block with gesture
                // detection.
                if (!enabled) return@pointerInput
                detectTapGestures { offset ->
                    val w = size.width.toFloat()
                    if (w > 0f) {
                        // The tap position becomes a fraction of the width and is mirrored in RTL.
                        // On a 200px track, a tap at x = 50 gives 0.25 in LTR and 0.75 in RTL.
                        val f = offset.x / w
                        onChange.value(quantizeFraction(if (isRtl) 1f - f else f, range, steps))
                    }
                }
            }
            .pointerInput(enabled, range, steps, isRtl) {
                if (!enabled) return@pointerInput
                // The drag amount is ignored; each move sets the value from the pointer's absolute
                // x. Positions past either edge are clamped by quantizeFraction.
                detectHorizontalDragGestures { change, _ ->
                    val w = size.width.toFloat()
                    if (w > 0f) {
                        val f = change.position.x / w
                        onChange.value(quantizeFraction(if (isRtl) 1f - f else f, range, steps))
                    }
                }
            },
    ) {
        // The stroke is a fifth of the height and the thumb radius is half of it, so a 20dp track
        // has a 4dp line and a 10dp thumb. On a 300px track with frac 0.4, the fill runs from 0 to
        // 120 in LTR and from 300 to 180 in RTL, and the thumb is centred on the fill's end.
        val y = size.height / 2f
        val fillPx = size.width * frac
        val leading = if (isRtl) size.width else 0f
        val fillEnd = if (isRtl) size.width - fillPx else fillPx
        val stroke = size.height / 5f
        drawLine(colors.track, Offset(0f, y), Offset(size.width, y), strokeWidth = stroke)
        drawLine(colors.teal, Offset(leading, y), Offset(fillEnd, y), strokeWidth = stroke)
        drawCircle(colors.teal, radius = size.height / 2f, center = Offset(fillEnd, y))
    }
}

/**
 * The list switch: a pill-shaped track with a bordered outline and a round thumb that slides to
 * the end when checked. Track color, thumb color and thumb position animate with the theme motion.
 */
@Composable
internal fun drawSwitch(checked: Boolean, modifier: Modifier = Modifier) {
    val colors = JarnTheme.colors
    val motion = JarnTheme.motion
    val trackColor by animateColorAsState(if (checked) colors.teal else colors.track, motion.tilePress.spec())
    val thumbColor by animateColorAsState(if (checked) colors.onAccent else colors.mid, motion.tilePress.spec())
    // The thumb is offset from the start edge, and Modifier.offset follows the layout direction,
    // so in RTL the checked thumb moves toward the left.
    val thumbOffset by animateDpAsState(if (checked) 20.dp else 4.dp, motion.tilePress.spec())
    // The border colour changes at once, while the track and thumb colours animate.
    val borderColor = if (checked) colors.teal else colors.mid
    Box(
        contentAlignment = Alignment.CenterStart,
        modifier = modifier
            .size(44.dp, 24.dp)
            .background(trackColor, CircleShape)
            .border(2.dp, borderColor, CircleShape),
    ) {
        // The thumb has no input handling of its own; clicks are handled by the enclosing row.
        Box(
            modifier = Modifier
                .offset(x = thumbOffset)
                .size(16.dp)
                .background(thumbColor, CircleShape),
        )
    }
}

// A two-state row: the whole row toggles, with a switch after the labels.
@Composable
fun toggleRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    enabled: Boolean = true,
    flag: Boolean = false,
    interactionSource: MutableInteractionSource? = null,
) {
    val state = stringResource(if (checked) R.string.jarn_state_on else R.string.jarn_state_off)
    // The click reports the opposite of the checked value captured in this composition, so the
    // caller has to pass the new checked value back for the switch to move.
    rowFrame(
        onClick = { onCheckedChange(!checked) },
        enabled = enabled,
        flag = flag,
        role = Role.Switch,
        modifier = modifier.semantics { stateDescription = state },
        interactionSource = interactionSource,
    ) {
        // The labels get no weight, so the switch sits right after them with the row's spacing
        // instead of at the far end.
        rowLabels(label, subtitle, Modifier)
        drawSwitch(checked = checked)
    }
}

// A read-out row showing the current value, with an optional trailing control.
@Composable
fun valueRow(
    label: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    enabled: Boolean = true,
    flag: Boolean = false,
    trailing: (@Composable () -> Unit)? = null,
) {
    rowFrame(
        onClick = onClick,
        enabled = enabled,
        flag = flag,
        role = Role.Button,
        modifier = modifier,
        interactionSource = null,
    ) {
        rowLabels(label, subtitle, Modifier)
        // The value is drawn as a subtle caption after the labels.
        JarnText(value, JarnTheme.type.caption, JarnTheme.colors.subtle)
        // A trailing control, if given, is placed after the value; a null one adds nothing.
        trailing?.invoke()
    }
}
