/*
 * Builds one Compose screen with two volume sliders and a help dialog, plus the warning card and
 * button that other code can reuse. When the screen enters, the permission loader fills the
 * permission flags and slider values once. Two content observers then keep the sliders in step
 * with changes made elsewhere until the screen leaves. The bottom slider shows only while the
 * global-settings write flag is true; otherwise the warning card takes its place and opens the
 * same help dialog as the title's help icon.
 */
package app.ui

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambdas.SwitchLambda
import app.feed.ThemeColors
import app.ui.components.VolumeObserver
import app.ui.screens.UriOrClipboardAction
import brian.home.R
import kotlinx.coroutines.CoroutineScope

/**
 * The volume controls screen (the graph's "volume_controls" route), over the
 * pieces of it that other files hold: the music stream is the top screen's volume and the global setting
 * `secondary_screen_volume_level` the bottom screen's, both read by `PermissionLoader` (with the write permissions) and
 * followed by `VolumeObserver` 0 and 1; the top slider sets the stream through `SwitchLambda` 21, the bottom one writes
 * the setting, which takes WRITE_SECURE_SETTINGS: without it a warning card offers the help with the grant command to
 * copy (`UriOrClipboardAction` 1).
 */
object VolumeControlsUi {
    /**
     * One key name for reading, observing and writing, so all three refer to the same setting.
     */
    private const val SECONDARY_LEVEL = "secondary_screen_volume_level"

    @JvmStatic
    @Composable
    fun volumeControlsScreen(onBack: () -> Unit) {
        val context = LocalContext.current
        // Looked up once while the screen stays composed; the observer, the loader and the top
        // slider's setter all share this instance.
        val audio = remember { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
        // The music stream's maximum also bounds the bottom slider, so both rows share one range.
        val max = remember { audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat() }
        // Both flags start false, so the warning card shows until the loader reports the grant.
        val canWriteSettings = remember { mutableStateOf(false) }
        val canWriteGlobal = remember { mutableStateOf(false) }
        // Both sliders start at 0 until the loader or an observer writes the real levels.
        val top = remember { mutableFloatStateOf(0f) }
        val bottom = remember { mutableFloatStateOf(0f) }
        val help = remember { mutableStateOf(false) }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit, block = PermissionLoader(true, context, audio, canWriteSettings, canWriteGlobal, top, bottom, null) as suspend CoroutineScope.() -> Unit)
        // The observers are registered for this context and unregistered in onDispose, so they
        // stop when the screen leaves.
        DisposableEffect(context) {
            // Both observers get a main-looper Handler, so their callbacks run on the main thread,
            // where the Compose states are written.
            val topObserver = VolumeObserver(audio, top, Handler(Looper.getMainLooper()), 0)
            val bottomObserver = VolumeObserver(context, bottom, Handler(Looper.getMainLooper()), 1)
            // The top observer watches the whole system settings tree, descendants included; the
            // bottom one watches only the single global key.
            context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, topObserver)
            context.contentResolver.registerContentObserver(Settings.Global.getUriFor(SECONDARY_LEVEL), false, bottomObserver)
            onDispose {
                context.contentResolver.unregisterContentObserver(topObserver)
                context.contentResolver.unregisterContentObserver(bottomObserver)
            }
        }
        // The system back gesture and the back button both go to the same onBack.
        BackHandler(onBack = onBack)
        Column(Modifier.fillMaxSize().background(ThemeColors.backgroundColor()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onBack) { Text(stringResource(R.string.settings_back_button)) }
                Text(stringResource(R.string.volume_controls_title), Modifier.weight(1f), color = Color.White, fontSize = 22.sp)
                IconButton({ help.value = true }) { Icon(Icons.AutoMirrored.Filled.HelpOutline, stringResource(R.string.volume_controls_help)) }
            }
            // Built once, with the audio manager and the top state set before its first call.
            val setTop = remember { SwitchLambda(21).apply { first = audio; second = top } }
            VolumeRow(stringResource(R.string.volume_top_screen), top.floatValue, max) { setTop(it) }
            // Read on each recomposition, so the bottom slider replaces the card as soon as the
            // loader sets the flag.
            if (canWriteGlobal.value) {
                VolumeRow(stringResource(R.string.volume_bottom_screen), bottom.floatValue, max) { level ->
                    bottom.floatValue = level
                    // The state is set before the write, so the slider follows the finger. The
                    // level is written as a whole number, so 7.6 becomes 7.
                    Settings.Global.putInt(context.contentResolver, SECONDARY_LEVEL, level.toInt())
                }
            } else {
                permissionWarningCard(stringResource(R.string.volume_controls_help_note)) { help.value = true }
            }
        }
        if (help.value) {
            // The command is built from this app's own package name.
            val command = "adb shell pm grant ${context.packageName} android.permission.WRITE_SECURE_SETTINGS"
            // Remembered per command, so the copy action isn't rebuilt on every recomposition
            // while the dialog is open.
            val copy = remember(command) { UriOrClipboardAction(1).apply { this.context = context; text = command } }
            AlertDialog(
                onDismissRequest = { help.value = false },
                title = { Text(stringResource(R.string.volume_controls_help_title)) },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(stringResource(R.string.volume_controls_help_section_permission))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(command, Modifier.weight(1f), fontSize = 12.sp)
                            IconButton({ copy.invoke() }) { Icon(Icons.Filled.ContentCopy, stringResource(R.string.volume_controls_copy)) }
                        }
                        Text(stringResource(R.string.volume_controls_help_termux_note), fontSize = 12.sp)
                    }
                },
                confirmButton = { TextButton({ help.value = false }) { Text(stringResource(R.string.volume_controls_help_finish)) } },
            )
        }
    }

    /** A volume [value] of 0..[max] in whole levels, with its label and level. */
    @Composable
    private fun VolumeRow(label: String, value: Float, max: Float, onChange: (Float) -> Unit) {
        Column {
            Text(label, color = Color.White, fontSize = 18.sp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // steps counts the stops between the two ends, so max - 1 gives one stop per whole
                // level: with max 15 there are 14 inner stops and positions 0..15. A max of 1 or
                // less has no inner stops.
                Slider(value, onChange, Modifier.weight(1f), valueRange = 0f..max, steps = if (max > 1f) max.toInt() - 1 else 0)
                // toInt truncates, so the label shows the whole level the value sits on.
                Text("${value.toInt()}", Modifier.padding(start = 8.dp), color = Color.White)
            }
        }
    }

    /** A card telling what is missing, with [WarningButton] to act on it. */
    @JvmStatic
    @Composable
    fun permissionWarningCard(text: String, onClick: () -> Unit) {
        // The error colour at 20% alpha fills the card within its rounded corners.
        Column(
            Modifier.fillMaxWidth().background(ThemeColors.errorColor().copy(alpha = 0.2f), RoundedCornerShape(12.dp)).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text, color = Color.White)
            WarningButton(stringResource(R.string.volume_controls_help), onClick)
        }
    }

    @JvmStatic
    @Composable
    fun WarningButton(text: String, onClick: () -> Unit) {
        // The text takes the theme's accent colour instead of the button's default colour.
        TextButton(onClick) { Text(text, color = ThemeColors.accentColor()) }
    }
}
