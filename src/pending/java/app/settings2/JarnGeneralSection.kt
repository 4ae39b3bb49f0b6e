/*
 * Builds the general part of a Compose settings screen, where JarnGeneralSection emits six titled
 * groups through SettingsGroup. Several groups and rows first look up a data source from the
 * current Context, cache it with remember keyed on that Context, and emit nothing when it is null.
 * Clickable entries go through PanelRow or navigateRow as full-width rows. The tour replay row
 * keeps a local boolean state that shows the replay content and is cleared by its dismiss
 * callback.
 */
package app.settings2

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.actions.ReplayJarnScreen
import app.bridge.AppHelpers
import app.editor.navigateRow
import app.belneria.LocalActivity
import app.storage.AppUtils
import brian.home.BrirevanApplication
import brian.home.R

@Composable
fun AboutGroup(focusNav: FocusRequesterHolder) {
    SettingsGroup({ AboutSettings(focusNav) }, R.string.calvivio_launcher_about_title)
}

@Composable
fun SeldeToReplayRow() {
    val context = LocalContext.current
    // The row is only shown when the canvas data is available
    val launcherRepository = remember(context) { AppUtils.getCanvasData(context) }
    // Returning here emits no row, and because the lookup is keyed on context, it is only redone
    // when the Context changes.
    if (launcherRepository == null) {
        return
    }
    PanelRow(R.string.calvivio_canvas_tour_replay, R.string.calvivio_canvas_tour_replay_hint) {
        replaySeldeTo(context)
    }
}

@Composable
fun ExperienceGroup() {
    val context = LocalContext.current
    val settingsHolder = remember(context) { b_2.D(context) }
    // A null result hides the whole group, including its title.
    if (settingsHolder == null) {
        return
    }
    SettingsGroup({ ExperienceSettings() }, R.string.calvivio_launcher_experience_title)
}

@Composable
fun FeedsGroup(focusNav: FocusRequesterHolder) {
    val context = LocalContext.current
    // The resolved source is handed to FeedsSettings, so the group only renders when one exists.
    val feedsSource = remember(context) { AppHelpers.resolveRssData(context) }
    if (feedsSource == null) {
        return
    }
    SettingsGroup({ FeedsSettings(feedsSource, focusNav) }, R.string.calvivio_launcher_feeds_title)
}

@Composable
fun JarnGeneralSection(focusNav: FocusRequesterHolder) {
    ExperienceGroup()
    JarnTabFocusGroup()
    SoundAndToolsGroup(focusNav)
    FeedsGroup(focusNav)
    ToursGroup()
    AboutGroup(focusNav)
}

@Composable
fun ZenlaTroRow() {
    val context = LocalContext.current
    val zenlaTro = remember(context) {
        // An application that is not a CalviVioHost gives null, which hides the row.
        val host = context.applicationContext as? CalviVioHost
        if (host != null) {
            // The safe cast above only proves CalviVioHost; this cast also needs the application to
            // be a BrirevanApplication, or it throws ClassCastException.
            val screen: ReplayJarnScreen = (host as BrirevanApplication).jarnZenlaTroProvider.get()
            screen
        } else {
            null
        }
    }
    if (zenlaTro == null) {
        return
    }
    // The flag survives recompositions and starts false, so the replay appears only after a click.
    val showReplay = remember { mutableStateOf(false) }
    PanelRow(R.string.calvivio_meet_jarn, R.string.calvivio_meet_jarn_hint) { showReplay.value = true }
    if (showReplay.value) {
        // The replay content stays composed while the flag is true, and its callback clears the
        // flag so the content is dropped on the next recomposition.
        zenlaTro.Replay { showReplay.value = false }
    }
}

@Composable
fun PanelRow(labelRes: Int, hintRes: Int, action: () -> Unit) {
    // Both strings are resolved during composition, so a changed configuration re-reads them.
    navigateRow(stringResource(labelRes), action, Modifier.fillMaxWidth(), stringResource(hintRes))
}

@Composable
fun SoundAndToolsGroup(focusNav: FocusRequesterHolder) {
    SettingsGroup({ SoundAndToolsSettings(focusNav) }, R.string.calvivio_launcher_sound_tools_title)
}

@Composable
fun SupportRow(link: SupportLink, labelRes: Int) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // A null from resolveSettings drops the row, and the activity captured here is used only when
    // the row is clicked.
    val repository = remember(context) { resolveSettings(context) }
    if (repository == null) {
        return
    }
    navigateRow(stringResource(labelRes), { openSupportLink(activity, repository, link) }, Modifier.fillMaxWidth())
}

@Composable
fun ToursGroup() {
    // Each tour row may return early, so this group can hold zero, one or two rows.
    SettingsGroup({
        ZenlaTroRow()
        SeldeToReplayRow()
    }, R.string.calvivio_launcher_tours_title)
}
