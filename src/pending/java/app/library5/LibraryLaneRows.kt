/*
 * Draws a collapsed library lane as a clickable row holding the title, a strip of small game cards
 * around the selection, an optional left-off caption and a count. LibraryClosedLane builds the row
 * and passes clicks to IndexState. LaneStrip measures its width to size a window of minis, and
 * LaneMini hands card content to the scanner. Idle motion comes from laneIdleValue as lambdas read
 * inside graphicsLayer, so it redraws without recomposing.
 */
@file:JvmName("LibraryLaneRows")
package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import brian.home.R
import app.bridge.IndexState
import app.bridge.SafTreeScanner
import app.frontend.theme.frontendColors
import app.frontend.theme.frontendShapes
import app.frontend.theme.frontendSpacing
import app.frontend.theme.frontendTypography
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import kotlinx.coroutines.delay

val spacingSmall = 6.dp
/**
 * Width of one mini card; with gapWidth it sets how many minis fit in a strip.
 */
val paddingLarge = 22.dp
val laneHeight = 30.dp
val gapWidth = 3.dp
val borderWidth = 2.dp

/**
 * Lanes with hasNoSystem use a plain formatted string; other lanes use the plural resource with n
 * as both quantity and argument.
 */
@Composable internal fun LaneCount(lane: LibraryLane) {
    val n = lane.games.size
    val s = if (lane.hasNoSystem) stringResource(R.string.calvivio_lanes_recent_count, n)
    else pluralStringResource(R.plurals.calvivio_library_game_count, n, n)
    JarnText(s, JarnTheme.type.caption, JarnTheme.colors.textMuted, maxLines = 1)
}

/**
 * A null game, such as an out-of-range selection, draws nothing.
 */
@Composable private fun LaneLeftOff(g: LibraryGame?) {
    if (g == null) return
    val s = stringResource(R.string.calvivio_lanes_left_off, g.title.displayTitle())
    JarnText(s, JarnTheme.type.caption, JarnTheme.colors.textMuted, maxLines = 1)
}

@Composable private fun LaneMini(g: LibraryGame, sel: Boolean, pulse: () -> Float, delayMs: Long, scanner: SafTreeScanner) {
    val shape = JarnTheme.radius.lg
    // Keyed on the game id so a new game in this slot starts hidden again; a zero or negative
    // delay shows it at once and launches no effect.
    var visible by remember(g.id) { mutableStateOf(delayMs <= 0L) }
    // Minis appear one after another, each after its own delay.
    if (!visible) LaunchedEffect(g.id) { delay(delayMs); visible = true }
    // Unselected cards take alpha from the pulse lambda, read inside the layer block so pulse
    // changes only redraw.
    val cardSize = Modifier.width(paddingLarge).height(laneHeight).graphicsLayer { alpha = if (sel) 1f else pulse() }
    val box = if (sel) {
        Modifier.border(borderWidth, JarnTheme.colors.accent, shape)
    } else Modifier
    Box(cardSize.then(box).clip(shape), Alignment.TopStart) {
        if (visible) {
            scanner.card(this, g)
        }
    }
}

@Composable private fun LaneStrip(lane: LibraryLane, sel: Int, visible: Boolean, scanner: SafTreeScanner, modifier: Modifier) {
    // revealPhase drifts the row by up to gapWidth and slide pulses unselected minis between 1 and
    // 0.6 alpha; both hold their start value when visible is false.
    val revealPhase = laneIdleValue(visible, 0f, 1f, 9000)
    val slide = laneIdleValue(visible, 1f, 0.6f, 1400)
    val density = LocalDensity.current
    var fitCount by remember { mutableIntStateOf(0) }
    Row(modifier.height(laneHeight)
        .onSizeChanged { fitCount = with(density) { (it.width / (paddingLarge + gapWidth).toPx()).toInt() } }
        .clip(JarnTheme.radius.lg)
        .graphicsLayer { translationX = revealPhase() * gapWidth.toPx() },
        horizontalArrangement = Arrangement.spacedBy(gapWidth),
        verticalAlignment = Alignment.CenterVertically) {
        // fitCount is 0 until the first size callback, so nothing draws on the first frame; each
        // slot counts one mini plus one gap, so 250 dp gives 10.
        if (fitCount > 0) {
            val size = lane.games.size
            val count = minOf(25, fitCount)
            // Window of at most 25 minis, starting a few games before the selection.
            val range = if (size <= 0) IntRange.EMPTY
            else {
                // With 40 games and 10 fitting, sel 20 gives 14 until 24, sel 2 clamps to 0, and
                // sel 38 clamps to 30 so the window ends at the last game.
                val start = (sel - 6).coerceIn(0, maxOf(0, size - count))
                start until minOf(size, count + start)
            }
            for (i in range) {
                // The stagger counts from the window start, so the first mini has no delay and
                // each later one waits 16 ms more.
                LaneMini(lane.games[i], i == sel, slide, (i - range.first) * 16L, scanner)
            }
        }
    }
}

/**
 * animate feeds the strip's visible parameter and only switches its idle motion; visible decides
 * whether the strip is composed at all.
 */
@Composable fun LibraryClosedLane(lane: LibraryLane, di: Int, sel: Int, visible: Boolean, isFocused: Boolean, animate: Boolean, flow: IndexState, modifier: Modifier) {
    // Outer padding precedes clip and background so the card is inset; inner padding follows
    // clickable so taps there still reach onLaneClick.
    val rowModifier = modifier.fillMaxWidth()
        .padding(horizontal = frontendSpacing().large)
        .clip(frontendShapes().card)
        .background(frontendColors().surface)
        .focusProperties { canFocus = false }
        .clickable { flow.onLaneClick(di) }
        .padding(horizontal = frontendSpacing().medium)
    Row(rowModifier, horizontalArrangement = Arrangement.spacedBy(frontendSpacing().medium), verticalAlignment = Alignment.CenterVertically) {
        // fill = false lets the title take only the width it needs, leaving the rest to the strip.
        JarnText(lane.title, frontendTypography().title, frontendColors().onSurface, Modifier.weight(1f, fill = false), maxLines = 1)
        if (visible) LaneStrip(lane, sel, animate, flow.scanner, Modifier.weight(1f))
        if (isFocused) LaneLeftOff(lane.games.getOrNull(sel))
        LaneCount(lane)
    }
}

/**
 * When off or under reduced motion, the returned lambda is a constant returning from; otherwise it
 * reads a linear back-and-forth animation between from and to.
 */
@Composable private fun laneIdleValue(on: Boolean, from: Float, to: Float, durMs: Int): () -> Float {
    val reduced = if (on) JarnTheme.motion.reducedMotion else true
    if (reduced) return remember(from) { { from } }
    val v = rememberInfiniteTransition().animateFloat(
        from,
        to,
        infiniteRepeatable(tween(durMs, easing = LinearEasing), RepeatMode.Reverse),
        label = "laneIdleValue"
    )
    return remember(v) { { v.value } }
}
