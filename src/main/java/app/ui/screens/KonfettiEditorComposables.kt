package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import app.glyph.KonfettiType
import brian.home.R
import kotlin.math.roundToInt

// The konfetti editor's controls, as KonfettiEditorLambda calls them: the trigger chips, the
// value sliders, the preset switch and the preset list. Each hands the picked value to the editor's updater.

/** A chip of a choice row: [label], highlighted while [selected]; a click runs [onClick]. */
@Composable
fun ModeChip(modifier: Modifier, label: String, onClick: () -> Unit, selected: Boolean) {
    val fill = if (selected) ThemeColors.getThemePrimaryColor().copy(alpha = 0.3f) else Color.White.copy(alpha = 0.05f)
    Text(
        label,
        modifier.background(fill, RoundedCornerShape(12.dp)).clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 10.dp),
        color = if (selected) Color.White else Color.White.copy(alpha = 0.7f),
        fontSize = 13.sp,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
    )
}

/**
 * A slider over [range] under [label] with the current [value] (whole numbers when [isInt], then [unit]); each
 * move hands the new value to [onChange].
 */
@Composable
fun LabeledSlider(
    label: String,
    value: Number,
    range: ClosedFloatingPointRange<Float>,
    onChange: (Float) -> Any?,
    isInt: Boolean = false,
    unit: String = "",
) {
    val shown = if (isInt) value.toFloat().roundToInt().toString() else String.format("%.2f", value.toFloat())
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
            Text(label, color = Color.White, fontSize = 14.sp)
            Text(if (unit.isEmpty()) shown else "$shown $unit", color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
        }
        Slider(
            value = value.toFloat(),
            onValueChange = { onChange(it) },
            valueRange = range,
            colors = SliderDefaults.colors(thumbColor = ThemeColors.getThemePrimaryColor(), activeTrackColor = ThemeColors.getThemePrimaryColor()),
        )
    }
}

/** The switch between the preset bursts ([checked]) and the own values; a toggle hands the new choice to [onChange]. */
@Composable
fun EnableToggleRow(checked: Boolean, onChange: (Boolean) -> Any?) {
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        Text(stringResource(R.string.konfetti_editor_mode_title), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Switch(
            checked = checked,
            onCheckedChange = { onChange(it) },
            colors = SwitchDefaults.colors(checkedThumbColor = ThemeColors.getThemePrimaryColor()),
        )
    }
}

/** The presets to pick from (every [KonfettiType] but none), [selected] by name; a pick hands its name to [onSelect]. */
@Composable
fun PresetSelector(selected: String, onSelect: (String) -> Any?) {
    Column(Modifier.fillMaxWidth().padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        for (type in KonfettiType.entries) {
            if (type == KonfettiType.NONE) continue
            ModeChip(Modifier.fillMaxWidth(), type.name, { onSelect(type.name) }, type.name == selected)
        }
    }
}
