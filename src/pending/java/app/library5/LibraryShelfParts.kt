/*
 * Composables for a library shelf: a centred badge that fades in and out, a caption column placed
 * under an anchor point, and a full-width tile wrapper. Where Box alignment is needed, the parent
 * BoxScope is passed in explicitly, and colours, spacing and typography come from JarnHelpers and
 * JarnTheme.
 */
package app.library5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import app.compose.lambda.gameTile
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.LocalAnimatorScale
import app.launcher.JarnHelpers

@Composable
public fun LibraryShelfBadge(boxScope: BoxScope, text: String, count: Int, enabled: Boolean): Unit {
    // The visibility flag starts hidden and is handed to AutoHideEffect, which is recreated
    // whenever count or enabled changes.
    val state = remember { mutableStateOf(false) }
    val autoHide = remember(count, enabled) {
        AutoHideEffect(count, state, null, enabled)
    }
    LaunchedEffect(count, enabled, autoHide)
    val motion = LocalAnimatorScale.current
    val visible = state.value
    // Fade in and fade out both use the hover spring of the current animator scale, so the two
    // transitions share timing.
    val enter = fadeIn(motion.hoverSpring.toAnimationSpec())
    val exit = fadeOut(motion.hoverSpring.toAnimationSpec())
    // zIndex 4 draws the badge above siblings with a lower zIndex in the same Box.
    val modifier = with(boxScope) { Modifier.align(Alignment.Center) }.zIndex(4.0f)
    AnimatedVisibility(visible, modifier, enter, exit) {
        JarnText(text, JarnTheme.DefaultTypography.label, JarnHelpers.getColors().textPrimary, Modifier, 1, TextAlign.Center)
    }
}

@Composable
internal fun LibraryShelfCaption(boxScope: BoxScope, item: Any?, config: LibraryListConfig, metrics: ShelfMetrics): Unit {
    val shelfWidth = metrics.width
    val anchorX = metrics.anchorX
    val colors = JarnHelpers.getColors()
    val space = JarnHelpers.getSpace()
    val aligned = with(boxScope) { Modifier.align(Alignment.TopCenter) }
    val half = 2f
    // TopCenter puts the column's centre at shelfWidth / 2, so this shift moves it onto anchorX;
    // e.g. width 300 and anchorX 100 give offsetX -50, and below, width min(100, 200) * 2 = 200,
    // spanning 0 to 200.
    val offsetX = anchorX - shelfWidth / half
    val topOffset = metrics.topOffset
    // Vertically, the caption sits half the shelf height below the top, plus topOffset and
    // captionSpacing.
    val offset = aligned.offset(offsetX, metrics.height / half + topOffset + space.captionSpacing)
    // Keep the caption centred on the anchor without running past either edge.
    val sized = offset.width(minOf(anchorX, shelfWidth - anchorX) * half)
    // Padding is applied inside the clamped width, so the text gets less than the full span.
    val padded = sized.padding(horizontal = JarnHelpers.getSpace().captionPadding)
    Column(
        modifier = padded,
        verticalArrangement = Arrangement.spacedBy(space.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title text comes from config.orderOf and is limited to one line.
        val title = config.orderOf(item)
        val typography = JarnTheme.DefaultTypography
        val titleStyle = typography.heading
        val titleColor = colors.textPrimary
        JarnText(title, titleStyle, titleColor, Modifier, 1, TextAlign.Center)
        val subtitle = config.groupOf(item)
        // The secondary line is left out entirely when groupOf returns null.
        if (subtitle != null) {
            JarnText(subtitle, typography.label, colors.textSecondary, Modifier, 1, TextAlign.Center)
        }
    }
}

@Composable
public fun LibraryShelfCard(config: LibraryCardConfig, enabled: Boolean = true, content: @Composable (Boolean) -> Unit): Unit {
    val label = config.label
    val onClick = config.onClick
    // Whatever modifier config supplies, the tile is stretched to full width.
    val modifier = config.modifier.fillMaxWidth(1.0f)
    val tabWidth = config.tabWidth
    // gameTile reports the focus state, which is forwarded to content unchanged.
    gameTile(label, onClick, modifier, tabWidth, null, enabled) { focused ->
        content(focused)
    }
}
