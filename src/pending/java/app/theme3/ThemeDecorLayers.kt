/*
 * Draws the separate layers of a theme screen in Compose: dates, filled or outlined panels with
 * optional edge fades, pictures with fallback paths, ratings and text. Layers that read data
 * resolve it through ThemeFieldParser against a ThemeSource and draw nothing when that returns
 * null. Dates and text both go through themePlatedText, which picks a backed plate or a bare slot
 * by whether a slot color is set. Both wrappers read LocalThemeStack to take either the full width
 * or the whole available size.
 */
@file:JvmName("ThemeDecorLayers")

package app.theme3

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.bridge.IndexState
import brian.home.R
import app.ixtelor.theme.JarnTheme
import app.library5.buildImageRequest
import app.library5.LibraryFreshImage
import app.library5.NowGameFacts
import app.theme5.Alignment2
import app.theme5.ArtFit
import app.theme5.Corner
import app.theme5.DateItem
import app.theme5.Rating
import app.theme5.Text
import app.theme5.DateFormat2 as ThemeDateFormat
import app.theme5.ThemeEdge
import app.theme5.ThemePanel

/**
 * Stroke width used when a panel is outlined instead of filled.
 */
internal val borderWidth = 1.dp

@Composable
internal fun themeDateLayer(item: DateItem, source: ThemeSource) {
    // An unparseable date ends the layer here, so nothing is composed for it.
    val date = ThemeFieldParser.parseThemeDate(item.field, source) ?: return
    val epochMs = date.epochMs
    // Without epoch milliseconds only the year is known, so every format falls back to the year.
    val text = if (epochMs == null) {
        date.year.toString()
    } else {
        when (item.format) {
            ThemeDateFormat.Year -> date.year.toString()
            ThemeDateFormat.Short -> NowGameFacts.nowDateText(epochMs)
            // Keyed on epochMs, so the span is measured against the clock when first computed and
            // is not refreshed while the same date stays on screen; DAY_IN_MILLIS keeps the
            // wording at day granularity or coarser.
            ThemeDateFormat.Relative -> remember(epochMs) {
                DateUtils.getRelativeTimeSpanString(
                    epochMs,
                    System.currentTimeMillis(),
                    DateUtils.DAY_IN_MILLIS
                ).toString()
            }
        }
    }
    themePlatedText(item.id, text, IndexState(item.style, item.color, item.slotColor), item.align, item.verticalAlign, 1)
}

@Composable
internal fun themePanelLayer(panel: ThemePanel) {
    val shape = panel.corner.shape
    val base = JarnTheme.colors[panel.color]
    val fade = panel.fade
    // Stays null when the panel has no fade, and the solid base color is used below instead.
    val brush = fade?.let {
        val direction = LocalLayoutDirection.current
        // Start and End swap sides outside left-to-right layouts
        val edge = if (direction != LayoutDirection.Ltr) {
            when (it.edge) {
                ThemeEdge.Start -> ThemeEdge.End
                ThemeEdge.End -> ThemeEdge.Start
                else -> it.edge
            }
        } else {
            it.edge
        }
        // A non-finite length falls back to 0.25, otherwise it is clamped to 0..1; for example,
        // length 0.4 on the Bottom edge gives stops 0 base, 0.6 base, 1 clear, so the lowest 40%
        // fades out.
        val ratio = it.length.takeIf(Float::isFinite)?.coerceIn(0f, 1f) ?: 0.25f
        // Same color with zero alpha, so the gradient fades only opacity and does not pass through
        // another hue.
        val clear = base.copy(alpha = 0f)
        val stops = when (edge) {
            ThemeEdge.Top -> arrayOf(0f to clear, ratio to base, 1f to base)
            ThemeEdge.Bottom -> arrayOf(0f to base, 1f - ratio to base, 1f to clear)
            // Start mirrors Top, and End mirrors Bottom, along the horizontal axis; the horizontal
            // gradient runs left to right regardless of layout direction, which is why the edge
            // was swapped above.
            ThemeEdge.Start -> arrayOf(0f to clear, ratio to base, 1f to base)
            ThemeEdge.End -> arrayOf(0f to base, 1f - ratio to base, 1f to clear)
        }
        when (edge) {
            ThemeEdge.Top, ThemeEdge.Bottom -> Brush.verticalGradient(*stops)
            ThemeEdge.Start, ThemeEdge.End -> Brush.horizontalGradient(*stops)
        }
    }
    // Outlined panels stroke the border with the brush or color; other panels fill their shape
    // with it.
    Box(
        Modifier
            .fillMaxSize()
            .then(
                if (panel.outlined) Modifier.border(
                    borderWidth,
                    brush ?: SolidColor(base),
                    shape
                ) else Modifier.background(brush ?: SolidColor(base), shape)
            )
    )
}

