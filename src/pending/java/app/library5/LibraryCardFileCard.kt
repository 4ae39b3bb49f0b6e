/*
 * Renders a library card in a card-file style, with an optional letter tab above its top edge, a
 * 34dp title band and a body slot. It also lays out the card's details, with art on the left and
 * chips, a description and a fact line beside it. LibraryCardFileCard draws the frame and hosts a
 * content lambda. LibraryCardFileDetails repeats the frame's 34dp band and 1dp border when it
 * sizes its art, so both must change together. Dimming and lift come in as lambdas that are read
 * only while drawing.
 */
@file:JvmName("LibraryCardFileCard")
package app.library5

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import app.theme3.ThemeRatingStars
import kotlin.math.max
import kotlin.math.min

private val spacingSmall = 5.dp
private val spacingTiny = 3.dp
private val spacingHairline = 2.dp
private val titleTopPadding = 2.dp
private val spacingMedium = 12.dp
private val titleFontSize = 18.sp
private val factFontSize = 20.sp
private val subtitleFontSize = 20.sp
private val largeFontSize = 22.sp
private val detailFontSize = 16.sp
private val tabFontSize = 18.sp

/**
 * Line height is taken from the larger size, so a title row keeps the same height whatever the
 * font size within it.
 */
@Composable
private fun cardFileTitleStyle(size: TextUnit, largeSize: TextUnit): TextStyle {
    val base = JarnTheme.type.headline
    return base.copy(
        fontSize = size,
        fontWeight = FontWeight.SemiBold,
        lineHeight = largeSize,
    )
}

/**
 * Draws one tab in a 22dp-high strip, placed entirely above the card with a -22dp offset. Only its
 * top corners are rounded, so it appears to rise out of the card's edge.
 */
@Composable
private fun CardFileLetterTab(tab: CardFileTab, cardWidth: Dp) {
    val colors = JarnTheme.colors
    val radius = JarnTheme.shapes.tabCorner
    // A letter not found gives -1, which is clamped to 0 below and so shares position 3 with the
    // first letter.
    val index = cardFileLetters.indexOf(tab.letter)
    // Tabs are staggered over four positions along the top edge of the card.
    val position = (index.coerceAtLeast(0) - 1).mod(4)
    // For a 210dp card, position 0 starts at 98dp and each step moves about 26dp further right.
    // The tab width is the larger of about 23dp and 32dp, so it is 32dp here.
    Box(
        Modifier
            .offset(
                x = cardWidth * (position * 0.123809524f + 0.46666667f),
                y = -22.dp,
            )
            .size(
                width = max(0.10952381f * cardWidth.value, 32f).dp,
                height = 22.dp,
            )
            .background(
                if (tab.active) colors.accent else colors.surface,
                RoundedCornerShape(topStart = radius, topEnd = radius),
            ),
        contentAlignment = Alignment.Center
    ) {
        JarnText(
            text = tab.letter,
            style = JarnTheme.type.label.copy(
                fontWeight = FontWeight.Bold,
                fontSize = detailFontSize,
                lineHeight = tabFontSize,
            ),
            color = if (tab.active) colors.onAccent else colors.textSecondary,
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * On the front, the title and subtitle are centred vertically in the band. On the back, a single
 * width-capped title sits at the top.
 */
@Composable
private fun CardFileTitleHeader(title: String, front: Boolean, cardWidth: Dp, subtitle: String?) {
    val outline = JarnTheme.colors.outline
    Box(
        Modifier
            .fillMaxWidth()
            .height(34.dp)
            .drawBehind {
                // The divider is drawn before the horizontal padding is applied, so it spans the
                // full band width at its bottom edge.
                drawLine(
                    color = outline,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = 1.dp.toPx(),
                )
            }
            .padding(horizontal = 16.dp),
        contentAlignment = if (front) Alignment.CenterStart else Alignment.TopStart
    ) {
        if (front) {
            CardFileFrontTitle(title, subtitle)
        } else {
            // The title is capped so it ends 8dp before the first tab position. It starts at 16dp
            // and the first tab begins at 0.4667 of the width. For a 210dp card the cap is 98 - 24
            // = 74dp.
            val maxTitleWidth = (0.46666667f * cardWidth.value - 16f - 8f).coerceAtLeast(0f)
            JarnText(
                text = title,
                style = cardFileTitleStyle(titleFontSize, factFontSize),
                color = JarnTheme.colors.title,
                modifier = Modifier
                    .padding(top = titleTopPadding)
                    .widthIn(max = maxTitleWidth.dp),
                maxLines = 1,
            )
        }
    }
}

/**
 * The title takes its weight of the remaining width after the subtitle. Both items align by first
 * baseline, which overrides the row's Top alignment for them.
 */
@Composable
private fun CardFileFrontTitle(title: String, subtitle: String?) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.medium),
        verticalAlignment = Alignment.Top
    ) {
        JarnText(
            text = title,
            style = cardFileTitleStyle(subtitleFontSize, largeFontSize),
            color = JarnTheme.colors.title,
            modifier = Modifier
                .weight(1f)
                .alignBy(FirstBaseline),
            maxLines = 1,
        )
        if (subtitle != null) {
            JarnText(
                text = subtitle,
                style = JarnTheme.type.label,
                color = JarnTheme.colors.textSecondary,
                modifier = Modifier.alignBy(FirstBaseline),
                maxLines = 1,
            )
        }
    }
}

