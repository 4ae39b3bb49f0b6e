/*
 * Draws a horizontal map of stacks: a focusable track with one bar per stack and a position
 * indicator, a label bubble above the track while it is focused, and a row of mark labels beneath
 * it. StacksMapStrip keeps its own focus flag and a keyboard cursor, focusedIndex, apart from the
 * state's committed selectedIndex. Left and Right move the cursor, a confirm key hands it to
 * onSelect, and a tap forwards a width fraction to scrubTo. An Animatable caret glides toward the
 * cursor. The indicator and the bubble read the caret through lambdas, so its per-frame value is
 * read during layout and draw rather than during composition. The indicator and the bubble both
 * place a position p at p / (count - 1) of the width.
 */
@file:JvmName("StacksMapStripKt")
package app.library5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.editor.JarnText
import components.focusOutline
import app.ixtelor.theme.JarnTheme
import brian.home.R
import kotlin.math.roundToInt

/** Height of the strip's track row. */
val touchTarget: Dp = 56.dp

/** Height of the marks row below the track. */
val markInset: Dp = 18.dp

/** Horizontal padding of the marks lane on both sides. */
private val edgePadding = 16.dp

/**
 * Radius of the dot drawn at the indicator's vertical centre.
 */
private val markSize = 3.dp

/**
 * Stroke width of each stack bar.
 */
private val hairline = 1.5.dp

private val gapSmall = 4.dp
private val gapMedium = 3.dp

/**
 * Stroke width of the position indicator line.
 */
private val borderWidth = 2.dp

private val caretHeight = 26.dp

/** Keys that confirm the current position of the strip. */
private val confirmKeys = setOf(Key.ButtonA, Key.DirectionCenter, Key.Enter, Key.NumPadEnter)

/**
 * Strip with a focusable track and the marks lane below it. While focused, the caret follows
 * [focusedIndex][LibraryThemeListState] and shows the label of the mark it points at.
 */
@Composable
internal fun StacksMapStrip(
    state: LibraryThemeListState,
    focusRequester: FocusRequester,
    exitFocusRequester: FocusRequester,
    onSelect: (Int) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is a state holder, and its intValue is the committed selection, which only changes
    // outside this function.
    val selectedIndex = state.selectedIndex
    val isFocused = remember { mutableStateOf(false) }
    // The keyboard cursor while focused. It only reaches the caller through onSelect on confirm,
    // so arrowing does not change the selection.
    val focusedIndex = remember { mutableIntStateOf(selectedIndex.intValue) }
    // Starts at the selection, so the caret does not slide in from 0 on first show.
    val caretPosition = remember { Animatable(selectedIndex.intValue.toFloat()) }
    StacksCaretGlide(caretPosition) { focusedIndex.intValue }
    val marks = state.items.value
    // While focused, the label follows the cursor; otherwise it follows the selection. It is null
    // when the index is outside the list, for example when the list is empty.
    val shownMark = marks.getOrNull(if (isFocused.value) focusedIndex.intValue else selectedIndex.intValue)
    Column(modifier) {
        Box(Modifier.fillMaxWidth().height(touchTarget)) {
            // Moves the focused index within the marks list.
            val moveBy: (Int) -> Unit = { step ->
                if (marks.isNotEmpty()) {
                    // This clamps to the list ends. With 4 marks and the cursor at 3, a step of +1
                    // gives 4, which is coerced back to 3. With no marks, the cursor is left
                    // unchanged.
                    focusedIndex.intValue = (focusedIndex.intValue + step).coerceIn(0, marks.lastIndex)
                }
            }
            // This is the focus value from the last composition, used by the key handler. Since
            // isFocused is state, a focus change recomposes and rebuilds the handler with the new
            // value.
            val focused = isFocused.value
            StacksMapTrack(
                state = state,
                position = {
                    if (isFocused.value) caretPosition.value else state.selectedIndex.intValue.toFloat()
                },
                focused = isFocused.value,
                modifier = Modifier
                    .testTag("stacks_map")
                    .focusRequester(focusRequester)
                    .focusProperties { down = exitFocusRequester }
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused && !isFocused.value) {
                            // On gaining focus, the cursor restarts at the current selection,
                            // dropping any position left from an earlier visit. The
                            // `!isFocused.value` guard stops repeated focus callbacks from
                            // resetting it while already focused.
                            focusedIndex.intValue = state.selectedIndex.intValue
                        }
                        isFocused.value = focusState.isFocused
                        onFocusChange(focusState.isFocused)
                    }
                    .onPreviewKeyEvent { event ->
                        if (!focused || event.type != KeyEventType.KeyDown) {
                            // Key-ups and keys while unfocused are not consumed, so they reach the
                            // track's confirm handler and focus navigation.
                            false
                        } else {
                            // Only Left and Right are consumed. Other keys, such as Down to
                            // exitFocusRequester, pass on.
                            when (event.key) {
                                Key.DirectionLeft -> {
                                    moveBy(-1)
                                    true
                                }
                                Key.DirectionRight -> {
                                    moveBy(1)
                                    true
                                }
                                else -> false
                            }
                        }
                    }
                    .pointerInput(state) {
                        // The tap's x is turned into a fraction of the track width. For example, a
                        // tap at 150 px on a 300 px track gives 0.5.
                        detectTapGestures { offset ->
                            state.scrubTo(offset.x / size.width.toFloat())
                        }
                    },
                onConfirm = { onSelect(focusedIndex.intValue) },
            )
            // The bubble shows only while focused, matching the accent-coloured indicator.
            if (isFocused.value && shownMark != null) {
                StacksCaretCallout(shownMark.label, { caretPosition.value }, state.count)
            }
        }
        // Labels are highlighted by comparing them with shownMark, so the highlight follows the
        // cursor while focused.
        StacksMapMarks(marks, state.count, shownMark)
    }
}

