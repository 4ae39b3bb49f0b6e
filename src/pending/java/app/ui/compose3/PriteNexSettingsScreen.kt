/*
 * Builds a settings screen: reads the settings manager from a composition local, collects its
 * state source, and keeps several pieces of UI state, all of which go into
 * PriteNexSettingsContent, which renders inside a ButtonComposable. A LauncherCallback gets the
 * settings manager, the context and pendingState, and is registered as the result handler of a
 * launcher built from MediaPickerContract(3). The resulting onPickListener is passed to the
 * content.
 */
package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.compose2.ButtonComposable

@Composable
fun PriteNexSettingsScreen(onSelect: () -> Unit) {
    val s = CompositionLocals.LocalSettings.current
    val stateHolder = StateCollector.collect(s.stateSource)
    val selectedRom = rememberSaveable(init = SerializerFactory(27))
    val queryState = rememberSaveable(init = SerializerFactory(28))
    val visibleState = rememberSaveable(init = SerializerFactory(29))
    val expandedState = rememberSaveable(init = ThemeSetter(0))
    val accentColor = ThemeColors.accentColor()
    val context = LocalContext.current
    // Uses plain remember, so unlike the rememberSaveable states above it is lost on configuration
    // change; the callback and the content share this one instance.
    val pendingState = remember { androidx.compose.runtime.mutableStateOf<Pair<String, String>?>(null) }
    // Keyed on context and s, so a new callback is built when either changes and never holds a
    // stale one.
    val resultCallback = remember(context, s) {
        LauncherCallback(18).apply {
            settingsManager = s
            this.context = context
            pendingResult = pendingState
        }
    }
    val onPickListener = AnimationStateKt.rememberResultLauncher(MediaPickerContract(3), resultCallback)
    ButtonComposable(
        modifier = SizeModifiers.fillMax(
            Modifier,
            1f
        ),
        colors = ThemeColors.backgroundColor(),
        background = {
            PriteNexSettingsContent().config(
                selectedRom = selectedRom,
                queryState = queryState,
                visibleState = visibleState,
                expandedState = expandedState,
                pendingState = pendingState,
                onPickListener = onPickListener,
                timestamp = accentColor,
                onSelect = onSelect,
                priteNexState = stateHolder,
                settingsTool = s
            ).Content()
        }
    )
}
