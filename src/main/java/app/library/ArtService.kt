package app.library

import app.launcher.SettingsLoader
import app.launcher2.ArtKind
import app.launcher2.GameRecord
import app.library2.GameEntity
import app.prefs.PrefsState
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import util.toLibraryGame

/**
 * The art resolver over the media folders that the settings turn on, renewed each time the settings change or a
 * scrape brings new art ([invalidate]); a scrape writes into [mediaDir].
 */
class ArtService(val settings: SettingsLoader, val folders: () -> Map<media.MediaSource, File>) {
    private val version = MutableStateFlow(0L)

    val state: Flow<ArtResolver> = combine(settings.settings, version) { _, _ -> ArtResolver(folders().values.toList()) }

    /** The launcher's own media folder when the settings turn it on; else null, the scraper's own folder. */
    val mediaDir: File? get() = folders()[media.MediaSource.Own]

    /** The game's art file of each kind in the media folders that [current] turns on (null where none stands). */
    fun readArt(game: GameEntity, current: PrefsState): GameArtSlots {
        val on = folders().filterKeys {
            it == media.MediaSource.EsDe || it == media.MediaSource.Secondary && current.secondaryMediaEnabled ||
                it == media.MediaSource.Own && current.brirevanMediaEnabled
        }
        val resolver = ArtResolver(on.values.toList())
        val libraryGame = game.toLibraryGame()
        return GameArtSlots(ArtKind.entries.associateWith { resolver.find(libraryGame, it) })
    }

    /**
     * The media folders of an art source, as the art source detection (MediaScanner) reads them: ES-DE's, the second
     * front end's and the launcher's own scraped media, each while the settings turn it on.
     */
    fun filesFor(source: GameRecord): List<File> = listOfNotNull(sourceOf(source)?.let { folders()[it] })

    /** The titles that each art source's folders hold art for (`<folder>/<system>/<kind folder>/<title>.<image>`). */
    fun loadMap(): Map<GameRecord, MediaIndex> = GameRecord.entries.associateWith { record ->
        MediaIndex(filesFor(record).flatMap { folder ->
            folder.listFiles().orEmpty().flatMap { system ->
                ArtKind.entries.flatMap { kind ->
                    File(system, kind.directoryName).listFiles().orEmpty().filter { it.isFile }.map { system.name + "/" + it.nameWithoutExtension }
                }
            }
        }.distinct().size)
    }

    private fun sourceOf(record: GameRecord) = when (record) {
        GameRecord.EsDe -> media.MediaSource.EsDe
        GameRecord.RetroHrai -> media.MediaSource.Secondary
        GameRecord.Scraped -> media.MediaSource.Own
        GameRecord.UNKNOWN -> null
    }

    /** New art was written: the resolver is handed out again, so pages look their art up anew. */
    fun invalidate() = version.update { it + 1 }
}

/** A game's art files by kind. */
data class GameArtSlots(val slots: Map<ArtKind, String?>)

/** How many titles an art source's folders hold art for. */
data class MediaIndex(val index: Int)