/** Animates [position] towards the index returned by [target] using the theme's motion. */
@Composable
private fun StacksCaretGlide(
    position: Animatable<Float, AnimationVector1D>,
    target: () -> Int,
) {
    // rememberUpdatedState lets the running effect use the latest motion spec without restarting
    // it.
    val motion by rememberUpdatedState(JarnTheme.motion)
    // Keyed on the Animatable, so one collector lives for the life of the caret.
    LaunchedEffect(position) {
        // snapshotFlow re-reads target() whenever the state it reads changes, and each new index
        // starts an animateTo toward it.
        snapshotFlow { target() }.collect { index ->
            position.animateTo(index.toFloat(), motion.spatial)
        }
    }
}

/** Label bubble that rides above the track at the caret's position. */
@Composable
private fun BoxScope.StacksCaretCallout(
    label: String,
    position: () -> Float,
    count: Int,
) {
    // The bubble measures with zero minimums so it keeps its text width inside the full-size Box.
    val colors = JarnTheme.colors
    JarnText(
        text = label,
        style = JarnTheme.typography.labelSmall,
        color = colors.onAccent,
        modifier = Modifier
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
                // This uses the same mapping as the indicator, so the bubble sits over the line.
                // With count 5 and a position of 2, the fraction is 0.5. With 0 or 1 stacks, the
                // bubble pins to the left.
                val fraction = if (count > 1) (position() / (count - 1)).coerceIn(0f, 1f) else 0f
                // This centres the bubble on the point, then clamps it inside the track. With
                // maxWidth 400 and a label width of 60: a fraction of 0.5 gives 170, and a
                // fraction of 1 gives 370, clamped to 340.
                val x = (fraction * constraints.maxWidth - placeable.width / 2f).roundToInt()
                    .coerceIn(0, (constraints.maxWidth - placeable.width).coerceAtLeast(0))
                // position() is read here, in the placement step, so caret frames re-place the
                // bubble.
                layout(placeable.width, placeable.height) {
                    placeable.place(x, 0)
                }
            }
            .background(colors.accent, JarnTheme.shapes.medium)
            .padding(horizontal = JarnTheme.spacing.small, vertical = 2.dp),
        maxLines = 1,
    )
}