/**
 * Chips sit in one non-wrapping row, with half the small spacing as their vertical padding.
 */
@Composable
private fun CardFileChips(tags: List<String>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
        verticalAlignment = Alignment.Top
    ) {
        for (tag in tags) {
            JarnText(
                text = tag,
                style = JarnTheme.type.chip,
                color = JarnTheme.colors.textSecondary,
                modifier = Modifier
                    .background(JarnTheme.colors.chip, JarnTheme.shapes.small)
                    .padding(
                        horizontal = JarnTheme.space.medium,
                        vertical = JarnTheme.space.small / 2,
                    ),
                maxLines = 1,
            )
        }
    }
}

/**
 * The stars are boxed to a fixed 12dp height, so the rating widget does not set the row height.
 */
@Composable
private fun CardFileFactLine(stars: Float?, yearText: String?) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (stars != null) {
            Box(Modifier.height(spacingMedium), contentAlignment = Alignment.TopStart) {
                ThemeRatingStars(stars, JarnTheme.colors.accent)
            }
        }
        if (yearText != null) {
            JarnText(
                text = yearText,
                style = JarnTheme.type.caption,
                color = JarnTheme.colors.textMuted,
                maxLines = 1,
            )
        }
    }
}

/**
 * Stacks the tab, the title band and a body box whose content starts 35dp down, below the 1dp
 * border plus the 34dp band.
 */
