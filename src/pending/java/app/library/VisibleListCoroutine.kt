/*
 * Attaches artwork to the items of a visible list: library entries get entry art by key, and games
 * get display art resolved from stored media. Item order and the hidden count carry over
 * unchanged.
 */
package app.library

import app.library.ArtPreferences
import app.launcher2.ArtSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.library5.LibraryEntry
/**
 * Pairs every visible entry with its art; entries without any get an empty [EntryArt].
 */
internal suspend fun LibraryViewModel.withEntryArt(
    input: Pair<VisibleList<LibraryEntry>, ArtPreferences>,
): VisibleList<EntryWithArt> {
    val (visible, preferences) = input
    val repository = mediaRepository
    val keys = visible.items.map { it.key }
    // All keys go to the repository in a single call on the IO dispatcher.
    val artByKey = withContext(Dispatchers.IO) { repository.entryArtFor(keys, preferences) }
    val items = visible.items.map { entry ->
        EntryWithArt(entry, artByKey[entry.key] ?: EntryArt())
    }
    return VisibleList(items, visible.hiddenCount)
}

/**
 * Pairs every visible game with its top, bottom and default display art.
 */
internal suspend fun LibraryViewModel.withDisplayArt(
    input: Triple<VisibleList<LibraryGame>, ArtSource, DisplayArtConfig>,
): VisibleList<GameWithDisplayArt> {
    val (visible, source, config) = input
    // Each game's lookup caches results by art kind, so displayArtFor can ask for the same kind
    // repeatedly without resolving it again.
    val artById = gameArtRepository.loadWithMedia(
        visible.items,
        { game, lookup -> config.displayArtFor(game, lookup) },
        source,
    )
    val items = visible.items.map { game ->
        val art = artById[game.id]
        GameWithDisplayArt(game, art?.top, art?.bottom, art?.default)
    }
    return VisibleList(items, visible.hiddenCount)
}
