/*
 * Builds the body of the library's stacks box. It measures the box into stack metrics, then draws
 * the optional overview, one stack's preview, the stacks row, and the selected stack's title,
 * details and overlay. Jumps asked for by the overview or by stepping in the row are not applied
 * here; they are written into pendingIndex and pendingSmooth for the caller to act on.
 * rememberStacksMetrics turns the box size and display options into a card-unit scale and an
 * anchor, and keeps them until an input changes.
 */
package app.library5

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import overview.StacksOverview
import app.ixtelor.theme.JarnTheme
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import app.library5.CardFileCardSize as CardSize

/**
 * The content of the library stacks' constraints box: the optional overview, the preview of one
 * stack, the stacks row, and the title, details and overlay drawn over it.
 */
fun libraryStacksContent(
    showDetails: Boolean,
    cardSize: CardSize,
    showTitles: Boolean,
    overview: OverviewModel?,
    stacks: List<Any>,
    previewIndex: Int,
    state: StacksState,
    cardStyle: CardStyle,
    stackStyle: StackStyle,
    selectedIndex: Int,
    hasTitles: Boolean,
    titleOf: (Int) -> String,
    cache: HashMap<Any, Any>,
    onDrag: State<(Float) -> Unit>,
    labelOf: (Any?) -> String,
    pendingIndex: MutableState<Int>,
    pendingSmooth: MutableState<Boolean>,
    isScrolling: MutableState<Boolean>,
    overlayCount: MutableIntState,
    overlayVisible: MutableState<Boolean>,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val metrics = rememberStacksMetrics(maxWidth, maxHeight, showDetails, cardSize, showTitles, LocalDensity.current)
    if (overview != null) {
        // The overview reports a picked stack by its details key, and the stack's index is found
        // by comparing each stack's details entry with that key.
        StacksOverview(
            overview,
            stacks,
            state.order,
            if (hasTitles) titleOf else null,
            metrics,
            selectedIndex,
            stackStyle,
        ) { key, smooth ->
            val index = stacks.indexOfFirst { state.details[it] == key }
            // A key that matches no stack gives -1, which leaves the pending jump untouched.
            if (index >= 0) {
                pendingIndex.value = index
                pendingSmooth.value = smooth
            }
        }
    }
    StackPreview(stacks[previewIndex], state)
    StacksRow(
        stacks,
        state,
        cardStyle,
        stackStyle,
        metrics,
        selectedIndex,
        previewIndex,
        isScrolling.value,
        if (showTitles && hasTitles) titleOf else null,
        cache::get,
        { step ->
            val index = (selectedIndex + step).coerceIn(0, stacks.lastIndex)
            // The clamp sends a step past either end to the first or last stack. A stack with no
            // details entry is never jumped to.
            if (state.details[stacks[index]] != null) {
                pendingIndex.value = index
                pendingSmooth.value = true
            }
        },
        Modifier.stacksGestures(false, { metrics }, { onDrag.value(it) }),
    )
    if (showTitles && hasTitles) {
        StackTitle(titleOf(selectedIndex), stackStyle, metrics)
    }
    if (showDetails) {
        // Details, title and overlay all index stacks with selectedIndex, so it must be a valid
        // index, as must previewIndex above.
        StackDetails(stacks[selectedIndex], state, metrics)
    }
    StackOverlay(labelOf(state.details[stacks[selectedIndex]]), overlayCount.intValue, overlayVisible.value)
}

/**
 * Fits the stacks into the box: the scale of the card units to pixels, the anchor the stacks are
 * laid out from, and how many cards fit before and after it.
 */
@Composable
fun rememberStacksMetrics(
    maxWidth: Dp,
    maxHeight: Dp,
    showDetails: Boolean,
    cardSize: CardSize,
    showTitles: Boolean,
    density: Density,
): StacksMetrics {
    // The theme spacings are read outside remember and passed as its keys, so a theme change also
    // recomputes the metrics.
    val topInset = JarnTheme.space.extraLarge
    val gutter = JarnTheme.space.large
    return remember(maxWidth, maxHeight, showDetails, cardSize, showTitles, density, topInset, gutter) {
        with(density) {
            val widthPx = maxWidth.toPx()
            val titlePx = (if (showTitles) 17.dp else 0.dp).toPx()
            val heightPx = maxHeight.toPx()
            val topPx = topInset.toPx()
            val sidePx = (if (showDetails) 72.dp else 8.dp).toPx()
            val gutterPx = gutter.toPx()
            val minCardPx = 22.dp.toPx()
            // Free height is what remains after the top inset, the optional title strip and a
            // margin that grows from 8 to 72 dp when details are shown.
            val free = heightPx - (topPx + titlePx) - sidePx
            // Limited by both the free height and a share of the width.
            val scale = min(
                free.coerceAtLeast(0f) / ((if (showDetails) 14f else 0f) + 280f),
                0.3f * widthPx / 196f,
            ).coerceAtLeast(0f)
            // With no free height the scale is zero and every fit value is zeroed, which also
            // keeps the divisions by scale below from running.
            val fit = if (scale <= 0f) {
                StacksFit(0f, 0f, 0, 0, cardSize)
            } else {
                val halfCard = 105f * scale
                val start = gutterPx + halfCard
                // The anchor sits near 31% of the width, at least a gutter plus half a card from
                // the left and half a card from the right, then is converted to card units. For
                // example, with width 1000 px and scale 1.53, half a card is about 160.7 px, and
                // 314.6 px becomes an anchor near 205.6 units.
                val anchor = (widthPx * 0.31458333f).coerceIn(start, max(start, widthPx - halfCard)) / scale
                val minWidth = minCardPx / scale
                // A card narrower than 22 dp on screen is widened to that minimum, capped at 196
                // units. The negated comparison also sends a NaN width into this branch.
                val size = if (!(cardSize.width >= minWidth)) {
                    CardSize(minWidth.coerceAtMost(196f), cardSize.height)
                } else {
                    cardSize
                }
                // Counts the cards, each with a 5-unit gap, that cover the space before the anchor
                // and after it up to the right edge. Rounding up counts a partly visible card.
                val before = ceil(anchor.coerceAtLeast(0f) / (size.width + 5f)).toInt()
                val after = ceil((widthPx / scale - anchor).coerceAtLeast(0f) / (size.width + 5f)).toInt()
                StacksFit(scale, anchor, before, after, size)
            }
            val widthRounded = widthPx.roundToInt()
            maxHeight.roundToPx()
            StacksMetrics(
                fit.scale,
                widthRounded,
                topInset.toPx(),
                titlePx,
                fit.anchor,
                fit.before,
                fit.after,
                fit.cardSize,
                density.density,
            )
        }
    }
}
