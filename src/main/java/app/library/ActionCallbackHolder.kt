package app.library

import app.decode.SettingsSource
import app.library2.GameDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import media.MediaSource

/** GameRepository's hidden systems and games, and its count of the games with art in each media folder. */
class ActionCallbackHolder(val settings: SettingsSource, val dao: GameDao, val banner: BannerKind) {
    @Suppress("UNCHECKED_CAST")
    val visibility: Flow<LibraryVisibility> = settings.settingsFlow() as Flow<LibraryVisibility>

    suspend fun countBySource(): Map<MediaSource, MediaCount> = withContext(Dispatchers.IO) {
        val games = dao.observeAllGames().first()
        MediaSource.entries.associateWith { source -> MediaCount(games.count { banner.findMedia(it, source).files.isNotEmpty() }) }
    }
}

/** How many games have art in a media folder. */
data class MediaCount(val count: Int)
