/*
 * Draws a six-column letter drawer: a grid of letter cells, a highlight pill that slides behind
 * the cell at view.index, and a meta line with a progress bar underneath. CardFileDrawerGrid
 * measures the available width and places every cell and the pill by absolute offsets. It sends
 * preview key events to fe.onDrawerKey together with a callback that calls view.select. The pill
 * is composed before the cells so it is drawn beneath them. A selected cell drops its own surface
 * background so the pill shows through.
 */
@file:JvmName("LibraryCardFileDrawerGrid")
package app.library5

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.focus.FocusIndication
import app.focus.glideContainer
import app.focus.glideFocusable
import app.focus.rememberGlideState
import app.launcher.JarnHelpers
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import brian.home.R
import kotlinx.coroutines.launch

/**
 * The grid height, the cell offsets and the pill position all use these two sizes, so changing one
 * keeps the layout consistent.
 */
val pillSize = 50.dp
val pillGap = 5.dp
val titleFontSize = 22.sp
val titleLineHeight = 22.sp
val countFontSize = 10.sp
val metaFontSize = 12.sp
/**
 * Despite the name, this is the height of the progress bar track in CardFileDrawerMeta.
 */
val metaOffset = 3.dp

@Composable
fun CardFileDrawerCell(letter: String, count: Int, selected: Boolean, modifier: Modifier) {
    val colors = JarnHelpers.colors
    val interactionSource = remember { MutableInteractionSource() }
    // A zero count turns off focus, fades the cell to 0.4 alpha and replaces the number with a
    // placeholder string.
    val enabled = count > 0
    // The plural form is picked from count, and count and letter are passed as the format
    // arguments.
    val description = pluralStringResource(R.plurals.calvivio_card_file_letter_count, count, count, letter)
    // The surface background is added only when the cell is not selected, which leaves the pill
    // underneath visible.
    Box(
        modifier = modifier
            .focusProperties { canFocus = enabled }
            .then(
                if (selected) Modifier
                else Modifier.background(colors.surface, JarnHelpers.radius.smShape)
            )
            .glideFocusable(
                JarnHelpers.radius.smShape,
                interactionSource,
                enabled,
                indication = FocusIndication.Glide,
                key = { letter },
            )
            .semantics { contentDescription = description }
            .graphicsLayer { alpha = if (enabled) 1f else 0.4f },
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            JarnText(
                text = letter,
                style = JarnHelpers.type.title.copy(
                    fontSize = titleFontSize,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = titleLineHeight,
                ),
                color = if (selected) colors.onPill else if (enabled) colors.textPrimary else colors.onSurface,
                maxLines = 1,
            )
            // Enabled cells show the number itself; empty letters show a resource string instead
            // of "0".
            val countText = if (enabled) {
                count.toString()
            } else {
                stringResource(R.string.calvivio_card_file_drawer_no_count)
            }
            JarnText(
                text = countText,
                style = JarnHelpers.type.caption.copy(
                    fontSize = countFontSize,
                    lineHeight = metaFontSize,
                ),
                color = if (selected) colors.onPill else colors.textMuted,
                maxLines = 1,
            )
        }
    }
}

