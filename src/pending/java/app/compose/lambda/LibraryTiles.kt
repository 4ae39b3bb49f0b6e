/*
 * Builds the library's clickable cover tiles and the caption that sits over them. Both the game
 * tile and the system tile delegate to tileFrame. tileFrame builds one modifier chain: an optional
 * fixed width, the aspect ratio, semantics, click handling, clipping to the shape and an optional
 * surface fill. It then draws the tile's content with an optional trailing layer on top. The
 * caption, a separate composable, stacks a gradient strip above a shaded panel that holds the
 * title and an optional message.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.constrainWidth

import app.ixtelor.theme.JarnTheme

import app.compose.lambda.CanvasText
import app.editor.SystemTileContent

import app.state.createEventChannel

import app.refresh.indicator.BorderStyle
import app.refresh.indicator.clickable

/**
 * A tappable library tile for a game, framed by [tileFrame] with the look's tile shape (or the
 * theme's small radius shape when the look has none).
 */
@Composable
fun JarnGameTile(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier,
    widthFraction: Float = 0.8f,
    fixedSize: Float? = null,
    floatBorder: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {

    kotlin.run {
        // When the look defines no tile shape, the theme's small-radius shape is used, so the
        // frame always gets a non-null shape.
        val shape = JarnTheme.look.tileShape
            ?: (JarnTheme.radius.smShape)
        // The caller's floatBorder only chooses the border style here; tileFrame's own floatBorder
        // is passed as false, so game tiles get no surface background.
        tileFrame(
            shape = shape,
            widthFraction = widthFraction,
            isSystem = false,
            fixedSize = fixedSize,
            borderStyle = if (floatBorder) BorderStyle.FloatBorder else BorderStyle.Float,
            floatBorder = false,
            contentDescription = title,
            onClick = onClick,
            modifier = modifier,
            content = content
        )
    }
}

/** The card chrome shared by game tiles and the system tile: a box of the given aspect ratio,
 *  optionally held to a fixed width, clickable and clipped to [shape], with an optional themed
 *  background, `content` inside and an optional `trailing` slot drawn over it. */
@Composable
fun tileFrame(
    shape: Shape,
    widthFraction: Float,
    isSystem: Boolean,
    fixedSize: Float? = null,
    borderStyle: BorderStyle,
    floatBorder: Boolean = true,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
    trailing: @Composable BoxScope.() -> Unit = {}
) {
    // remember keeps the same channel across recompositions, so click handling keeps its
    // interaction state between frames.
    val interactionSource = remember { createEventChannel() }
    var sizedModifier = modifier
    // A null, zero or negative fixedSize skips the fixed-width step. For example, 120.7f truncates
    // to 120 px, which is then clamped to the incoming minimum and maximum width.
    if (fixedSize != null && !(fixedSize <= 0f)) {
        // Holds the tile to a fixed width in pixels.
        sizedModifier = sizedModifier.layout { measurable, constraints ->
            val width = constraints.constrainWidth(fixedSize.toInt())
            // Setting minWidth and maxWidth to the same value forces the child to that width,
            // while the height constraints pass through unchanged.
            val placeable = measurable.measure(constraints.copy(minWidth = width, maxWidth = width))
            layout(placeable.width, placeable.height) { placeable.place(0, 0) }
        }
    }
    // The ratio is width over height, and the width is resolved first. For example, 120 px at the
    // default 0.8 gives a tile 150 px tall.
    sizedModifier = sizedModifier.aspectRatio(widthFraction, false)
    val resolvedModifier = sizedModifier
        .semantics {
            // With a null description, such as the system tile passes, the semantics block sets
            // nothing.
            if (contentDescription != null) {
                this.contentDescription = contentDescription
            }
        }
        .clickable(
            shape = shape,
            interactionSource = interactionSource,
            onClick = onClick,
            borderStyle = borderStyle
        )
        .clip(shape)
        .then(
            if (floatBorder) {
                // This fill comes after the clip in the chain, so it covers only the clipped
                // shape.
                Modifier.background(JarnTheme.colors.surface)
            } else {
                Modifier
            }
        )
    Box(modifier = resolvedModifier) {
        // Later Box children draw on top, so trailing renders over the tile content.
        TileContent(isSystem, content)

        trailing()
    }
}

/** The "System" tile, captioned with its title and optional subtitle. */
@Composable
fun JarnSystemTile(
    title: String,
    subtitle: String?,
    onClick: () -> Unit,
    modifier: Modifier,
    floatBorder: Boolean = false,
    widthFraction: Float = 1.3877552f,
    content: @Composable BoxScope.() -> Unit
) {
    var itemModifier = modifier
    kotlin.run {
        // The system tile uses the theme's tile shape and never a fixed width. It leaves
        // tileFrame's floatBorder at its default of true, so it gets the surface fill. Its title
        // and subtitle are drawn in the trailing slot, over the content.
        tileFrame(
            shape = JarnTheme.tileShape,
            widthFraction = widthFraction,
            isSystem = true,
            fixedSize = null,
            borderStyle = if (floatBorder) BorderStyle.FloatBorder else BorderStyle.Float,
            contentDescription = null,
            onClick = onClick,
            modifier = itemModifier,
            content = content,
            trailing = {
                SystemTileContent(
                    title = title,
                    subtitle = subtitle
                )
            }
        )
    }
}


/** Caption: a softly fading wash protecting light text over the cover. */
@Composable
fun JarnTileCaption(
    title: String,
    message: String?,
    modifier: Modifier
) {
    val space = JarnTheme.space
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This strip fades from transparent to the panel's own shade, so the solid panel below has
        // no hard top edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(space.md)
                .background(Brush.verticalGradient(listOf(Color.Transparent, shadeColor)))
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = shadeColor)
                .padding(start = space.md, end = space.md, bottom = space.sm),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title and the message are each held to a single line.
            CanvasText(
                title,
                style = JarnTheme.type.tileTitle,
                color = whiteColor,
                maxLines = 1
            )
            // When there is no message, the inner column ends after the title.
            if (message == null) return@Column

            CanvasText(
                message,
                style = JarnTheme.type.tileSubtitle,
                color = captionColor,
                maxLines = 1
            )
        }
    }
}

/**
 * A near-black color at 82% alpha ends the gradient and fills the panel behind the light text.
 */
private val shadeColor = Color(0xFF080706).copy(alpha = 0.82f)
private val whiteColor = Color.White
private val captionColor = Color(0xFFE5DED8)
