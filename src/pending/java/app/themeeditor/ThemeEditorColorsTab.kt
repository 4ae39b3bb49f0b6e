/*
 * Builds the colors tab of the theme editor with Compose. A toggle sets whether the theme follows
 * the current look. Turning it off copies the colors the look is showing into the spec. While the
 * toggle is off, the tab shows three things: a readability warning when the colors yield no
 * scheme, one row per named color, and an HSL picker for the chosen color. Every edit is passed to
 * update as a function that maps the current editor state to a new one.
 */
package app.themeeditor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.colorpicker.JarnHslPicker
import app.editor.JarnText
import app.editor.choiceRow
import app.ixtelor.theme.JarnTheme
import app.theme5.ThemeColor
import app.theme5.ThemeColors

import config.toColorScheme

import brian.home.R

/**
 * Draws a 24dp circle filled with the given ARGB color and outlined in the theme's border color.
 */
@Composable
fun ColorSwatch(color: Int) {
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(Color(color), CircleShape)
            .border(1.dp, JarnTheme.colors.border, CircleShape),
    )
}

/**
 * Shows a swatch beside a selectable row. The row's label comes from the item's string resource,
 * and its subtitle is the color as a hex string.
 */
@Composable
fun NamedColorRow(
    item: ListItemState,
    argb: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        ColorSwatch(argb)
        choiceRow(
            label = stringResource(item.labelRes),
            subtitle = ThemeColor(argb).toHexString(),
            onClick = onClick,
            selected = selected,
            modifier = Modifier.fillMaxWidth(1f),
        )
    }
}

/**
 * Shows an error-colored notice and an action row. Clicking the row replaces the spec with the
 * result of fixReadability on it.
 */
@Composable
fun ReadabilityWarning() {
    JarnText(
        text = stringResource(R.string.calvivio_editor_hard_to_read),
        style = JarnTheme.type.body,
        color = JarnTheme.colors.error,
    )
    inspectActionRow(
        label = stringResource(R.string.calvivio_editor_fix),
        value = stringResource(R.string.calvivio_editor_fix_hint),
        onClick = { update { anchor -> anchor.copy(spec = fixReadability(anchor.spec)) } },
    )
}

@Composable
fun ThemeEditorColorsTab(state: ThemeEditorState2) {
    val spec = state.spec
    val followLook = spec.meta.followLook

    // Snapshot of the colors the current look is using.
    val themeColors = JarnTheme.colors
    val currentColors = ThemeColors(
        themeColors.background.toArgb(),
        themeColors.surface.toArgb(),
        themeColors.surfaceVariant.toArgb(),
        themeColors.textPrimary.toArgb(),
        themeColors.textSecondary.toArgb(),
        themeColors.accent.toArgb(),
        themeColors.onAccent.toArgb(),
        themeColors.error.toArgb(),
        themeColors.success.toArgb(),
        ThemeColor(themeColors.border.toArgb()),
    )
    inspectToggleRow(
        labelRes = R.string.calvivio_editor_follow_look,
        checked = followLook,
        subtitle = stringResource(R.string.calvivio_editor_follow_look_hint),
        onCheckedChange = { follow ->
                update { anchor ->
                    val updated = anchor.copy(
                        spec = anchor.spec.copy(
                            meta = anchor.spec.meta.copy(followLook = follow),
                        ),
                    )
                    // Turning the toggle on changes only the flag. Turning it off also writes the
                    // snapshot from this composition into the spec, so editing starts from the
                    // colors currently on screen.
                    if (follow) updated else updated.withColors(currentColors)
                }
            },
    )
    // While following the look, nothing below is shown, so none of the colors can be edited by
    // hand.
    if (followLook) {
        return
    }

    val colors = spec.tokens.colors
    // Colors that fail the readability check get a warning with a quick fix.
    if (toColorScheme(colors) == null) {
        ReadabilityWarning()
    }

    // The selection is local to this composable and starts at Accent. It resets to Accent whenever
    // the tab leaves composition.
    var selected by remember { mutableStateOf(ListItemState.Accent) }
    ListItemState.entries.forEach { item ->
        NamedColorRow(
            item = item,
            argb = getComponent(colors, item),
            selected = item == selected,
            onClick = { selected = item },
        )
    }
    // Each picker change writes the new value into the selected slot of the colors read at
    // composition, then stores the whole set with withColors.
    JarnHslPicker(
        color = getComponent(colors, selected),
        onColorChange = {
                update { anchor ->
                    anchor.withColors(setComponent(colors, selected, it))
                }
            },
    )
}

/** Returns a copy of this state whose theme spec uses [colors]. */
fun ThemeEditorState2.withColors(colors: ThemeColors): ThemeEditorState2 =
    copy(spec = spec.copy(tokens = spec.tokens.copy(colors = colors)))
