package app.library5

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.colors.ColorConfig
import app.editor.JarnCheckGlyph
import app.editor.JarnText
import app.editor.choiceRow
import app.launcher.JarnHelpers
import app.launcher.LauncherUtils
import app.refresh.indicator.shapedClickable
import app.ixtelor.theme.JarnTheme
import brian.home.R

/** Size of the color dot in the default-color row. */
val BOX_SWATCH_SIZE = 24.dp

/** Number of swatches in each row of the preset grid. */
private const val BOX_SWATCHES_PER_ROW = 5

/** A colored swatch dot used by the default-color row. */
@Composable
fun BoxColorDot(color: Color) {
    Box(
        modifier = Modifier
            .size(BOX_SWATCH_SIZE)
            .background(color, CircleShape)
            .border(1.dp, JarnTheme.colors.outline, CircleShape),
    )
}

/** Full-width stacks-box radio row with a string-resource label ([choiceRow]). */
@Composable
fun BoxColorChoice(
    @StringRes labelRes: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    selected: Boolean,
) = choiceRow(modifier.fillMaxWidth(), stringResource(labelRes), onClick = onClick, selected = selected)

/**
 * Default-color row: an optional colored dot beside a radio row whose optional caption names what the
 * default resolves to.
 */
@Composable
fun BoxColorDefaultRow(
    shown: ColorConfig?,
    captionRes: Int?,
    pendingRes: Int,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) = Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.gap)) {
    // With no default color there is no dot, and the weighted choice row takes the whole width.
    shown?.let { BoxColorDot(Color(it.argb)) }
    // The caption appears only when captionRes is non-null. pendingRes then formats it with the
    // resolved color's name.
    choiceRow(
        modifier.weight(1f),
        stringResource(R.string.calvivio_stacks_box_color_default),
        caption = captionRes?.let { stringResource(pendingRes, stringResource(it)) },
        onClick = onClick,
        selected = selected,
    )
}

/**
 * "Box text" choice between white and black text.
 *
 * [darkText] is the current choice; [onChange] receives whether dark text was picked.
 */
@Composable
fun BoxTextColorRows(
    darkText: Boolean,
    onChange: (Boolean) -> Unit,
) {
    JarnText(stringResource(R.string.calvivio_stacks_box_text_color), style = JarnTheme.type.label, color = JarnTheme.colors.text, maxLines = 1)
    // Exactly one of the two rows is selected, since they test darkText and its negation.
    BoxColorChoice(R.string.calvivio_stacks_box_text_white, selected = !darkText, onClick = { onChange(false) })
    BoxColorChoice(R.string.calvivio_stacks_box_text_black, selected = darkText, onClick = { onChange(true) })
}

/**
 * Background color picker for a stacks box: a default row, a grid of preset swatches and, once a color
 * is chosen, the box text color.
 *
 * The default row is selected when [selected] is null.
 */
