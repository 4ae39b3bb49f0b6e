/*
 * Composable settings screens for jingles and background music, all driven by a
 * PlaybackController. The jingle page observes the controller's state as a flow, while the music
 * page reads its state with a direct call and sends file and folder picker results to the
 * controller's selection methods. Both pages pass their content to AudioPage under a title from
 * string resources, and the row helpers below build labels and subtitles from resource ids.
 */
package app.audio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.editor.navigateRow
import app.editor.toggleRow
import brian.home.R
import app.actions.PlaybackController

/** Jingle settings page, bound to the jingle state of [model]. */
@Composable
fun JarnLandatroPage(
    model: PlaybackController,
    onBack: () -> Unit,
    onCallClick: () -> Unit,
    onMediaClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    modifier: Modifier
) {
    // Keyed on model, so observeState is called once per controller rather than on every
    // recomposition; a different model yields a new flow.
    val jingleFlow = remember(model) { model.observeState() }
    // Until the flow first emits, the content renders from this fixed default JingleSettings.
    val s by jingleFlow.collectAsState(initial = JingleSettings(true, false, 1.0f, false, false))
    AudioPage(stringResource(R.string.calvivio_audio_landatro), onBack, modifier) {
        JingleSettingsContent(model, onCallClick, onMediaClick, onNotificationsClick, s)
    }
}

/** Music settings page with the file and folder pickers of [model]. */
@Composable
fun JarnMusicPage(
    model: PlaybackController,
    onBack: () -> Unit,
    onDeleted: () -> Unit,
    modifier: Modifier
) {
    // Read by a direct call rather than collected from a flow.
    val s = model.currentState()
    // Unkeyed remember: seeded from the first snapshot's muted value and kept across
    // recompositions even if s.muted later differs.
    val mutedState = remember { mutableStateOf(s.muted) }
    // Picked files and folders go straight to the model's selection methods.
    val pickFile = AudioParts.rememberAudioFilePicker({ model.selectMusicFile(it) }, currentComposer, 0)
    val pickFolder = AudioParts.rememberAudioFolderPicker(currentComposer) { model.selectMusicFolder(it) }
    AudioPage(stringResource(R.string.calvivio_audio_music), onBack, modifier) {
        MusicAudioContent(model, s, pickFile, pickFolder, onDeleted, mutedState)
    }
}

/** A navigate row for a jingle sub-page. */
@Composable
fun JingleLink(
    labelRes: Int,
    detailRes: Int,
    onClick: () -> Unit
) {
    navigateRow(
        label = stringResource(labelRes),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        subtitle = stringResource(detailRes)
    )
}

/** A per-jingle toggle row. */
@Composable
fun JingleToggle(
    labelRes: Int,
    detailRes: Int,
    checked: Boolean,
    onToggle: (Boolean) -> Unit
) {
    toggleRow(
        label = stringResource(labelRes),
        checked = checked,
        onCheckedChange = onToggle,
        modifier = Modifier.fillMaxWidth(),
        subtitle = stringResource(detailRes)
    )
}

/** Source row: shows [emptyRes] when nothing is selected, otherwise the selection,
 *  prefixed as "playing from" while the source is active. */
@Composable
fun MusicSourceRow(
    labelRes: Int,
    active: Boolean,
    selected: String?,
    emptyRes: Int,
    onClick: () -> Unit
) {
    // With selected "Road", active yields the playing-from string formatted with "Road" and
    // inactive yields "Road". A null selection shows emptyRes whatever active is.
    val value =
        selected?.let { if (active) stringResource(R.string.calvivio_audio_music_playing_from, it) else it }
            ?: stringResource(emptyRes)
    navigateRow(
        label = stringResource(labelRes),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        subtitle = value
    )
}
