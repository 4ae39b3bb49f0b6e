/*
 * Renders the body of one confetti editor section, picking its controls from the section value.
 * Every control writes the same way. It replaces the shared MutableState with a copy of the
 * current config that changes one field, then hands that new config to the store's setConfig. Each
 * handler reads configState.value again when it fires instead of using the cfg snapshot taken
 * during composition, so it always copies the latest config. The enum names the groups of
 * settings, and the function's when maps each entry to its controls.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brian.home.R
import model.ConfettiConfig
import model.ConfettiType
import model.EditorTrigger
import app.launcher4.ConfettiConfigStore
import theme.primaryColor

/**
 * Names the groups of settings the content function can show. The when below handles each entry in
 * its own branch, so a new entry needs a matching branch there.
 */
internal enum class KonfettiEditorSection {
    TRIGGER,
    LETTER_BURST,
    USE_CHAR,
    SLIDERS,
    PRESETS
}

/**
 * Shows the controls for one section. The values shown come from configState as it stood during
 * composition. Each user change is written back to configState and then persisted through
 * configStore.setConfig, in that order, so the store receives the config that was just assigned.
 */
@Composable
internal fun KonfettiEditorSectionContent(
    section: KonfettiEditorSection,
    configStore: ConfettiConfigStore,
    configState: MutableState<ConfettiConfig>
) {
    // Only the branch for the given section is composed. Controls belonging to other sections are
    // not shown by this call.
    when (section) {
        KonfettiEditorSection.TRIGGER -> {
            Text(
                stringResource(R.string.konfetti_editor_trigger_description),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 13.sp,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            // Each chip gets weight 1f, so all triggers share the row width equally. With three
            // triggers, each chip takes a third of the width left after the two 8dp gaps.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                for (trigger in EditorTrigger.entries) {
                    // Exactly one chip is highlighted: the one whose enum value equals the stored
                    // trigger.
                    val isSelected = configState.value.trigger == trigger
                    // The click first swaps in a copy with only the trigger changed, then stores
                    // configState.value. Because of that order, setConfig sees the new trigger and
                    // not the old one.
                    modeChip(
                        stringToShow = trigger.displayName,
                        isSelected = isSelected,
                        onClick = {
                            configState.value = configState.value.copy(trigger = trigger)
                            configStore.setConfig(configState.value)
                        },
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
        // cfg is read once per composition and used only for the values shown. Every handler below
        // copies from configState.value instead.
        KonfettiEditorSection.LETTER_BURST -> {
            val cfg = configState.value
            Text(
                stringResource(R.string.konfetti_editor_letter_burst_char),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(bottom = 4.dp)
            )
            Text(
                stringResource(R.string.konfetti_editor_letter_burst_char_description),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 13.sp,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            // Every keystroke replaces letterBurstCharacter with the whole field text and stores
            // it right away. Nothing here checks the length, so an empty string or several
            // characters are saved as typed.
            OutlinedTextField(
                value = cfg.letterBurstCharacter,
                onValueChange = { v -> configState.value = configState.value.copy(letterBurstCharacter = v); configStore.setConfig(configState.value) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.konfetti_editor_letter_burst_char)) },
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    cursorColor = primaryColor(),
                    focusedBorderColor = primaryColor(),
                    unfocusedBorderColor = Color.White.copy(alpha = 0.2f)
                )
            )
            Spacer(Modifier.height(12.dp))

            // Explode presets: every confetti type except NONE and LETTER_BURST
            Text(
                stringResource(R.string.konfetti_editor_letter_burst_explode_preset),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(bottom = 4.dp)
            )
            Text(
                stringResource(R.string.konfetti_editor_letter_burst_explode_description),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 13.sp,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            // run only limits the scope of explodeTypes to this block.
            run {
                // The list follows ConfettiType's declaration order minus the two excluded
                // entries. For example, with entries NONE, A, B, LETTER_BURST, only A and B would
                // get buttons.
                val explodeTypes = ConfettiType.entries.filter { it != ConfettiType.NONE && it != ConfettiType.LETTER_BURST }
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    explodeTypes.forEach { type ->
                        val isSelected = type.name == cfg.letterBurstExplodePreset
                        // Selection is shown only through colors and font weight: a tinted primary
                        // container and SemiBold text for the chosen type, faint white otherwise.
                        // Clicking stores type.name as the new preset.
                        Button(
                            onClick = {
                                configState.value = configState.value.copy(letterBurstExplodePreset = type.name)
                                configStore.setConfig(configState.value)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = if (isSelected) primaryColor().copy(alpha = 0.3f) else Color.White.copy(alpha = 0.05f),
                                contentColor = if (isSelected) Color.White else Color.White.copy(alpha = 0.7f)
                            )
                        ) {
                            Text(
                                type.name,
                                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(12.dp))

            // Each letter-burst slider passes its own value range: 400 to 3000 for formation
            // speed, 100 to 2000 for hold, 30 to 200 for particle spacing. Each handler copies a
            // single field before storing.
            labeledSlider(
                label = stringResource(R.string.konfetti_editor_letter_burst_formation_speed),
                value = cfg.letterBurstFormationSpeedMs,
                valueRange = 400f..3000f,
                onValueChange = { configState.value = configState.value.copy(letterBurstFormationSpeedMs = it); configStore.setConfig(configState.value) },
                isInt = true,
                unit = "ms"
            )
            labeledSlider(
                label = stringResource(R.string.konfetti_editor_letter_burst_hold),
                value = cfg.letterBurstHoldDurationMs,
                valueRange = 100f..2000f,
                onValueChange = { configState.value = configState.value.copy(letterBurstHoldDurationMs = it); configStore.setConfig(configState.value) },
                isInt = true,
                unit = "ms"
            )
            labeledSlider(
                label = stringResource(R.string.konfetti_editor_letter_burst_particles),
                value = cfg.letterBurstParticleSpacing,
                valueRange = 30f..200f,
                onValueChange = { configState.value = configState.value.copy(letterBurstParticleSpacing = it); configStore.setConfig(configState.value) },
                isInt = true
            )
        }
        // The switch position mirrors useCharTrigger from the composition snapshot. Toggling it
        // writes the new boolean and persists it just like the other controls.
        KonfettiEditorSection.USE_CHAR -> {
            val cfg = configState.value
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the label column take all the width the Switch does not need,
                // which pushes the Switch to the end of the row.
                Column(Modifier.weight(1f)) {
                    Text(
                        stringResource(R.string.konfetti_editor_use_char),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        stringResource(R.string.konfetti_editor_use_char_description),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 13.sp
                    )
                }
                Switch(
                    checked = cfg.useCharTrigger,
                    onCheckedChange = { enabled ->
                        configState.value = configState.value.copy(useCharTrigger = enabled)
                        configStore.setConfig(configState.value)
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = primaryColor(),
                        checkedTrackColor = primaryColor().copy(alpha = 0.3f)
                    )
                )
            }
        }
        // General emitter settings. Every slider replaces exactly one config field and persists
        // the whole config on each change. Sliding therefore calls setConfig once for every value
        // change the slider reports.
        KonfettiEditorSection.SLIDERS -> {
            val cfg = configState.value
            labeledSlider(
                label = stringResource(R.string.konfetti_editor_speed),
                value = cfg.speed,
                valueRange = 0f..100f,
                onValueChange = { configState.value = configState.value.copy(speed = it); configStore.setConfig(configState.value) }
            )
            // Max speed starts at 1 while speed starts at 0. Each slider keeps its own bounds, and
            // nothing here relates the two values to each other.
            labeledSlider(
                label = stringResource(R.string.konfetti_editor_max_speed),
                value = cfg.maxSpeed,
                valueRange = 1f..100f,
                onValueChange = { configState.value = configState.value.copy(maxSpeed = it); configStore.setConfig(configState.value) }
            )
            // Damping is the only slider here with a fractional range, 0.1 to 1. It is passed
            // without isInt.
            labeledSlider(
                label = stringResource(R.string.konfetti_editor_damping),
                value = cfg.damping,
                valueRange = 0.1f..1f,
                onValueChange = { configState.value = configState.value.copy(damping = it); configStore.setConfig(configState.value) }
            )
            labeledSlider(
                label = stringResource(R.string.konfetti_editor_angle),
                value = cfg.angle,
                valueRange = 0f..360f,
                onValueChange = { configState.value = configState.value.copy(angle = it); configStore.setConfig(configState.value) },
                isInt = true
            )
            // Spread starts at 1, while angle above may be 0, so the two sliders have different
            // lower bounds.
            labeledSlider(
                label = stringResource(R.string.konfetti_editor_spread),
                value = cfg.spread,
                valueRange = 1f..360f,
                onValueChange = { configState.value = configState.value.copy(spread = it); configStore.setConfig(configState.value) },
                isInt = true
            )
            labeledSlider(
                label = stringResource(R.string.konfetti_editor_time_to_live),
                value = cfg.timeToLiveMs,
                valueRange = 500f..10000f,
                onValueChange = { configState.value = configState.value.copy(timeToLiveMs = it); configStore.setConfig(configState.value) },
                isInt = true,
                unit = "ms"
            )
            // Emitter duration and time to live both use ms ranges ending at 10000. Their lower
            // bounds differ: 100 for emitter duration and 500 for time to live.
            labeledSlider(
                label = stringResource(R.string.konfetti_editor_emitter_duration),
                value = cfg.emitterDuration,
                valueRange = 100f..10000f,
                onValueChange = { configState.value = configState.value.copy(emitterDuration = it); configStore.setConfig(configState.value) },
                isInt = true,
                unit = "ms"
            )
            labeledSlider(
                label = stringResource(R.string.konfetti_editor_emitter_rate),
                value = cfg.emitterRate,
                valueRange = 1f..200f,
                onValueChange = { configState.value = configState.value.copy(emitterRate = it); configStore.setConfig(configState.value) },
                isInt = true,
                unit = "/s"
            )
        }
        // The enable toggle is always shown. The preset selector appears only while the snapshot's
        // enabled flag is true.
        KonfettiEditorSection.PRESETS -> {
            val cfg = configState.value
            // Turning the toggle off copies only enabled, so the chosen type stays in the config
            // and reappears when it is turned back on.
            enableToggleRow(cfg.enabled) { checked ->
                configState.value = configState.value.copy(enabled = checked)
                configStore.setConfig(configState.value)
            }
            // The selector is hidden as soon as a recomposition sees enabled as false. Its
            // callback stores the chosen type the same way the other handlers store their fields.
            if (cfg.enabled) presetSelector(cfg.type) { t ->
                configState.value = configState.value.copy(type = t)
                configStore.setConfig(configState.value)
            }
        }
    }
}
