/*
 * Draws the canvas header from a shared header state that one composable writes and others read.
 * PublishCanvasHeader builds a fresh CanvasHeaderState after each composition and sets it to null
 * when it leaves the composition. CanvasHeaderControls and CanvasHeaderEditBanner read that state
 * and show nothing while it is null. Both use CanvasPagerIndicator, which draws one animated dot
 * per page and replaces the home page's dot with a home glyph.
 */
@file:JvmName("CanvasHeaderControls")

package app.canvas

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.animationSpecOf
import app.ui.highlightClickable
import brian.home.R
import androidx.compose.runtime.currentComposer
import app.canvas.CanvasHeaderStatus as CanvasHeaderState

/**
 * smallDot sets the height of every page dot and the width of an unselected one. largeDot is the
 * width a selected dot grows to, so it becomes a pill.
 */
private val smallDot = 8.dp
private val largeDot = 20.dp
private val homeDot = 14.dp

/**
 * The home glyph grows from homeDot (14dp) to this size when its page is selected, matching a
 * selected page dot's width.
 */
private val selectedHomeDot = 20.dp

/**
 * The 44dp touch area is larger than the 24dp glyph it centres.
 */
private val optionsButtonSize = 44.dp

private val optionsIconSize = 24.dp

/**
 * The canvas's top header: a page-position indicator (a dot per page) followed by the options button.
 * Empty before any page has published. Reads [ArtStateHolder.state].
 */
@Composable
internal fun CanvasHeaderControls(modifier: Modifier = Modifier) {
    // A null header, or a value of another type, ends composition here, so the row and the options
    // button are both absent.
    val header = state.value as CanvasHeaderState? ?: return
    val space = JarnTheme.space
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(space.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CanvasPagerIndicator(header)
        // onOptions is nullable, so a tap does nothing until a publisher has set a handler.
        CanvasOptionsIconButton { header.onOptions?.invoke() }
    }
}

/**
 * The canvas header's instruction banner, present while an arrange step or a move is in progress: the
 * arrange prompt (or a moving label) followed by the page indicator.
 */
@Composable
internal fun CanvasHeaderEditBanner(modifier: Modifier = Modifier) {
    val header = state.value as CanvasHeaderState? ?: return
    // Without an arrange step or a move there is nothing to prompt, so the banner is not drawn.
    if (header.arrangeStep == null && !header.moving) return
    val colors = JarnTheme.colors
    Row(
        modifier = modifier
            .background(colors.surface)
            .pointerInput(Unit) {
                // Swallow taps on the banner.
                detectTapGestures { }
            }
            .padding(horizontal = JarnTheme.space.extraLarge),
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The arrange prompt takes precedence: while arranging, the moving label is not shown even
        // if moving is also true.
        val arrange = header.arrangeStep
        if (arrange != null) {
            ArrangeBannerKt.CanvasArrangeBanner(arrange, currentComposer, 0)
        } else {
            JarnText(
                text = stringResource(R.string.calvivio_canvas_moving),
                style = JarnTheme.typography.label,
                color = colors.readableOn(colors.accent),
                maxLines = 1
            )
        }
        // Pin the control to the trailing edge regardless of how much banner text there is.
        Box(Modifier.weight(1f))
        // The indicator draws nothing when there is only one page, so the banner then shows only
        // its text.
        CanvasPagerIndicator(header)
    }
}

/** The home page's dot: the home glyph, enlarged when selected. */
@Composable
private fun CanvasHomeDot(selected: Boolean) {
    val colors = JarnTheme.colors
    val color = when {
        selected -> colors.readableOn(colors.accent)
        else -> colors.onSurface.copy(alpha = 0.45f)
    }
    val motion = JarnTheme.motion
    val size by animateDpAsState(
        targetValue = if (selected) selectedHomeDot else homeDot,
        animationSpec = animationSpecOf(motion.standard)
    )
    Image(
        painter = painterResource(R.drawable.ic_jarn_home),
        contentDescription = null,
        modifier = Modifier.size(size),
        colorFilter = ColorFilter.tint(color)
    )
}

