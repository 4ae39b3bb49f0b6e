@file:JvmName("StacksPartsKt")
package app.library5

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.Text
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.MotionToken
import ui.Colors
import ui.CoverShape
import ui.Space

/**
 * The title and second line set beneath a stack's cover card. Scale-aware: the position and width
 * are derived from [dims], so the caption follows the card as it scales.
 */
@Composable
public fun <T> StackCard(
  item: T,
  data: LibraryData<T>,
  dims: HeldArtDimens,
) {
  val centerX = dims.centerX
  val density = dims.density
  val scale = dims.scale
  val colors = Colors
  // The cover card is 196 x 280 design units, centered on [HeldArtDimens.centerX].
  val left = centerX * scale
  // Half the scaled card width. At scale 1.5 this is 196 * 1.5 / 2 = 147 px, so the caption starts
  // 147 px left of the card's center.
  val halfCard = 196f * scale / 2
  // The card's bottom edge in dp: its scaled height plus the top and vertical offsets in px, then
  // divided by density.
  val cardBottom = ((280f * scale + (dims.topPx + dims.offsetYPx)) / density).dp
  // The caption spans from the card's left edge to the right edge of [HeldArtDimens.widthPx]. The
  // width is held at zero when the card's left edge lies past that edge.
  Column(
    modifier =
      Modifier.offset(((left - halfCard) / density).dp, dims.scaleDp(14f) + cardBottom)
        .width(maxOf(((dims.widthPx - left + halfCard) / density).dp, 0.dp))
        .padding(end = Space.gutter),
    verticalArrangement = Arrangement.spacedBy(Space.tight),
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = data.primaryText(item),
      style = JarnTheme.DefaultTypography.title,
      color = colors.textPrimary,
      maxLines = 1,
    )
    // The second line is left out entirely when there is no secondary text.
    data.secondaryText(item)?.let { s ->
      Text(
        text = s,
        style = JarnTheme.DefaultTypography.body,
        color = colors.textSecondary,
        maxLines = 1,
      )
    }
  }
}

/** A shade laid over a stack's cover, clipped to the cover's shape; its strength is read from [shade]. */
@Composable
public fun BoxScope.StacksCoverShade(shade: () -> Float) {
  Box(
    modifier =
      Modifier.matchParentSize()
        .clip(CoverShape)
        .drawBehind { drawRect(Color.Black, alpha = shade()) }
  )
}

/**
 * A text style at [intendedPt] scaled by [dims], never smaller than [min]. The line height follows
 * the font size.
 */
@Composable
public fun unitStyle(base: TextStyle, dims: HeldArtDimens, intendedPt: Float, min: Float = 0f): TextStyle {
  val density = LocalDensity.current
  // Dp.toSp divides by the font scale, so the scaled size ignores the user's font setting. [min]
  // is then a floor in sp, and the default of zero sets no floor.
  val idealPt = with(density) { dims.scaleDp(intendedPt).toSp() }.value
  val size = idealPt.coerceAtLeast(min).sp
  return base.copy(fontSize = size, lineHeight = size)
}

/** The tab stub a stack shows above the band, with its label. */
@Composable
public fun tab(mark: StacksTabMark, lift: () -> Float, dims: HeldArtDimens, width: Float) {
  val on = mark.selected
  val colors = JarnTheme.colors
  val corner = 6.dp
  Box(
    modifier =
      Modifier.size(dims.scaleDp(width), 16.dp)
        .graphicsLayer { translationY = dims.scaleDp(lift()).toPx() }
        .background(
          if (on) colors.accent else colors.surfaceVariant,
          RoundedCornerShape(topStart = corner, topEnd = corner),
        ),
    contentAlignment = Alignment.Center,
  ) {
    Text(
      text = mark.label,
      style = JarnTheme.DefaultTypography.captionStrong,
      color = if (on) colors.onAccent else colors.textSecondary,
      maxLines = 1,
    )
  }
}

/**
 * One stack's spine: an animated body color, either the holder's band strip or a plain band on top,
 * the title below it and an optional label at the bottom.
 */
