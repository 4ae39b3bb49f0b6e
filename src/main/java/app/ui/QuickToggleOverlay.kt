/*
 * Draws the quick toggles as a full-screen backdrop with a centred column holding a title and one
 * mute button. The backdrop's darkness comes from the appearance state's dimming level, and a tap
 * on the backdrop closes the view model. The button keeps a local muted flag and pushes each
 * change to the spec holder's audio state.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coroutines.ToggleViewModel
import app.launcher.SettingsLoader
import app.prefs.PrefsState
import app.pritenex.ComposableSpecHolder
import brian.home.R

/**
 * The quick toggles over the home while [toggleViewModel] is open: a backdrop dimmed by the ES-DE
 * [appearance]'s dimming level (percent), whose tap closes them, and the background music's mute
 * switch ([specHolder]'s audio).
 */
@Composable
fun QuickToggleOverlay(
    toggleViewModel: ToggleViewModel,
    appearanceRepository: SettingsLoader,
    specHolder: ComposableSpecHolder,
    appearance: State<PrefsState>,
) {
    // Seeded once from the audio state when the overlay enters composition, since remember has no
    // key; after that only this overlay's own button changes it.
    var muted by remember { mutableStateOf(specHolder.audioState.muted) }
    // The dimming level is clamped to 0..100 and scaled to an alpha over black: 40 gives 0.4f, and
    // 150 is clamped to 100 and gives 1f, fully black.
    Box(
        Modifier.fillMaxSize()
            .background(Color.Black.copy(alpha = appearance.value.dimmingLevel.coerceIn(0, 100) / 100f))
            .clickable { toggleViewModel.close() },
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.music_options_title), color = Color.White)
            // The local flag flips first and the new value is handed to the audio state, so the
            // label and the stored switch agree after each tap.
            Button(onClick = {
                muted = !muted
                specHolder.audioState.setMuted(muted)
            }) {
                // The label names what the next tap will do: unmute while muted, mute otherwise.
                Text(stringResource(if (muted) R.string.music_options_unmute_all else R.string.music_options_mute_all))
            }
        }
    }
}
