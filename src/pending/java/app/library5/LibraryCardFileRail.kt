/*
 * Compose UI for a card-file library view, made of a vertical rail of section letters and a side
 * panel with a big outlined letter, an item count and a position track. LibraryCardFileRail colors
 * the letter at DragState.activeIndex and animates a second highlight toward the index
 * SectionIndexHelper gives for the letters string. LibraryCardFileSide shows either a
 * caller-supplied header or the big letter with its count, and always ends with CardFilePosition.
 * Progress is read through a lambda inside a graphics layer, so a changed fraction is applied at
 * the layer stage rather than by recomposing the label. The sizes at the top are shared by all of
 * these composables.
 */
package app.library5

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ixtelor.theme.JarnTheme
import app.launcher.JarnHelpers
import app.ui.components.Text
import brian.home.R
import kotlin.math.roundToInt

/** Sizes for the card file side indicator: large outlined letter, count line, position bar. */
val letterFontSize = 96.sp
val letterLineHeight = 96.sp
val letterStrokeWidth = 2.dp
val countFontSize = 14.sp
val countLineHeight = 18.sp
val positionFontSize = 12.sp
val positionLineHeight = 16.sp
/**
 * Used below as the height of the position track, not as a gap between items.
 */
val itemSpacing = 3.dp
/** Vertical gap below the header. */
val spacerSize = 16.dp
val sideSpacing = 16.dp

/**
 * Large outlined letter; a change of letter is animated.
 */
@Composable
fun CardFileBigLetter(letter: String) {
    val density = LocalDensity.current
    val base = JarnTheme.type.display
    // Stroke takes its width in pixels, so the dp constant is converted with the current density.
    val strokePx = with(density) { letterStrokeWidth.toPx() }
    val style = base.copy(
        fontSize = letterFontSize,
        lineHeight = letterLineHeight,
        drawStyle = Stroke(width = strokePx)
    )
    val motion = JarnTheme.motion
    val transitionSpec: AnimatedContentTransitionScope<String>.() -> ContentTransform =
        remember(density, motion) {
            {
                // The slide lambda returns this fixed offset, so an incoming letter starts 24dp
                // below its place and rises into it.
                val shift = with(density) { 24.dp.roundToPx() }
                (fadeIn(tween(motion.durationMillis)) +
                    slideInVertically(tween(motion.durationMillis)) { shift }) togetherWith
                    // The outgoing letter only fades out, while the new one fades and slides in,
                    // both over the same theme duration.
                    fadeOut(tween(motion.durationMillis))
            }
        }
    // The target is the letter string itself, so recomposing with an equal letter starts no
    // transition.
    AnimatedContent(
        targetState = letter,
        transitionSpec = transitionSpec,
        label = "cardFileLetter"
    ) { animated ->
        Text(text = animated, style = style)
    }
}

/** Position label followed by a thin progress track. */
@Composable
fun CardFilePosition(index: Int, total: Int, progress: () -> Float, topGap: Dp) {
    val colors = JarnHelpers.getColors()
    Text(
        text = stringResource(R.string.calvivio_card_file_position, index, total),
        style = JarnHelpers.getType().caption.copy(fontSize = positionFontSize, lineHeight = positionLineHeight),
        color = colors.muted,
        modifier = Modifier.padding(top = topGap),
        maxLines = 1
    )
    // Track; the fill is scaled horizontally by the current progress.
    Box(
        modifier = Modifier.padding(top = JarnHelpers.getSpace().small).fillMaxWidth().height(itemSpacing)
            .background(color = colors.surface, shape = JarnHelpers.getRadius().medium),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed on total and the progress lambda, so passing a new lambda instance rebuilds the
        // layer block.
        val layer: GraphicsLayerScope.() -> Unit = remember(total, progress) {
            {
                // Clamped to 0..1; for example, progress 0.4 fills 40% of the track width, and a
                // total of 0 leaves the fill empty whatever progress returns.
                scaleX = if (total > 0) progress().coerceIn(0f, 1f) else 0f
                // The origin is on the left edge at half height, so the fill grows from the start
                // instead of from the center.
                transformOrigin = TransformOrigin(0f, 0.5f)
            }
        }
        Box(
            modifier = Modifier.fillMaxSize().graphicsLayer(layer)
                .background(color = colors.border, shape = JarnHelpers.getRadius().medium)
        )
    }
}

