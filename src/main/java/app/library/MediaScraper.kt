package app.library

import app.launcher.SettingsLoader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import media.MediaSource

/**
 * The library's display preferences as GameRepository reads them: the art choices per system and game,
 * the sort choice per system, and the media folder its pages take art from (the first one turned on
 * that stands, else ES-DE's).
 */
class MediaScraper(
    val artChoices: ArtChoiceStore,
    val sorts: GameSortPreferences,
    val folders: () -> Map<MediaSource, File>,
    settings: SettingsLoader,
    scope: CoroutineScope,
) {
    val displayState = artChoices.flow
    val sortOrder = sorts.sortsFlow
    val mediaSource: StateFlow<MediaSource> =
        settings.settings.map { current() }.stateIn(scope, SharingStarted.Eagerly, current())

    private fun current() = folders().entries.firstOrNull { it.value.isDirectory }?.key ?: MediaSource.EsDe
}
