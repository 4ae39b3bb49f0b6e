/*
 * Merges metadata from an ES-DE gamelist XML file into games already stored in the library. The
 * companion parser turns the stream into plain entries, one per game element with a usable path.
 * importGamelist then looks up each path, fills only the fields the stored game lacks, raises play
 * statistics to the larger value and writes back only records that changed. The caller's
 * importedFavorites set carries favorite paths from one import to the next.
 */
package app.esde

import android.util.Log
import android.util.Xml
import brirevan.helpers.HomeUtils
import app.library2.GameDao
import app.systems.SystemCatalog
import app.text.firstNonBlank
import app.time.TimeUtils
import org.xmlpull.v1.XmlPullParser
import java.io.FileInputStream
import java.io.InputStream
import java.util.Locale

class GamelistImporter(
    private val library: GameDao,
    private val collections: SystemCatalog,
) {
    /**
     * Returns null only when parsing fails, before anything is written. Otherwise it returns
     * counts of written games, games newly made favorite and games whose play statistics changed.
     */
    suspend fun importGamelist(
        stream: FileInputStream,
        platformId: Long,
        systemId: String,
        importedFavorites: MutableSet<String>?,
    ): GamelistFileCounts? {
        val entries = try {
            parseGamelist(stream)
        } catch (error: Exception) {
            Log.w(TAG, "Failed to parse gamelist stream", error)
            return null
        }
        // An unknown system id gives an empty extension set for display-name resolution.
        val extensions = collections.getSystemById(systemId)?.extensions ?: emptySet()
        var updatedGames = 0
        var favoritesTouched = 0
        var statsChanged = 0
        var newlyImportedFavorites = HashSet<String>()

        entries.forEach { entry ->
            val existing = library.updateGameFields(platformId, systemId, entry.relativePath) ?: return@forEach
            val importedFavorite = entry.favorite == true
            if (importedFavorite) newlyImportedFavorites.add(entry.relativePath)
            // A favorite from the file sets the flag only when its path was not in the set from
            // the previous import. With a null set, every favorite from the file counts.
            val shouldCountFavorite =
                importedFavorite && importedFavorites?.contains(entry.relativePath) != true
            val resolvedName = HomeUtils.resolveDisplayName(existing.absolutePath, extensions)
            // A non-blank stored name that differs from the name resolved from the file path is
            // kept. Otherwise the gamelist name is used when the file has one.
            val displayName = when {
                !existing.displayName.isNullOrBlank() && existing.displayName != resolvedName -> existing.displayName
                entry.name != null -> entry.name
                else -> existing.displayName
            }
            // Text fields keep the stored value unless it is blank. Rating keeps a stored positive
            // value, else a positive file value, else the stored one. Play count and minutes take
            // the larger value, so 5 stored plays and 3 in the file stays 5. lastPlayed takes the
            // later of the non-null times.
            val updated = existing.copy(
                displayName = displayName,
                description = firstNonBlank(existing.description, entry.description),
                rating = existing.rating?.takeIf { it > 0f } ?: entry.rating?.takeIf { it > 0f } ?: existing.rating,
                releaseDate = firstNonBlank(existing.releaseDate, entry.releaseDate),
                developer = firstNonBlank(existing.developer, entry.developer),
                publisher = firstNonBlank(existing.publisher, entry.publisher),
                genre = firstNonBlank(existing.genre, entry.genre),
                players = firstNonBlank(existing.players, entry.players),
                isFavorite = existing.isFavorite || shouldCountFavorite,
                playCount = maxOf(existing.playCount, entry.playCount ?: 0),
                playTimeMinutes = maxOf(existing.playTimeMinutes, entry.playTimeMinutes ?: 0),
                lastPlayed = listOfNotNull(existing.lastPlayed, entry.lastPlayedEpochMillis).maxOrNull(),
            )
            // An unchanged copy means nothing was merged in, so there is no write and no count.
            if (updated == existing) return@forEach

            library.upsertGame(updated)
            updatedGames++
            if (updated.isFavorite && !existing.isFavorite) favoritesTouched++
            if (
                updated.playCount != existing.playCount ||
                updated.playTimeMinutes != existing.playTimeMinutes ||
                updated.lastPlayed != existing.lastPlayed
            ) {
                statsChanged++
            }
        }

        // Replaces the set's contents with this file's favorite paths, including games skipped as
        // unchanged. The next import compares against these paths.
        importedFavorites?.run {
            clear()
            addAll(newlyImportedFavorites)
        }

        return GamelistFileCounts(
            updatedGames,
            favoritesTouched,
            statsChanged,
        )
    }

    companion object {
        private const val TAG = "GamelistImporter"

        /**
         * Pull-parses the whole stream as UTF-8. A game element yields an entry only with a
         * non-empty path, and fields outside a game are ignored. Malformed XML throws, and
         * importGamelist turns that into null.
         */
        fun parseGamelist(stream: InputStream): List<GamelistEntry> {
            val results = mutableListOf<GamelistEntry>()
            val parser = Xml.newPullParser()
            parser.setInput(stream, "UTF-8")

            var current: GamelistMetadata? = null
            val currentText = StringBuilder()
            var eventType = parser.eventType

            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        // Clearing here and after each end tag means an end tag sees only the text
                        // since the previous tag. A new game start discards any unfinished one.
                        currentText.setLength(0)
                        if (parser.name.equals("game", ignoreCase = true)) {
                            current = GamelistMetadata()
                        }
                    }

                    // Text may arrive in several events, so it is appended until the end tag.
                    XmlPullParser.TEXT -> currentText.append(parser.text)

                    XmlPullParser.END_TAG -> {
                        val tag = parser.name.lowercase(Locale.ROOT)
                        val text = currentText.toString().trim()
                        if (tag == "game") {
                            current?.let { parsed ->
                                val cleaned = parsed.relativePath
                                    ?.removePrefix("./")
                                    ?.removePrefix("/")
                                    ?.trim()
                                if (!cleaned.isNullOrEmpty()) {
                                    results += GamelistEntry(
                                        relativePath = cleaned,
                                        name = parsed.name,
                                        description = parsed.description,
                                        rating = parsed.rating,
                                        releaseDate = parsed.releaseDate,
                                        developer = parsed.developer,
                                        publisher = parsed.publisher,
                                        genre = parsed.genre,
                                        players = parsed.players,
                                        favorite = parsed.favorite,
                                        playCount = parsed.playCount,
                                        playTimeMinutes = parsed.playTimeMinutes,
                                        lastPlayedEpochMillis = parsed.lastPlayedEpochMillis,
                                    )
                                }
                            }
                            current = null
                        } else if (current != null && text.isNotEmpty()) {
                            // Empty elements leave the field as it is, and a repeated tag
                            // overwrites the earlier value. Numbers that fail to parse become
                            // null. Play time uses integer division, so 150 seconds becomes 2
                            // minutes.
                            when (tag) {
                                "path" -> current?.relativePath = text
                                "name" -> current?.name = text
                                "desc" -> current?.description = text
                                "rating" -> current?.rating = text.toFloatOrNull()
                                "releasedate" -> current?.releaseDate = text
                                "developer" -> current?.developer = text
                                "publisher" -> current?.publisher = text
                                "genre" -> current?.genre = text
                                "players" -> current?.players = text
                                "favorite" -> current?.favorite = text.equals("true", ignoreCase = true)
                                "playcount" -> current?.playCount = text.toIntOrNull()
                                // playtime is given in seconds
                                "playtime" -> current?.playTimeMinutes = text.toIntOrNull()?.div(60)
                                "lastplayed" -> {
                                    // lastplayed always overwrites, while lasttimeplayed only
                                    // fills a value that is still unset. A timestamp that fails to
                                    // parse becomes null.
                                    current?.lastPlayedEpochMillis = try {
                                        TimeUtils.parseTimestamp(text)
                                    } catch (error: Exception) {
                                        null
                                    }
                                }
                                "lasttimeplayed" -> {
                                    if (current?.lastPlayedEpochMillis == null) {
                                        current?.lastPlayedEpochMillis = try {
                                            TimeUtils.parseTimestamp(text)
                                        } catch (error: Exception) {
                                            null
                                        }
                                    }
                                }
                            }
                        }
                        // Clears the buffer so text after this end tag is not credited to the
                        // parent element.
                        currentText.setLength(0)
                    }
                }

                eventType = parser.next()
            }

            return results
        }

    }
}