/** Row of mark labels spread across the width; the selected one is highlighted. */
@Composable
private fun StacksMapMarks(
    marks: List<StackMapMark>,
    count: Int,
    selected: StackMapMark?,
) {
    // The marks lane is inset by edgePadding on both sides, unlike the bars, which span the full
    // track.
    val colors = JarnTheme.colors
    val edgePx = with(LocalDensity.current) { edgePadding.toPx() }
    // The policy is rebuilt only when the marks, the count or the pixel inset change.
    val measurePolicy = remember(marks, count, edgePx) {
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
            val width = constraints.maxWidth
            // For example, a width of 360 with an inset of 48 gives a 264 px lane. An inset wider
            // than half the width gives a lane of 0, and all labels then centre at edgePx.
            val lane = (width - 2f * edgePx).coerceAtLeast(0f)
            layout(width, constraints.maxHeight) {
                placeables.forEachIndexed { index, placeable ->
                    val fraction = if (count > 1) index.toFloat() / (count - 1) else 0f
                    val center = edgePx + lane * fraction
                    val x = (center - placeable.width / 2f).roundToInt()
                        .coerceIn(0, (width - placeable.width).coerceAtLeast(0))
                    placeable.placeRelative(x, 0)
                }
            }
        }
    }
    // One text child per mark, in list order. The policy relies on this order to match each index
    // to its label.
    Layout(
        content = {
            for (mark in marks) {
                JarnText(
                    text = mark.label,
                    style = JarnTheme.typography.labelSmall,
                    color = if (mark == selected) colors.accent else colors.textSecondary,
                    maxLines = 1,
                )
            }
        },
        modifier = Modifier.fillMaxWidth().height(markInset),
        measurePolicy = measurePolicy,
    )
}

/** Focusable track holding the bars and the position overlay. */
@Composable
private fun StacksMapTrack(
    state: LibraryThemeListState,
    position: () -> Float,
    focused: Boolean,
    modifier: Modifier,
    onConfirm: () -> Unit,
) {
    val shape = JarnTheme.shapes.medium
    // Shared by focusOutline and focusable, so the ring reacts to this node's focus.
    val interactionSource = remember { MutableInteractionSource() }
    val description = stringResource(R.string.calvivio_stacks_map_description, state.count)
    Box(
        modifier
            .fillMaxSize()
            .focusOutline(JarnTheme.shapes.focusRing, interactionSource)
            .focusable(interactionSource = interactionSource)
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp && event.key in confirmKeys) {
                    onConfirm()
                    true
                } else {
                    false
                }
            }
            .semantics { contentDescription = description }
            .clip(shape)
            .background(JarnTheme.colors.surface),
    ) {
        // Bars are drawn first and the overlay second, so the indicator paints over the bars.
        StacksMapBars(state)
        StacksMapOverlay(state, position, focused)
    }
}

/** One thin bar per stack, spread across the track. */
@Composable
private fun BoxScope.StacksMapBars(state: LibraryThemeListState) {
    val barColor = JarnTheme.colors.outline
    Box(
        Modifier
            .matchParentSize()
            .graphicsLayer()
            .drawWithCache {
                // The count and the stroke are captured when the cache is built; onDrawBehind
                // reuses them.
                val count = state.count
                val strokePx = hairline.toPx()
                onDrawBehind {
                    if (count > 1) {
                        // The first and last bars sit on the edges. For example, count 5 on a 400
                        // px track gives bars at 0, 100, 200, 300 and 400. A count of 0 or 1 draws
                        // no bars.
                        val step = size.width / (count - 1)
                        for (index in 0 until count) {
                            val x = index * step
                            drawLine(barColor, Offset(x, 0f), Offset(x, size.height), strokePx)
                        }
                    }
                }
            },
    )
}

/** Position indicator drawn over the bars; uses the accent colour while focused. */
@Composable
private fun BoxScope.StacksMapOverlay(
    state: LibraryThemeListState,
    position: () -> Float,
    focused: Boolean,
) {
    val colors = JarnTheme.colors
    // The colour is chosen at composition, so a focus change recomposes the overlay.
    val indicatorColor = if (focused) colors.accent else colors.muted
    Box(
        Modifier
            .matchParentSize()
            .drawBehind {
                val count = state.count
                // position() is read inside drawBehind, so each caret frame only redraws. With 0
                // or 1 stacks, the indicator stays at the left edge.
                val fraction = if (count > 1) (position() / (count - 1)).coerceIn(0f, 1f) else 0f
                val x = fraction * size.width
                drawLine(indicatorColor, Offset(x, 0f), Offset(x, size.height), borderWidth.toPx())
                // The dot is drawn at mid-height on the indicator line, in the onAccent colour.
                drawCircle(colors.onAccent, markSize.toPx(), Offset(x, size.height / 2f))
            },
    )
}