@Composable
fun CardFileDrawerGrid(
    view: CardFileDrawerView,
    fe: LibraryUiHolder,
    hasFocus: StateHolder2,
    selectedToken: String,
    modifier: Modifier
) {
    val sel: (Int) -> Unit = { index -> view.select(index) }
    val size = SectionIndexHelper.sectionLabels.size
    // Six cells per row, rounded up
    val rows = (size + 5) / 6
    val glide = rememberGlideState(JarnTheme.radius.smShape)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.md),
        horizontalAlignment = Alignment.Start,
    ) {
        // The height covers every row plus the gaps between them: 5 rows give 50 * 5 + 5 * 4 =
        // 270dp.
        val grid = Modifier
            .fillMaxWidth()
            .height((pillSize * rows) + (pillGap * (rows - 1)))
            .glideContainer(glide)
        // Preview events reach this handler before the focused cell sees them; returning true
        // consumes the event.
        BoxWithConstraints(
            modifier = grid.onPreviewKeyEvent { event -> fe.onDrawerKey(event, sel) },
        ) {
            // Six cells share the width left after five gaps; at a maxWidth of 330dp each cell is
            // (330 - 25) / 6 ≈ 50.8dp.
            val cellWidth = (maxWidth - pillGap * 5) / 6
            // The pill is given the cell width so its size and column step match the cells.
            CardFileDrawerPill(view.index, cellWidth)
            // Index 8 lands in column 8 % 6 = 2 and row 8 / 6 = 1, so x = 2 * (cellWidth + 5dp)
            // and y = 55dp.
            SectionIndexHelper.sectionLabels.forEachIndexed { index, letter ->
                CardFileDrawerCell(
                    letter = letter,
                    count = view.letters.counts[letter] ?: 0,
                    selected = letter == selectedToken,
                    modifier = Modifier
                        .offset(x = (cellWidth + pillGap) * (index % 6), y = (pillSize + pillGap) * (index / 6))
                        .size(cellWidth, pillSize),
                )
            }
        }
        CardFileDrawerMeta(view)
    }
}

@Composable
fun CardFileDrawerMeta(view: CardFileDrawerView) {
    val colors = JarnHelpers.colors
    val token = view.currentLetter()
    val count = view.letters.counts[token] ?: 0
    // The arguments are the count, the current letter, the 1-based position and the total.
    JarnText(
        text = pluralStringResource(
            id = R.plurals.calvivio_card_file_drawer_meta,
            count = count,
            count,
            view.currentLetter(),
            view.index + 1,
            view.count,
        ),
        style = JarnHelpers.type.metaStyle,
        color = colors.metaText,
        maxLines = 1,
    )
    val inset = JarnHelpers.space
    // This is the track for the bar; the inner box fills it and is scaled horizontally to show
    // progress.
    Box(
        modifier = Modifier
            .padding(top = inset.xs)
            .fillMaxWidth()
            .height(metaOffset)
            .background(colors.onSurface, JarnHelpers.radius.smShape),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The origin sits at the left edge, so scaling grows the fill rightward from
                    // the start.
                    transformOrigin = TransformOrigin(0f, 0.5f)
                    // At index 2 of 10 the scale is 3 / 10 = 0.3; a zero count gives 0 instead of
                    // dividing by zero.
                    scaleX = if (view.count > 0) (view.index + 1f) / view.count else 0f
                }
                .background(colors.pill, JarnHelpers.radius.smShape),
        )
    }
}

@Composable
fun CardFileDrawerPill(index: Int, progress: Dp) {
    val density = LocalDensity.current
    // The parameter named progress carries the cell width. Index 7 gives column 1 and row 1,
    // converted to pixels.
    val targetX = with(density) { ((progress + pillGap) * (index % 6)).toPx() }
    val targetY = with(density) { ((pillGap + pillSize) * (index / 6)).toPx() }
    val targets = Pair(targetX, targetY)
    // Each Animatable starts at the first target, so the pill appears in place on first
    // composition without sliding.
    val animX = remember { Animatable(targets.first) }
    val animY = remember { Animatable(targets.second) }
    val animSpec = JarnHelpers.motion
    // A new target pair cancels the running effect and starts fresh animations; the X and Y
    // animations run at the same time.
    LaunchedEffect(targets) {
        launch { animX.animateTo(targets.first, animSpec.spatial()) }
        launch { animY.animateTo(targets.second, animSpec.spatial()) }
    }
    Box(
        modifier = Modifier
            .size(progress, pillSize)
            .graphicsLayer {
                // Reading the animated values inside the layer block updates the position without
                // recomposing the Box.
                translationX = animX.value
                translationY = animY.value
            }
            .background(JarnHelpers.colors.pill, JarnHelpers.radius.smShape),
    )
}
