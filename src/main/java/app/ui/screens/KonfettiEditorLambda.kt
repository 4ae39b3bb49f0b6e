/*
 * Draws one section of the konfetti editor, chosen by kind, and routes every edit back into a
 * shared MutableState<GameKonfettiConfig>. The class is itself a (Composer, Int) function that
 * forwards to a private composable body, so the caller runs it inside its own composition. Both
 * lateinit fields must be set before the first invoke, because every branch reads them at once.
 * Each section reads its values from state.value. Edits go either through a remembered
 * ConfettiSettingsUpdater, built with a numeric code and wired to the same state and listener, or
 * through inline click lambdas that copy the config, store it and then call
 * editor.onConfigChanged.
 */
package app.ui.screens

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
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.glyph.GameCommand
import app.glyph.GameKonfettiConfig
import app.glyph.KonfettiType
import app.launcher.ConfettiListener
import app.feed.ThemeColors
import jr.brian.home.R

// Draws one section of the konfetti editor screen; [kind] selects the section.
class KonfettiEditorLambda(val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Must be assigned before the first invoke, or reading it throws. Every updater and click
     * lambda below is handed this listener.
     */
    lateinit var editor: ConfettiListener
    /**
     * Shared holder for the whole config. Reading state.value during composition makes Compose
     * recompose this section when the value is replaced. Every inline edit below swaps in a new
     * copy rather than mutating fields.
     */
    lateinit var state: MutableState<GameKonfettiConfig>

    // A composable lambda compiles to a (Composer, Int) function, so it runs with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * The lambda is created at construction but reads editor and state only when it runs. That is
     * why the lateinit fields may be set after construction, as long as it is before invoke.
     */
    private val content: @Composable () -> Unit = {
        when (kind) {
        // Kind 0 is a single row: a title and description on the left and a switch for
        // useCharShape on the right.
        0 -> {
            // Local copies fix the current field values. Lambdas and updaters built below capture
            // these objects, not the fields.
            val editor = editor
            val state = state
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically,
            ) {

                // weight(1f) gives the text column all leftover width, so the switch stays pinned
                // to the end of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        stringResource(R.string.konfetti_editor_use_char),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        stringResource(R.string.konfetti_editor_use_char_description),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 13.sp,
                    )
                }
                val checked = state.value.useCharShape
                // Keyed only on editor, so the updater is rebuilt when the listener object
                // changes. It keeps the state it was first wired to for that editor.
                val onChecked = remember(editor) { ConfettiSettingsUpdater(15).apply {
                    this.state = state
                    this.listener = editor
                } }
                // The switch is controlled: it shows whatever useCharShape currently holds. It
                // therefore moves only after something replaces the state value.
                Switch(
                    checked = checked,
                    onCheckedChange = { onChecked(it) },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = ThemeColors.getThemePrimaryColor(),
                        checkedTrackColor = ThemeColors.getThemePrimaryColor().copy(alpha = 0.3f),
                    )
                )
            }
        }
        // Kind 1 stacks eight labelled sliders. Each gets its current value from state, a fixed
        // range and its own updater built with a distinct code.
        1 -> {
            val editor = editor
            val state = state
            val label = stringResource(R.string.konfetti_editor_speed)
            val speed = state.value.speed
            // Speed may reach 0, while max speed below starts at 1.
            val speedRange = 0.0f..100.0f
            val speedUpdater = remember(editor) { ConfettiSettingsUpdater(7).apply {
                this.state = state
                this.listener = editor
            } }
            LabeledSlider(label, speed, speedRange, speedUpdater)
            val maxLabel = stringResource(R.string.konfetti_editor_max_speed)
            val maxSpeed = state.value.maxSpeed
            val maxRange = 1.0f..100.0f
            val maxUpdater = remember(editor) { ConfettiSettingsUpdater(8).apply {
                this.state = state
                this.listener = editor
            } }
            LabeledSlider(maxLabel, maxSpeed, maxRange, maxUpdater)
            val dampingLabel = stringResource(R.string.konfetti_editor_damping)
            val damping = state.value.damping
            // Damping is bounded to 0.1..1.0.
            val dampingRange = 0.1f..1.0f
            val dampingUpdater = remember(editor) { ConfettiSettingsUpdater(9).apply {
                this.state = state
                this.listener = editor
            } }
            LabeledSlider(dampingLabel, damping, dampingRange, dampingUpdater)
            val angleLabel = stringResource(R.string.konfetti_editor_angle)
            val angle = state.value.angle
            // Angle covers a full turn, 0..360. Spread below starts at 1 instead of 0.
            val angleRange = 0.0f..360.0f
            val angleUpdater = remember(editor) { ConfettiSettingsUpdater(10).apply {
                this.state = state
                this.listener = editor
            } }
            LabeledSlider(angleLabel, angle, angleRange, angleUpdater, true)
            val spreadLabel = stringResource(R.string.konfetti_editor_spread)
            val spread = state.value.spread
            val spreadRange = 1.0f..360.0f
            val spreadUpdater = remember(editor) { ConfettiSettingsUpdater(11).apply {
                this.state = state
                this.listener = editor
            } }
            LabeledSlider(spreadLabel, spread, spreadRange, spreadUpdater, true)
            val ttlLabel = stringResource(R.string.konfetti_editor_time_to_live)
            val timeToLive = state.value.timeToLive
            // Time to live runs from 500 to 10000. The "ms" argument is passed to the slider as a
            // unit suffix.
            val ttlRange = 500.0f..10000.0f
            val ttlUpdater = remember(editor) { ConfettiSettingsUpdater(12).apply {
                this.state = state
                this.listener = editor
            } }
            LabeledSlider(ttlLabel, timeToLive, ttlRange, ttlUpdater, true, "ms")
            val durationLabel = stringResource(R.string.konfetti_editor_emitter_duration)
            val duration = state.value.emitterDurationMs
            val durationRange = 100.0f..10000.0f
            val durationUpdater = remember(editor) { ConfettiSettingsUpdater(13).apply {
                this.state = state
                this.listener = editor
            } }
            LabeledSlider(durationLabel, duration, durationRange, durationUpdater, true, "ms")
            val rateLabel = stringResource(R.string.konfetti_editor_emitter_rate)
            val rate = state.value.emitterAmountPerSecond
            // Emission rate runs from 1 to 200, shown with a "/s" suffix.
            val rateRange = 1.0f..200.0f
            val rateUpdater = remember(editor) { ConfettiSettingsUpdater(14).apply {
                this.state = state
                this.listener = editor
            } }
            LabeledSlider(rateLabel, rate, rateRange, rateUpdater, true, "/s")
        }
        // Kind 2 edits the letter burst: the character, the explode preset, then formation, hold
        // and particle sliders.
        2 -> {
            val editor = editor
            val state = state
            val charLabel = stringResource(R.string.konfetti_editor_letter_burst_char)
            Text(
                charLabel,
                Modifier.padding(bottom = 4.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            val charDescription = stringResource(R.string.konfetti_editor_letter_burst_char_description)
            Text(
                charDescription,
                Modifier.padding(bottom = 8.dp),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 13.sp,
            )
            val burstChar = state.value.letterBurstChar
            val charUpdater = remember(editor) { ConfettiSettingsUpdater(1).apply {
                this.state = state
                this.listener = editor
            } }
            // The text field is controlled by letterBurstChar. Each change hands the full new text
            // to charUpdater, and the field shows only what the state holds afterwards.
            TextField(
                value = burstChar,
                onValueChange = { charUpdater(it) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = EsdeCleanupRunner.charPlaceholder,
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedIndicatorColor = ThemeColors.getThemePrimaryColor(),
                    unfocusedIndicatorColor = Color.White.copy(alpha = 0.2f),
                    cursorColor = ThemeColors.getThemePrimaryColor(),
                ),
            )
            Spacer(Modifier.height(12.dp))
            val explodeLabel = stringResource(R.string.konfetti_editor_letter_burst_explode_preset)
            Text(
                explodeLabel,
                Modifier.padding(bottom = 4.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            val explodeDescription = stringResource(R.string.konfetti_editor_letter_burst_explode_description)
            Text(
                explodeDescription,
                Modifier.padding(bottom = 8.dp),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 13.sp,
            )
            // The candidate explode presets are every KonfettiType entry except NONE and
            // LETTER_BURST, kept in declaration order.
            val presets = KonfettiType.entries
            val filtered = ArrayList<KonfettiType>()
            for (type in presets) {
                if (type == KonfettiType.NONE || type == KonfettiType.LETTER_BURST) continue
                filtered.add(type)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                for (type in filtered) {
                    // The config stores the preset as an enum name string, so selection compares
                    // names. A stored name that matches no listed entry highlights no button.
                    val selected = type.name == state.value.letterBurstExplodePreset
                    val bg = if (selected) ThemeColors.getThemePrimaryColor().copy(alpha = 0.3f) else Color.White.copy(alpha = 0.05f)
                    val contentColor = if (selected) Color.White else Color.White.copy(alpha = 0.7f)
                    val shape = RoundedCornerShape(12.dp)
                    // Keyed on editor and type, so each button keeps its own action bound to its
                    // own preset.
                    val action = remember(editor, type) { {
                        // The new config is stored first and then passed to the listener, so the
                        // listener always receives the value that includes this preset.
                        state.value = state.value.copy(letterBurstExplodePreset = type.name)
                        editor.onConfigChanged(state.value)
                    } }
                    Button(
                        onClick = action,
                        modifier = Modifier.fillMaxWidth(),
                        shape = shape,
                        colors = ButtonDefaults.buttonColors(containerColor = bg, contentColor = contentColor),
                    ) {
                        Text(type.name, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
            val formationLabel = stringResource(R.string.konfetti_editor_letter_burst_formation_speed)
            val formation = state.value.letterBurstFormationMs
            // Formation time is bounded to 400..3000 ms and hold time to 100..2000 ms.
            val formationRange = 400.0f..3000.0f
            val formationUpdater = remember(editor) { ConfettiSettingsUpdater(2).apply {
                this.state = state
                this.listener = editor
            } }
            LabeledSlider(formationLabel, formation, formationRange, formationUpdater, true, "ms")
            val holdLabel = stringResource(R.string.konfetti_editor_letter_burst_hold)
            val hold = state.value.letterBurstHoldMs
            val holdRange = 100.0f..2000.0f
            val holdUpdater = remember(editor) { ConfettiSettingsUpdater(3).apply {
                this.state = state
                this.listener = editor
            } }
            LabeledSlider(holdLabel, hold, holdRange, holdUpdater, true, "ms")
            val particlesLabel = stringResource(R.string.konfetti_editor_letter_burst_particles)
            val particles = state.value.letterBurstParticleCount
            // Particle count runs from 30 to 200. The slider passes it through as a float range.
            val particlesRange = 30.0f..200.0f
            val particlesUpdater = remember(editor) { ConfettiSettingsUpdater(4).apply {
                this.state = state
                this.listener = editor
            } }
            LabeledSlider(particlesLabel, particles, particlesRange, particlesUpdater, true)
        }
        // Kind 3 shows the usePreset toggle and, only while it is on, a preset selector.
        3 -> {
            val editor = editor
            val state = state
            val trigger = state.value.usePreset
            val triggerUpdater = remember(editor) { ConfettiSettingsUpdater(5).apply {
                this.state = state
                this.listener = editor
            } }
            EnableToggleRow(trigger, triggerUpdater)
            // While usePreset is false this branch is skipped. The remembered presetUpdater then
            // leaves composition and is built anew when the toggle turns back on.
            if (state.value.usePreset) {
                val preset = state.value.selectedPreset
                val presetUpdater = remember(editor) { ConfettiSettingsUpdater(6).apply {
                    this.state = state
                    this.listener = editor
                } }
                PresetSelector(preset, presetUpdater)
            }
        }
        else -> {
            // Any kind other than 0 through 3, including negative values, draws the trigger
            // picker.
            val editor = editor
            val state = state
            val triggerDescription = stringResource(R.string.konfetti_editor_trigger_description)
            Text(
                triggerDescription,
                Modifier.padding(bottom = 8.dp),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 13.sp,
            )
            val modifier = Modifier.fillMaxWidth()
            val horizontalArrangement8 = Arrangement.spacedBy(8.dp)
            // One chip per GameCommand entry. Each has weight(1f), so all chips share the row
            // width equally.
            Row(
                modifier = modifier,
                horizontalArrangement = horizontalArrangement8,
                verticalAlignment = Alignment.Top,
            ) {
                for (hType in GameCommand.entries) {
                    val label = hType.label
                    // A chip is highlighted when the config's trigger equals its entry, so at most
                    // one chip is highlighted at a time.
                    val isSelected = state.value.trigger == hType
                    // Keyed on editor and hType, so each chip keeps its own action bound to its
                    // own command.
                    val action = remember(editor, hType) { {
                        // The trigger is stored before notifying, so onConfigChanged sees the
                        // chosen command.
                        state.value = state.value.copy(trigger = hType)
                        editor.onConfigChanged(state.value)
                    } }
                    ModeChip(Modifier.weight(1f), label, action, isSelected)
                }
            }
        }
        }
    }
}