@Composable
internal fun themePictureLayer(
    items: List<String>,
    fit: ArtFit,
    corner: Corner,
    size: ThemePxSize?,
    brush: Brush? = null
) {
    // Index resets to the first path whenever the list changes; each load error advances it, and
    // once it runs past the end getOrNull returns null and the layer draws nothing.
    var index by remember(items) { mutableIntStateOf(0) }
    val path = items.getOrNull(index) ?: return
    val model = run {
        val context = LocalContext.current
        // The request is rebuilt only when the context, path or target size changes; a null size
        // leaves the size unset on the request.
        remember(context, path, size) {
            buildImageRequest(context, path).apply {
                size?.let { size(it.width, it.height) }
            }.build()
        }
    }
    val mask = Modifier
            .fillMaxSize()
            .clip(corner.shape)
            .then(
                brush?.let { imageBrush ->
                    Modifier
                        .graphicsLayer {
                            // Offscreen compositing confines the DstIn blend below to this image's
                            // own pixels instead of whatever was already drawn beneath it.
                            compositingStrategy = CompositingStrategy.Offscreen
                        }
                        .drawWithContent {
                            drawContent()
                            // DstIn keeps the image only where the brush is opaque, so the brush's
                            // alpha becomes the image's alpha mask.
                            drawRect(brush = imageBrush, blendMode = BlendMode.DstIn)
                        }
                } ?: Modifier
            )
    LibraryFreshImage(
        name = path,
        model = model,
        modifier = mask,
        contentScale = fit.contentScale,
        onError = { index += 1 }
    )
}

@Composable
internal fun themePlatedText(
    id: String,
    text: String,
    textStyle: IndexState,
    align: Alignment2,
    verticalAlign: Alignment2,
    maxLines: Int
) {
    val content = @Composable {
        // The semantics description joins the id and the text with a space, e.g. id "title" and
        // text "Doom" give "title Doom".
        IdxText(
            text = text,
            modifier = Modifier.semantics { contentDescription = "$id $text" },
            textIn = textStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        )
    }
    // Without a slot color the text sits on a padded panel plate; with one it is placed bare in
    // its slot.
    when (textStyle.slotColor) {
        null -> themeReadablePlate(align, verticalAlign, content)
        else -> themeSlotText(align, verticalAlign, content)
    }
}

@Composable
internal fun themeRatingLayer(rating: Rating, source: ThemeSource) {
    // The value comes only from the source; the Rating item supplies just the test tag and the
    // star color.
    val value = ThemeFieldParser.parseRating(source) ?: return
    themeReadablePlate(align = Alignment2.Start) {
        RatingStars(
            value = value,
            modifier = Modifier.testTag("theme-rating-${rating.id}"),
            color = rating.color
        )
    }
}

@Composable
internal fun themeReadablePlate(
    align: Alignment2,
    verticalAlign: Alignment2 = Alignment2.Center,
    content: @Composable () -> Unit
) {
    val stack = LocalThemeStack.current
    // In a stack each layer takes the full width and only its own height; otherwise it fills the
    // whole area and is positioned by the biases.
    val outer = when {
        stack -> Modifier.fillMaxWidth()
        else -> Modifier.fillMaxSize()
    }
    Box(
        modifier = outer,
        contentAlignment = BiasAlignment(align.bias, verticalAlign.bias)
    ) {
        // Background is applied before padding, so the panel color extends around the content by
        // the group and item spacing.
        Box(
            modifier = Modifier
                .background(
                    JarnTheme.colors.panel,
                    JarnTheme.radius.panel,
                )
                .padding(
                    horizontal = JarnTheme.space.group,
                    vertical = JarnTheme.space.item
                ),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

@Composable
internal fun themeSlotText(
    align: Alignment2,
    verticalAlign: Alignment2,
    content: @Composable () -> Unit
) {
    val stack = LocalThemeStack.current
    Box(
        modifier = if (stack) Modifier.fillMaxWidth() else Modifier.fillMaxSize(),
        contentAlignment = BiasAlignment(align.bias, verticalAlign.bias)
    ) {
        Box(
            modifier = Modifier.wrapContentHeight(
                align = BiasAlignment.Vertical(verticalAlign.bias),
                unbounded = true
            ),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

@Composable
internal fun themeTextLayer(text: Text, source: ThemeSource) {
    // A field that cannot be resolved ends the layer here with nothing drawn.
    val value = ThemeFieldParser.resolveFieldValue(text.content, source) ?: return
    themePlatedText(
        id = text.id,
        text = value.asString(),
        textStyle = IndexState(text.style, text.color, text.slotColor),
        align = text.align,
        verticalAlign = text.verticalAlign,
        maxLines = text.maxLines
    )
}

/**
 * Composable because pluralStringResource reads resources from composition; count is passed twice,
 * once to choose the plural form and once as the format argument.
 */
@Composable
internal fun ThemeTextNode.asString(): String = when (this) {
    is ThemeTextNode.PlainText -> text
    is ThemeTextNode.GameCount -> pluralStringResource(R.plurals.calvivio_library_game_count, count, count)
    is ThemeTextNode.FavoriteCount -> pluralStringResource(R.plurals.calvivio_theme_favorite_count, count, count)
    is ThemeTextNode.PlayCount -> pluralStringResource(R.plurals.calvivio_resume_plays, count, count)
    is ThemeTextNode.Playtime -> NowGameFacts.nowPlaytimeText(minutes)
}
