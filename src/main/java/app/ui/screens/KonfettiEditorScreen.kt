/*
 * Builds the konfetti editor from sections listed in a fixed order, each backed by a
 * KonfettiEditorLambda that reads and writes the config state held by the Hilt-provided konfetti
 * manager. The preview chip bumps a counter and sets a flag. The flag shows either a letter burst
 * or a KonfettiView over the list, and each clears the flag when it ends. The counter keys the
 * preview, so a repeated tap restarts it.
 */
package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import app.glyph.GameKonfettiConfig
import app.glyph.KonfettiPresets
import app.glyph.LetterFormationBurst
import androidx.compose.runtime.MutableState
import brian.home.R
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.PartySystem

/**
 * The konfetti editor, the "konfetti_editor" route's screen (ScreenContentFunction 0 calls it): the
 * konfetti settings store's sections, as KonfettiEditorContent lists them, each drawn by
 * [KonfettiEditorLambda] over the store ([app.launcher.ConfettiListener]) and its config state: preset or own
 * values with the preset, the trigger, the own values while no preset is used, the letter shape, and the
 * letter burst's values for a letter burst. Every change is stored at once; its preview bursts the stored
 * settings' parties in the theme's colours over the screen, as KonfettiEditorContent does while its preview is on
 * (a letter burst through LetterFormationBurst, its letter the settings' character, else A).
 * Back returns through [onBack].
 */
@Composable
fun konfettiEditorScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // Remembered with no key, so the manager is looked up once and kept for as long as the screen
    // stays composed.
    val store = remember {
        EntryPointAccessors.fromApplication(context.applicationContext, ActivityEntryPoint::class.java).gameKonfettiManager()
    }
    // The cast gives a writable view of the manager's own config state, so the sections and this
    // screen read and write one shared value.
    @Suppress("UNCHECKED_CAST")
    val state = store.configState as MutableState<GameKonfettiConfig>
    val showPreview = remember { mutableStateOf(false) }
    // Counts preview taps. Each new count is the preview's key, which throws away a running
    // preview and starts a fresh one.
    val previews = remember { mutableIntStateOf(0) }
    // Three ARGB ints: primary, secondary and white. They are rebuilt on every composition, so a
    // theme change reaches the next preview.
    val colors = listOf(ThemeColors.primaryColor().toArgb(), ThemeColors.secondaryColor().toArgb(), Color.White.toArgb())
    BackHandler(onBack = onBack)
    Scaffold(containerColor = ThemeColors.backgroundColor()) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(Modifier.fillMaxSize().systemBarsPadding()) {
                Row(Modifier.fillMaxWidth().padding(end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "← " + stringResource(R.string.konfetti_editor_title),
                        Modifier.weight(1f).clickable(onClick = onBack).padding(16.dp),
                        color = Color.White,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    ModeChip(Modifier, stringResource(R.string.konfetti_editor_preview), {
                        previews.intValue++
                        showPreview.value = true
                    }, showPreview.value)
                }
                // Pairs of a title resource and a section kind. takeIf drops the own values while
                // a preset is used and drops the letter burst section unless a letter burst is
                // chosen, so the list holds three to five sections.
                val sections = listOfNotNull(
                    R.string.konfetti_editor_mode_title to 3,
                    R.string.konfetti_editor_trigger_title to 4,
                    (R.string.konfetti_editor_custom_params to 1).takeIf { !state.value.usePreset },
                    R.string.konfetti_editor_shape_title to 0,
                    (R.string.konfetti_editor_letter_burst_title to 2).takeIf { state.value.isLetterBurst },
                )
                LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    for ((title, kind) in sections) {
                        // The kind is the item key. Each kind appears at most once, as LazyColumn
                        // keys must be unique, and each section keeps its remembered state when
                        // others come and go.
                        item(kind) {
                            Text(stringResource(title), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                            // Made once per item and given the editor and the state before its
                            // first call.
                            val section = remember(store) { KonfettiEditorLambda(kind).also { it.editor = store; it.state = state } }
                            // Calls the section as a composable function object, with the current
                            // composer and 0 as its changed flags.
                            section(currentComposer, 0)
                        }
                    }
                }
            }
            val config = state.value
            if (showPreview.value) key(previews.intValue) {
                if (config.isLetterBurst) {
                    // The first character of the letter, upper-cased, or A when it is empty; for
                    // example "b" gives 'B'. The trailing lambda clears the preview flag.
                    LetterFormationBurst(
                        config.letterBurstChar.firstOrNull()?.uppercaseChar() ?: 'A',
                        colors,
                        KonfettiPresets.fromName(config.letterBurstExplodePreset),
                        config.letterBurstFormationMs,
                        config.letterBurstHoldMs,
                        config.letterBurstParticleCount,
                    ) { showPreview.value = false }
                } else {
                    // With the letter shape option on, the parties take the shape of the letter A;
                    // otherwise null is passed as the shape.
                    val shape = if (state.value.useCharShape) KonfettiPresets.letterShape(context, 'A') else null
                    @Suppress("UNCHECKED_CAST")
                    val parties = store.createParties(colors, shape) as List<Party>
                    // With no parties, no system would ever report its end, so the flag is cleared
                    // instead. SideEffect holds that write back until the composition is applied.
                    if (parties.isEmpty()) SideEffect { showPreview.value = false } else KonfettiView(
                        modifier = Modifier.fillMaxSize(),
                        parties = parties,
                        updateListener = object : OnParticleSystemUpdateListener {
                            override fun onParticleSystemEnded(system: PartySystem, activeSystems: Int) {
                                // Called once for each finished party system. The preview hides
                                // only when none are left, so with three parties it closes after
                                // the third one ends.
                                if (activeSystems == 0) showPreview.value = false
                            }
                        },
                    )
                }
            }
        }
    }
}