/** The header options button: the settings glyph. */
@Composable
private fun CanvasOptionsIconButton(onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val colors = JarnTheme.colors
    Box(
        modifier = Modifier
            .size(optionsButtonSize)
            .focusProperties {
                // Excluding the button from focus keeps keyboard and D-pad navigation off it,
                // while taps still reach highlightClickable.
                canFocus = false
            }
            .highlightClickable(
                shape = CircleShape,
                interactionSource = interactionSource,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_jarn_settings),
            contentDescription = stringResource(R.string.calvivio_canvas_options_title),
            modifier = Modifier.size(optionsIconSize),
            colorFilter = ColorFilter.tint(colors.onSurface)
        )
    }
}

/**
 * Draws a page dot whose width animates between 8dp and 20dp while its height stays at 8dp.
 * CircleShape rounds the ends, so the selected dot reads as a pill.
 */
@Composable
private fun CanvasPageDot(selected: Boolean) {
    val colors = JarnTheme.colors
    val target = if (selected) largeDot else smallDot
    val motion = JarnTheme.motion
    val dotWidth by animateDpAsState(
        targetValue = target,
        animationSpec = animationSpecOf(motion.standard)
    )
    val color = if (selected) colors.readableOn(colors.accent) else colors.onSurface.copy(alpha = 0.45f)
    Box(
        modifier = Modifier
            .size(width = dotWidth, height = smallDot)
            .background(color = color, shape = CircleShape)
    )
}

/**
 * Draws one dot per page, with the selected page enlarged. For example, with pageCount 3,
 * pageIndex 1 and homePage 0, the row shows the 14dp home glyph, a 20dp selected pill and an 8dp
 * dot.
 */
@Composable
internal fun CanvasPagerIndicator(state: CanvasHeaderState) {
    val pageCount = state.pageCount
    // A single page, or none, needs no position indicator.
    if (pageCount <= 1) return
    val page = state.pageIndex
    val homePage = state.homePage
    // pageIndex is zero-based, so index 1 of 3 is formatted with 2 and 3.
    val pageOfText = stringResource(R.string.calvivio_canvas_page_of, page + 1, pageCount)
    val homeLabel = stringResource(R.string.calvivio_canvas_home)
    val contentDescription = if (page == homePage) "$pageOfText, $homeLabel" else pageOfText
    // clearAndSetSemantics gives the whole row one description, so accessibility services read the
    // position once rather than visiting each dot.
    Row(
        modifier = Modifier.clearAndSetSemantics { this.contentDescription = contentDescription },
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (i in 0 until pageCount) {
            val selected = i == page
            if (i == homePage) CanvasHomeDot(selected) else CanvasPageDot(selected)
        }
    }
}

/**
 * Publishes the current page/count, the arrange step, the moving flag, and the options-button handler into
 * [ArtStateHolder] for [CanvasHeaderControls] and [CanvasHeaderEditBanner]. A `null` page publishes no
 * header; the state is cleared when this leaves the composition.
 */
@Composable
internal fun PublishCanvasHeader(
    page: JarnCanvasPage?,
    pageIndex: Int,
    pageCount: Int,
    arrangeStep: ArrangeMode?,
    moving: Boolean,
    onOptions: () -> Unit
) {
    // rememberUpdatedState keeps the newest onOptions without changing the identity of openOptions
    // below.
    val currentOnOptions by rememberUpdatedState(onOptions)
    // A stable handler that always calls the latest onOptions.
    val openOptions: () -> Unit = remember { { currentOnOptions() } }
    // SideEffect runs after every successful composition, so each recomposition publishes a new
    // header object carrying the current arguments. A null page publishes null, and both readers
    // then show nothing.
    SideEffect {
        state.value = page?.let { p ->
            CanvasHeaderState().apply {
                this.pageIndex = pageIndex
                this.pageCount = pageCount
                homePage = p.index
                this.arrangeStep = arrangeStep
                this.moving = moving
                this.onOptions = openOptions
            }
        }
    }
    // The Unit key keeps this effect alive across recompositions, so the state is cleared only
    // when PublishCanvasHeader leaves the composition.
    DisposableEffect(Unit) {
        onDispose { state.value = null }
    }
}
