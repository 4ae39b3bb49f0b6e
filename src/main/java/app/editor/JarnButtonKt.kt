/*
 * Builds themed clickable controls for Compose: a text button with an optional leading icon or
 * spinner, and a square icon-only button. JarnButton maps its style to a container and content
 * color pair, then chains a focus ring, click handling, loading semantics, disabled alpha, minimum
 * height, background and padding onto the caller's modifier. It lays out the leading slot and a
 * single-line label in a centered row. JarnButtonLeading picks a spinner over an icon, and both
 * buttons draw icons through JarnIcon.
 */
@file:JvmName("JarnButtonKt")

package app.editor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.editor.jarnClickable
import app.editor.jarnFocusClickable
import app.editor.jarnFocusRing
import brian.home.R
import app.ixtelor.theme.JarnTheme
import tokens.jarnColors
import tokens.jarnShapes
import tokens.jarnSpacing

/**
 * Themed button in one of three [ButtonStyle]s.
 *
 * While [loading] the leading slot shows a spinner and clicks are disabled;
 * when not [enabled] the button is drawn at alpha 0.38.
 * [icon] is an optional leading icon.
 */
@Composable
fun JarnButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Primary,
    enabled: Boolean = true,
    loading: Boolean = false,
    focusable: Boolean = false,
    icon: Painter? = null,
) {
    // One source is passed to both jarnFocusRing and jarnClickable, so the ring reacts to the same
    // focus and press events as the click handler. It is remembered so it survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    val shape = jarnShapes().medium

    val themeColors = JarnTheme.colors

    // Each style pairs a theme container color with its matching on-color. Color.value is kept as
    // a Long bit pattern and restored with toULong when drawing. For example, Danger uses danger
    // as the background and onDanger for the spinner, icon and label.
    val colors = when (style) {
        ButtonStyle.Primary -> ButtonColors(themeColors.primary.value.toLong(), themeColors.onPrimary.value.toLong())
        ButtonStyle.Secondary -> ButtonColors(themeColors.secondary.value.toLong(), themeColors.onSecondary.value.toLong())
        ButtonStyle.Tertiary -> ButtonColors(themeColors.tertiary.value.toLong(), themeColors.onTertiary.value.toLong())
        ButtonStyle.Danger -> ButtonColors(themeColors.danger.value.toLong(), themeColors.onDanger.value.toLong())
    }

    // Read here because stringResource is composable and cannot be called inside the semantics
    // lambda below.
    val loadingText = stringResource(R.string.jarn_state_loading)

    // Clicks and the ring are off whenever the button is disabled or loading. Focusable is true
    // when the caller asks for it or when an enabled button is loading. For example, enabled=true,
    // loading=true and focusable=false still gives true.
    val clickable = modifier
        .jarnFocusRing(
            shape = shape,
            interactionSource = interactionSource,
            enabled = enabled && !loading,
        )
        .jarnClickable(
            interactionSource = interactionSource,
            onClick = onClick,
            enabled = enabled && !loading,
            // Stays focusable while loading so D-pad focus is not lost
            focusable = focusable || enabled && loading,
        )

    // A state description is set only while loading; otherwise none is added.
    val loadingSemanticsModifier = clickable.semantics {
        if (loading) {
            stateDescription = loadingText
        }
    }

    // Alpha comes before background and padding, so the container fades along with the content
    // when disabled. heightIn keeps the button at least 48dp tall.
    val decoratedModifier = (if (!enabled) loadingSemanticsModifier.alpha(0.38f) else loadingSemanticsModifier)
        .heightIn(min = 48.dp)
        .background(Color(colors.container.toULong()), shape)
        .padding(horizontal = jarnSpacing().medium, vertical = jarnSpacing().small)

    Row(
        modifier = decoratedModifier,
        horizontalArrangement = Arrangement.spacedBy(jarnSpacing().small, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        JarnButtonLeading(loading, icon, Color(colors.content.toULong()))
        // Only Primary gets labelLarge; every other style uses labelMedium.
        val textStyle: TextStyle = if (style == ButtonStyle.Primary) {
            JarnTheme.type.labelLarge
        } else {
            JarnTheme.type.labelMedium
        }
        JarnText(
            text,
            textStyle,
            Color(colors.content.toULong()),
            maxLines = 1,
        )
    }
}

/**
 * Leading slot of [JarnButton].
 * - loading → spinner of [color]
 * - icon provided → [JarnIcon] tinted with [color]
 * - otherwise → nothing
 */
@Composable
fun JarnButtonLeading(
    loading: Boolean,
    icon: Painter?,
    color: Color,
) {
    // Loading wins over an icon, so a supplied icon is hidden while the spinner shows.
    if (loading) {
        JarnSpinner(color)
    } else if (icon != null) {
        JarnIcon(icon, color)
    }
}

/**
 * 20dp icon tinted with [tint].
 */
@Composable
fun JarnIcon(
    icon: Painter,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    // With a null contentDescription the image adds no label of its own; JarnIconButton sets its
    // description through semantics instead.
    Image(
        painter = icon,
        contentDescription = null,
        modifier = modifier.size(20.dp),
        colorFilter = ColorFilter.tint(tint),
    )
}

/**
 * 48dp icon button with [contentDescription] for accessibility.
 */
@Composable
fun JarnIconButton(
    icon: Painter,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val interactionSource = remember { MutableInteractionSource() }

    val shape = jarnShapes().medium

    // Unlike JarnButton, this passes no enabled or loading flag.
    val clickable = modifier.jarnFocusClickable(
        shape = shape,
        interactionSource = interactionSource,
        onClick = onClick,
    )

    val decorated = clickable
        .semantics { this.contentDescription = contentDescription }
        .size(48.dp)
        .background(jarnColors().secondary, shape)

    Box(
        modifier = decorated,
        contentAlignment = Alignment.Center,
    ) {
        JarnIcon(
            icon = icon,
            tint = jarnColors().onSecondary,
        )
    }
}