@Composable
fun StacksBoxColorRows(
    selected: ColorConfig?,
    /** The stack's default color, if any. */
    defaultColor: ColorConfig?,
    /** Caption format for the default row; its argument is the name of the default's color. */
    @StringRes pendingRes: Int,
    onChange: (ColorConfig?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Brightness that colors are adjusted to before they are shown.
    val brightness = LauncherUtils.rememberBrightness(true)
    val ledColor = JarnHelpers.withContrastColor(ColorConfig.DEFAULT, brightness.value)
    // Default row: the stack's default color, shown at the current brightness.
    // Without a default the row has no dot and no caption.
    val displayedDefault = defaultColor?.let { JarnHelpers.withContrastColor(it, brightness.value) }
    // The led check runs before the preset lookup, so an LED default is captioned as LED even if
    // its argb matches a preset. A default that matches no preset is captioned as custom.
    val defaultCaption = when {
        defaultColor == null -> null
        defaultColor.led -> R.string.calvivio_stacks_box_preset_led
        else -> ColorPreset.findEntry(defaultColor)?.label ?: R.string.calvivio_stacks_box_color_custom
    }
    // The caller's modifier reaches only the default row's choice row, not the preset label, grid
    // or hint.
    BoxColorDefaultRow(
        shown = displayedDefault,
        captionRes = defaultCaption,
        pendingRes = pendingRes,
        selected = selected == null,
        modifier = modifier,
        onClick = { onChange(null) },
    )
    JarnText(stringResource(R.string.calvivio_stacks_box_color_presets), style = JarnTheme.type.label, color = JarnTheme.colors.text, maxLines = 2)
    val selectedPreset = ColorPreset.findEntry(selected)
    StacksBoxSwatchGrid(
        items = listOf(StacksBoxSwatch(R.string.calvivio_stacks_box_preset_led, ledColor, ColorConfig.DEFAULT, selected != null && selected.led)) + ColorPreset.presets.map { p ->
            // Presets are shown exactly as they are committed, without brightness adjustment.
            StacksBoxSwatch(p.label, ColorConfig(p.argb, p.darkText), ColorConfig(p.argb, p.darkText), p == selectedPreset)
        },
        onClick = { swatch -> onChange(swatch.committed) },
    )
    JarnText(stringResource(R.string.calvivio_stacks_box_led_hint), style = JarnTheme.type.label, color = JarnTheme.colors.hint, maxLines = 2)
    // Box text is only offered once a color is chosen.
    if (selected == null) return
    // The text choice shown is the one after brightness adjustment, but onChange copies the
    // unadjusted selection and only replaces darkText, keeping its argb and led flag.
    val current = JarnHelpers.withContrastColor(selected, brightness.value)
    BoxTextColorRows(
        darkText = current.darkText,
        onChange = { darkText -> onChange(selected.copy(darkText = darkText)) },
    )
}

/** One swatch-grid cell: the background fills the cell, the name is pinned toward its base, and a chosen cell stamps a check. */
@Composable
fun StacksBoxSwatchCell(
    swatch: StacksBoxSwatch,
    modifier: Modifier,
    onClick: () -> Unit,
) = Box(
    modifier = modifier
        .aspectRatio(1.6f)
        .semantics(mergeDescendants = false) { selected = swatch.chosen }
        .shapedClickable(JarnHelpers.getRadius().shape, remember { MutableInteractionSource() }, role = Role.RadioButton, onClick = onClick)
        .background(Color(swatch.shown.argb), JarnHelpers.getRadius().shape)
        .padding(JarnHelpers.getSpace().small),
    propagateMinConstraints = false,
    contentAlignment = Alignment.TopStart,
) {
    // Text color follows the shown color's darkText, which for the LED swatch is the adjusted
    // value rather than the committed one.
    val textColor = if (swatch.shown.darkText) ConsolePlatforms.nearBlack else ConsolePlatforms.white
    JarnText(stringResource(swatch.nameRes), modifier = Modifier.align(Alignment.BottomStart), style = JarnHelpers.getType().label, color = textColor, maxLines = 1)
    // The check mark uses the label's color so it contrasts with the swatch the same way.
    if (swatch.chosen) JarnCheckGlyph(modifier = Modifier.align(Alignment.TopEnd), color = textColor)
}

/** Grid of [StacksBoxSwatchCell]s for the color preset swatches; cells fill the width by weight. */
@Composable
fun StacksBoxSwatchGrid(
    items: List<StacksBoxSwatch>,
    onClick: (StacksBoxSwatch) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(JarnTheme.space.gap), horizontalAlignment = Alignment.Start) {
        // Rows hold up to five cells, and a short last row is not padded. With weight(1f) its
        // cells widen to fill it, so seven items give a row of five and then a row of two
        // half-width cells.
        items.chunked(BOX_SWATCHES_PER_ROW).forEach { rowItems ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.gap), verticalAlignment = Alignment.Top) {
                rowItems.forEach { swatch ->
                    StacksBoxSwatchCell(
                        swatch = swatch,
                        modifier = Modifier.weight(1f),
                        onClick = { onClick(swatch) },
                    )
                }
            }
        }
    }
}