@Composable
public fun spine(
  title: String,
  subtitle: String?,
  colors: StacksSpineColors,
  lift: () -> Float,
  dims: HeldArtDimens,
  holder: JarnHolder?,
  itemSize: StacksItemSize,
) {
  val shape = RoundedCornerShape(dims.scaleDp(6f))
  val target = colors.body
  val bgColor =
    animateColorAsState(
      target,
      MotionToken.toAnimationSpec(JarnTheme.motion.hoverSpring),
      label = "spineBody",
    )
  val body =
    Modifier.size(dims.scaleDp(itemSize.width), dims.scaleDp(itemSize.height))
      .graphicsLayer { translationY = lift() }
      .clip(shape)
      .background(bgColor.value)
  val overlay =
    if (holder != null) {
      val entry = holder.entry
      Modifier.drawWithContent {
        // The content is drawn into one layer with [entry.dur] as its alpha, so it fades as a
        // whole. The restore after drawContent is what composites that layer.
        drawContext.canvas.saveLayer(size.toRect(), Paint().apply { alpha = entry.dur })
        drawContent()
        drawContext.canvas.restore()
      }
    } else {
      // Without a holder the body gets a light-to-dark edge gradient and a thin outline.
      Modifier.background(
          Brush.horizontalGradient(
            0f to Color.White.copy(alpha = 0.1f),
            0.35f to Color.Transparent,
            1f to Color.Black.copy(alpha = 0.28f),
          )
        )
        .border(1.dp, JarnTheme.colors.outline.copy(alpha = 0.7f), shape)
    }
  Box(
    modifier = body.then(overlay),
    contentAlignment = Alignment.TopStart,
  ) {
    val top: Dp
    if (holder != null) {
      val dur = holder.entry.dur
      // The strip height is 40/280 of the item height, at least 28, times dur. A height of 280
      // gives 40; a height of 140 gives 20, which is raised to 28.
      val restH = itemSize.height * 40f / 280f
      val stripHeight = restH.coerceAtLeast(28f) * dur
      StacksCaseBandStrip(holder, stripHeight)
      // stripHeight goes to dp unscaled, while the 8 gap below it is scaled.
      top = dims.scaleDp(8f) + stripHeight.dp
    } else {
      Box(modifier = Modifier.fillMaxWidth().height(dims.scaleDp(26f)).background(colors.band))
      // This is the 26 band plus an 8 gap.
      top = dims.scaleDp(34f)
    }
    // While the holder does not show the spine's own title, its entry's title is shown instead.
    val entry = holder?.entry
    val showsOwnTitle = holder?.showsOwnTitle ?: true
    val shownTitle = if (entry != null && !showsOwnTitle) entry.title else title
    spineTitle(
      title = shownTitle,
      dims = dims,
      topPadding = top,
      color = colors.text,
    )
    if (subtitle != null) {
      spineLabel(
        text = subtitle,
        dims = dims,
      )
    }
  }
}

/** The spine's title, set at the bottom of the space between [topPadding] and the label. */
@Composable
public fun BoxScope.spineTitle(title: String, dims: HeldArtDimens, topPadding: Dp, color: Color) {
  Box(
    modifier = Modifier.matchParentSize().padding(top = topPadding, bottom = dims.scaleDp(30f)),
    contentAlignment = Alignment.BottomCenter,
  ) {
    Text(
      text = title,
      style = unitStyle(JarnTheme.DefaultTypography.title, dims, 15f, 12f),
      color = color,
      modifier =
        Modifier.layout { measurable, constraints ->
          // Measured at its own width and centered on the spine.
          val placeable = measurable.measure(constraints.copy(minWidth = 0, maxWidth = Constraints.Infinity))
          layout(constraints.maxWidth, placeable.height) {
            placeable.place((constraints.maxWidth - placeable.width) / 2, 0)
          }
        },
      maxLines = 1,
    )
  }
}

/** One centered label on a tinted pill at the bottom of the spine. */
@Composable
public fun BoxScope.spineLabel(
  text: String,
  dims: HeldArtDimens,
) {
  val style = unitStyle(JarnTheme.DefaultTypography.captionStrong, dims, 8f)
  val color = JarnTheme.colors.textSecondary
  Text(
    text = text,
    style = style,
    color = color,
    modifier =
      Modifier.align(Alignment.BottomCenter)
        .padding(start = dims.scaleDp(3f), end = dims.scaleDp(3f), bottom = dims.scaleDp(6f))
        .fillMaxWidth()
        .height(dims.scaleDp(16f))
        .background(
          JarnTheme.colors.surface.copy(alpha = 0.7f),
          RoundedCornerShape(dims.scaleDp(4f)),
        ),
    maxLines = 1,
    textAlign = TextAlign.Center,
  )
}