@Composable
internal fun LibraryCardFileCard(
    title: String,
    front: Boolean,
    tab: CardFileTab?,
    size: CardFileCardSize,
    dimFraction: () -> Float,
    liftFraction: () -> Float,
    modifier: Modifier,
    subtitle: String?,
    content: @Composable BoxScope.() -> Unit,
) {
    val colors = JarnTheme.colors
    val shape = JarnTheme.shapes.card
    val scrim = colors.scrim
    val shadowStart = colors.shadowStart
    val shadowEnd = colors.shadowEnd
    // The shadow shifts down by up to the corner radius plus 5dp, scaled by the lift fraction.
    val shadowOffset = JarnTheme.shapes.cardCorner + spacingSmall
    val borderWidth = 1.dp
    Box(
        modifier
            .size(size.x, size.y)
            .drawWithContent {
                // This is the outer draw step, so the scrim covers the shadow and the whole layer.
                // It covers only the card's bounds, so a tab drawn above the top edge is not
                // dimmed.
                drawContent()
                drawRect(scrim, alpha = dimFraction())
            }
            .drawWithContent {
                // The fractions are read inside draw lambdas, so state they read causes a redraw
                // rather than recomposition. A lift of 0 skips the shadow entirely.
                val lift = liftFraction()
                if (lift > 0f) {
                    drawRect(
                        brush = Brush.verticalGradient(listOf(shadowStart, shadowEnd)),
                        topLeft = Offset(0f, shadowOffset.toPx() * lift),
                        size = this.size,
                    )
                }
                // The content is drawn after the gradient, so the card body paints over the
                // shadow. Only the part pushed below the card's bottom stays visible.
                drawContent()
            }
            .graphicsLayer()
            .background(colors.surface, shape)
            .border(borderWidth, colors.outline, shape),
        contentAlignment = Alignment.TopStart
    ) {
        // The tab is emitted first, so the title band and body draw over it wherever they overlap.
        if (tab != null) {
            CardFileLetterTab(tab, size.x)
        }
        CardFileTitleHeader(title, front, size.x, subtitle)
        // The body rule is drawn at 45% of the outline alpha, 1dp below the band's own divider.
        val ruleColor = colors.outline.copy(alpha = 0.45f)
        Box(
            Modifier
                .fillMaxSize()
                .padding(top = borderWidth + 34.dp)
                .drawBehind {
                    drawLine(
                        color = ruleColor,
                        start = Offset.Zero,
                        end = Offset(size.width, 0f),
                        strokeWidth = 1.dp.toPx(),
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

/**
 * Meant for a card body box. The art slot and the text column are siblings in the same BoxScope,
 * and the text avoids the art only through its start inset.
 */
@Composable
fun BoxScope.LibraryCardFileDetails(
    size: CardFileCardSize,
    back: Boolean,
    tags: List<String>,
    description: String?,
    yearText: String?,
    aspectRatio: Float?,
    stars: Float? = null,
    artContent: @Composable BoxScope.() -> Unit,
) {
    val colors = JarnTheme.colors
    // These 35dp must match the body inset in LibraryCardFileCard.
    val bodyHeight = size.y - 34.dp - 1.dp
    // The art slot leaves 20dp of body height free, 10dp of it from the top offset below.
    val artMaxHeight = (bodyHeight.value - 20f).coerceAtLeast(0f)
    // The art slot leaves 168dp of card width free for margins and text.
    val artMaxWidth = (size.x.value - 48f - 120f).coerceAtLeast(0f)
    // Wide art keeps its ratio; anything else gets a portrait slot of the full height.
    val art = if (aspectRatio != null && !(aspectRatio <= 1f)) {
        // Wide art fills the height unless it is too wide. On a 400x200 card, maxH is 145 and maxW
        // is 232. At ratio 1.5 this gives a width of 217.5 and a height of 145, with the text
        // inset at 249.5.
        val width = min(artMaxHeight * aspectRatio, artMaxWidth)
        CardFileArtLayout(width, width / aspectRatio, width + 32f)
    } else {
        // On the same card, a portrait slot is min(107.7, 232) = 107.7 wide and the full 145 high.
        val width = min(0.74285716f * artMaxHeight, artMaxWidth)
        CardFileArtLayout(width, artMaxHeight, width + 32f)
    }
    Box(
        Modifier
            .offset(16.dp, 10.dp)
            .size(art.width.dp, art.height.dp),
        contentAlignment = Alignment.Center
    ) {
        // A null or non-positive ratio, or a zero-height slot, makes the art fill the whole slot.
        val ratio = aspectRatio?.takeIf { it > 0f }
        val artModifier = if (ratio == null || art.height <= 0f) {
            Modifier.fillMaxSize()
        } else {
            // Art narrower than the slot is fitted by height, and otherwise by width. Ratio 0.5 in
            // a 107.7x145 slot (0.743) gives a centred image 72.5 wide and 145 high.
            Modifier.aspectRatio(ratio, ratio < art.width / art.height)
        }
        Box(artModifier.clip(JarnTheme.shapes.small), contentAlignment = Alignment.TopStart) {
            artContent()
        }
    }
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = art.textInset.dp, top = 10.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
        horizontalAlignment = Alignment.Start
    ) {
        if (tags.isNotEmpty()) {
            CardFileChips(tags)
        }
        // The description is shown only on the front, and is hidden whenever back is true.
        val shownDescription = if (description == null || back) null else description
        if (shownDescription != null) {
            JarnText(
                text = shownDescription,
                style = JarnTheme.type.body,
                color = colors.textSecondary,
                maxLines = 2,
            )
        }
        if (stars != null || yearText != null) {
            CardFileFactLine(stars, yearText)
        }
    }
}
