/*
 * Composable pieces for a selectable card picker and an empty-state panel. JarnChoiceCard is the
 * core: it exposes the card to accessibility as a radio button and handles clicks, then stacks
 * caller content, a name and optional supporting text, with a badge over the content when
 * selected. JarnLookCard feeds it a JarnLookPreview, which draws a row of JarnSwatch circles for a
 * look's color scheme. All sizes, colors and type come from JarnTheme tokens read during
 * composition.
 */
package app.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ixtelor.theme.ColorScheme
import app.ixtelor.theme.JarnLook
import app.ixtelor.theme.JarnTheme
import brian.home.R
import app.editor.jarnClickable

/**
 * The modifier chain runs outermost first: semantics and click handling wrap the fixed width, so
 * the click area covers the whole card, padding included, and the surface background sits outside
 * the padding.
 */
@Composable
fun JarnChoiceCard(
    name: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    supporting: String? = null,
    supportingLines: Int = 2,
    nameLines: Int = 1,
    width: Dp = 156.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Remembered so the same source survives recomposition; jarnClickable uses it to track presses
    // on the card.
    val interactionSource = remember { MutableInteractionSource() }
    val shape = JarnTheme.radius.md
    // Resolved on every composition, so the text that accessibility services announce follows the
    // current selected value.
    val stateDescription = stringResource(
        if (selected) R.string.jarn_state_selected else R.string.jarn_state_not_selected
    )
    Column(
        modifier = modifier
            .semantics {
                this.selected = selected
                this.stateDescription = stateDescription
            }
            .jarnClickable(
                shape = shape,
                interactionSource = interactionSource,
                role = Role.RadioButton,
                onClick = onClick,
            )
            .width(width)
            .background(JarnTheme.colors.surface, shape)
            .padding(JarnTheme.space.sm),
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.sm),
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this Box whatever height the column has left once the name and
        // supporting text are placed.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // matchParentSize fills the Box without taking part in measuring it, so caller content
            // cannot push the name or supporting text off the card.
            Column(modifier = Modifier.matchParentSize(), horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top, content = content)
            // The badge comes after the content inside the Box, so it draws on top of it, inset at
            // the top-end corner.
            if (selected) {
                JarnChosenBadge(modifier = Modifier.align(Alignment.TopEnd).padding(JarnTheme.space.xs))
            }
        }

        JarnChoiceCardName(name, nameLines)

        // With null the supporting row is left out entirely, and the card keeps only the name
        // under the content.
        if (supporting != null) {
            JarnChoiceSupporting(supporting, supportingLines)
        }
    }
}

@Composable
fun JarnChoiceCardName(name: String, nameLines: Int) {
    JarnText(
        text = name,
        style = JarnTheme.type.labelStrong,
        color = JarnTheme.colors.textPrimary,
        maxLines = nameLines,
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
fun JarnChoiceSupporting(supporting: String, supportingLines: Int) {
    val base = JarnTheme.type.caption
    val color = JarnTheme.colors.textSecondary
    BasicText(
        text = supporting,
        style = base.copy(color = color, shadow = base.shadow ?: shadowLocal.current),
        overflow = TextOverflow.Ellipsis,
        maxLines = supportingLines,
        minLines = supportingLines, // keeps the same height however short the text is
    )
}

/**
 * A 24dp accent circle with a 2dp ring in the surface color, which sets the badge apart from the
 * content it overlaps.
 */
@Composable
fun JarnChosenBadge(modifier: Modifier) {
    val colors = JarnTheme.colors
    Box(
        modifier = modifier
            .size(24.dp)
            .background(colors.accent, CircleShape)
            .border(2.dp, colors.surface, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        JarnCheckGlyph(color = colors.onAccent)
    }
}

/**
 * Width is capped at 420dp and text is centered. The button appears only when both action and
 * onAction are non-null; either one alone shows nothing.
 */
@Composable
fun JarnEmptyState(title: String, body: String, modifier: Modifier = Modifier, action: String? = null, onAction: (() -> Unit)? = null) {
    val colors = JarnTheme.colors
    Column(
        modifier = modifier.widthIn(max = 420.dp).padding(JarnTheme.space.xl),
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.md),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        JarnText(title, maxLines = 2, color = colors.textPrimary, style = JarnTheme.type.title, textAlign = TextAlign.Center)

        JarnText(
            body,
            style = JarnTheme.type.body,
            color = colors.textSecondary,
            textAlign = TextAlign.Center
        )

        if (action != null && onAction != null) JarnButton(action, onClick = onAction)
    }
}

@Composable
fun JarnLookCard(look: JarnLook, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // With a null nameRes the raw lookId is shown as the name. The preview takes weight(1f), so it
    // fills the content column.
    JarnChoiceCard(
        name = look.nameRes?.let { stringResource(it) } ?: look.lookId,
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        content = { JarnLookPreview(look.colors, Modifier.weight(1f)) }
    )
}

@Composable
fun JarnLookPreview(colors: ColorScheme, modifier: Modifier) {
    val r = JarnTheme.radius.sm
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(r)
            .background(colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        JarnLookSwatches(colors, Modifier.align(Alignment.BottomStart))
    }
}

@Composable
fun JarnLookSwatches(colors: ColorScheme, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(JarnTheme.space.sm),
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.xs),
        verticalAlignment = Alignment.Top
    ) {
        // Four swatches in a fixed order. Each gets the scheme's outline color as its border, so a
        // swatch close to the background color stays visible.
        listOf(colors.surface, colors.surfaceVariant, colors.textPrimary, colors.accent).forEach { color ->
            JarnSwatch(color, colors.outline)
        }
    }
}

@Composable
fun JarnSwatch(color: Color, border: Color) {
    // A 16dp filled circle with a 1dp border.
    Box(
        modifier = Modifier
            .size(16.dp)
            .background(color, CircleShape)
            .border(1.dp, border, CircleShape)
    )
}
