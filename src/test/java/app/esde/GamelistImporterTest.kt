/*
 * Exercises GamelistImporter in two ways: the static parseGamelist on an in-memory stream, and
 * importGamelist against the database from SettingsLoader after a system, a source and two games
 * are stored. The import test runs the file three times through one importer and one seen set.
 * Each run therefore sees what the earlier runs wrote and recorded.
 */
package app.esde

import app.decode.SettingsLoader
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import app.systems.SystemCatalog
import app.time.TimeUtils
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * ES-DE's gamelist as the library's import reads and merges it: entries only inside a game with a path, play time in
 * minutes, lastplayed over lasttimeplayed in either order; the library's own text, custom names and larger counts kept;
 * a favourite applied once, not again after the user took it back; a file that can't be parsed writes nothing.
 */
@RunWith(RobolectricTestRunner::class)
class GamelistImporterTest {

    @Test
    fun entriesAreReadOnlyInsideGamesWithAPath() {
        val entries = GamelistImporter.parseGamelist(
            """<gameList><name>Outside</name><game><name>No path</name></game>
            <game><path>./a.sfc</path><name>A</name><rating>high</rating><favorite>TRUE</favorite><playtime>150</playtime>
            <lastplayed>20240102T030405</lastplayed><lasttimeplayed>20230101T000000</lasttimeplayed></game>
            <game><path>/b.sfc</path><lasttimeplayed>20230101T000000</lasttimeplayed><lastplayed>20240102T030405</lastplayed></game>
            </gameList>""".byteInputStream()
        )
        // The name outside any game and the game without a path give no entries. The ./ and
        // leading / are dropped from paths.
        assertEquals(listOf("a.sfc", "b.sfc"), entries.map { it.relativePath })
        val a = entries[0]
        assertEquals("A", a.name)
        // A rating that is not a number reads as null, and the entry is still read.
        assertNull(a.rating)
        // Favourite text is matched regardless of case, so TRUE counts.
        assertEquals(true, a.favorite)
        // A playtime of 150 reads as 2 minutes: 150 / 60, with the fraction dropped.
        assertEquals(2, a.playTimeMinutes)
        assertEquals(TimeUtils.parseTimestamp("20240102T030405"), a.lastPlayedEpochMillis)
        // b lists lasttimeplayed before lastplayed, yet it gets the same time as a, so lastplayed
        // wins whichever comes first.
        assertEquals(a.lastPlayedEpochMillis, entries[1].lastPlayedEpochMillis)
        assertNull(entries[1].name)
    }

    @Test
    fun theLibrarysOwnValuesWinAndAFavouriteTakenBackStaysTakenBack() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val db = SettingsLoader.getDatabase(app)
        try {
            // The snes system and a source for /roms/snes are stored first. The games and the
            // importer both address them by that source id and system id.
            db.systemDao().saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes")))
            val source = GameLibraryRepository(db.sourceDao()).getOrCreateGameId("/roms/snes", "snes", null)
            val games = db.gameIdDao()
            // Mario has its own description and a play count of 5; Zelda has a custom display
            // name. The gamelist below disagrees with both.
            games.insertGames(listOf(
                GameEntity(sourceId = source, systemId = "snes", relativePath = "Mario.sfc", absolutePath = "/roms/snes/Mario.sfc",
                    displayName = "Mario", description = "Mine", playCount = 5),
                GameEntity(sourceId = source, systemId = "snes", relativePath = "Zelda.sfc", absolutePath = "/roms/snes/Zelda.sfc",
                    displayName = "My Zelda"),
            ))
            val gamelist = File(app.cacheDir, "gamelist.xml")
            gamelist.writeText(
                "<gameList><game><path>./Mario.sfc</path><name>Super Mario World</name><desc>Theirs</desc>" +
                    "<developer>Nintendo</developer><playcount>3</playcount><favorite>true</favorite></game>" +
                    "<game><path>./Zelda.sfc</path><name>The Legend of Zelda</name><playcount>7</playcount></game>" +
                    "<game><path>./Other.sfc</path><name>Other</name></game></gameList>"
            )
            val importer = GamelistImporter(games, SystemCatalog(app))
            val seen = mutableSetOf<String>()
            // Each import reopens the file, so rewriting it between calls changes what the next
            // run reads, while seen carries over.
            fun import() = runBlocking { FileInputStream(gamelist).use { importer.importGamelist(it, source, "snes", seen) } }
            // Used here as a lookup by source, system and path; null means the game is not in the
            // library.
            fun game(path: String) = runBlocking { games.updateGameFields(source, "snes", path)!! }

            val counts = import()!!
            // Both library games change and one favourite is added; Other.sfc is not in the
            // library and counts for nothing.
            assertEquals(listOf(2, 1, 1), listOf(counts.gamesUpdated, counts.favoritesAdded, counts.tallaRaUpdated))
            val mario = game("Mario.sfc")
            // Mario's display name, the same as its file's base name, gives way to the gamelist's
            // name. Its own description stays, and the empty developer is filled in.
            assertEquals(listOf("Super Mario World", "Mine", "Nintendo"), listOf(mario.displayName, mario.description, mario.developer))
            // The larger play count is kept: 5 over the gamelist's 3.
            assertEquals(5, mario.playCount)
            // Zelda keeps My Zelda but takes the gamelist's 7, which is larger than its stored
            // count.
            assertEquals(listOf("My Zelda", "7"), game("Zelda.sfc").let { listOf(it.displayName, "${it.playCount}") })
            assertNull(games.updateGameFields(source, "snes", "Other.sfc"))
            // seen holds only Mario.sfc, the entry whose favourite was applied; Zelda was also
            // updated but is not in it.
            assertEquals(setOf("Mario.sfc"), seen)

            // The user takes the favourite back: the same gamelist does not mark it again.
            games.upsertGame(mario.copy(isFavorite = false))
            // Rerunning the same file updates nothing: the favourite is not applied again, and the
            // other values already match.
            assertEquals(0, import()!!.gamesUpdated)
            assertFalse(game("Mario.sfc").isFavorite)

            // The path closed by </name> makes the file unparsable. The import returns null, and
            // seen is left as it was.
            gamelist.writeText("<gameList><game><path>./Mario.sfc</name></game></gameList>")
            assertNull(import())
            assertEquals(setOf("Mario.sfc"), seen)
        } finally {
            db.close()
        }
    }
}