/** One section letter, colored by its active or highlighted state. */
@Composable
fun CardFileRailLetter(
    letter: String,
    active: Boolean,
    highlighted: Boolean,
    itemHeight: Dp,
    style: TextStyle
) {
    val colors = JarnTheme.colors
    // Active is checked first, so a letter that is both active and highlighted takes the highlight
    // color.
    val color = when {
        active -> colors.highlight
        highlighted -> colors.accent
        else -> colors.muted.copy(alpha = 0.35f)
    }

    Box(
        modifier = Modifier.fillMaxWidth().height(itemHeight),
        contentAlignment = Alignment.Center
    ) {
        Text(text = letter, style = style, color = color, maxLines = 1, textAlign = TextAlign.Center)
    }
}

/**
 * Rail of section letters; the highlighted letter follows the animated section index.
 */
@Composable
fun LibraryCardFileRail(dragState: DragState, sectionLetters: String, modifier: Modifier) {
    // Passed to Animatable and later rounded, so this is a fractional section position rather than
    // an Int.
    val pressedIndex = SectionIndexHelper.indexOfSection(sectionLetters)
    // Remembered without a key, so pressedIndex sets only the starting value and later changes
    // arrive through the effect below.
    val pressedAnimatable = remember { Animatable(pressedIndex) }
    val motion = JarnTheme.motion
    // A new pressedIndex restarts this effect, which cancels a running animation and tweens on
    // from the current value.
    LaunchedEffect(pressedIndex) {
        pressedAnimatable.animateTo(pressedIndex, tween(motion.durationMillis))
    }
    BoxWithConstraints(modifier = modifier) {
        val count = sectionLetters.length
        // Height is split evenly; for example, 260dp with 26 letters gives 10dp each, while an
        // unbounded height or an empty string gives 0dp.
        val itemHeight = if (count > 0 && constraints.hasBoundedHeight) maxHeight / count else 0.dp
        val style = JarnHelpers.getType().label
        Column(modifier = Modifier.fillMaxSize()) {
            for (index in sectionLetters.indices) {
                CardFileRailLetter(
                    letter = sectionLetters[index].toString(),
                    active = dragState.activeIndex == index,
                    highlighted = pressedAnimatable.value.roundToInt() == index,
                    itemHeight = itemHeight,
                    style = style
                )
            }
        }
    }
}

/**
 * Side display: an optional [header], the big letter with its item count, and the
 * position track. The big letter and count are shown only when there is no header.
 */
@Composable
fun LibraryCardFileSide(
    letter: String?,
    listSize: Int,
    cardsSize: Int,
    countIndex: () -> Int,
    progress: () -> Float,
    modifier: Modifier,
    header: (@Composable ColumnScope.(countIndex: Int) -> Unit)?
) {
    val colors = JarnHelpers.getColors()
    // Remembered without keys, so it keeps calling the first countIndex lambda, and readers
    // recompose only when the computed Int changes.
    val currentIndex = remember { derivedStateOf { countIndex() } }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (header != null) {
            // The header runs as a ColumnScope extension and receives the zero-based current
            // index.
            header(this, currentIndex.value)
            Spacer(modifier = Modifier.height(spacerSize))
        }

        // Needs both a letter and no header; with a header the letter and count are never drawn.
        if (letter != null && header == null) {
            CardFileBigLetter(letter)
            val style = JarnHelpers.getType().label.copy(
                fontSize = countFontSize,
                lineHeight = countLineHeight
            )
            Text(
                text = pluralStringResource(
                    R.plurals.calvivio_card_file_letter_count, listSize, listSize, letter
                ),
                style = style,
                color = colors.accent,
                modifier = Modifier.padding(top = JarnHelpers.getSpace().medium),
                maxLines = 1
            )
        }

        // Converts to one-based, so a countIndex of 0 is shown as position 1.
        val position = currentIndex.value + 1
        // A header is already followed by the spacer, so the large gap is added only when there is
        // no header.
        val topGap = if (header == null) JarnHelpers.getSpace().large else 0.dp
        CardFilePosition(position, cardsSize, progress, topGap = topGap)
    }
}
