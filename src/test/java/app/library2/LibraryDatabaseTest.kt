/*
 * Each test opens the Room database through SettingsLoader.getDatabase and saves systems through
 * systemDao. It creates a source with GameLibraryRepository and writes GameEntity rows through
 * gameIdDao, which is typed as ArtType. It then reads them back through the flow queries, taking
 * first(), and through the one-shot queries. The database is closed in finally, whether or not an
 * assertion fails.
 */
package app.library2

import app.decode.SettingsLoader
import app.library4.GameLibraryRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The game library's Room database, built as the singleton component builds it, through its DAOs. */
@RunWith(RobolectricTestRunner::class)
class LibraryDatabaseTest {

    @Test
    fun gamesAreKeptPerSystemAndGoWithTheirSource() = runBlocking {
        // Each test gets its own database from the application, and the finally block below always
        // closes it.
        val db = SettingsLoader.getDatabase(RuntimeEnvironment.getApplication())
        try {
            // Systems are saved before any game that names them by id.
            db.systemDao().saveSystems(arrayListOf(
                SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes"),
                SystemEntity("gba", "Game Boy Advance", listOf("gba"), setOf("gba"), 12, "gba"),
            ))
            val sources = GameLibraryRepository(db.sourceDao())
            val sourceId = sources.getOrCreateGameId("/storage/emulated/0/ROMs", "ROMs", "primary")
            // A second call with the same path returns the existing id; it does not create a
            // second source.
            assertEquals(sourceId, sources.getOrCreateGameId("/storage/emulated/0/ROMs", "ROMs", "primary"))
            val games: ArtType = db.gameIdDao()
            games.insertGames(listOf(
                GameEntity(sourceId = sourceId, systemId = "snes", relativePath = "snes/a.sfc", absolutePath = null, displayName = "A"),
                GameEntity(sourceId = sourceId, systemId = "gba", relativePath = "gba/b.gba", absolutePath = "/storage/emulated/0/ROMs/gba/b.gba", displayName = "B"),
            ))

            // first() takes the flow's current emission, so an observe query reads like a one-shot
            // query here.
            assertEquals(listOf("A"), games.observeGamesBySystem("snes").first().map { it.displayName })
            assertEquals("B", games.getGameByPath("/storage/emulated/0/ROMs/gba/b.gba")?.displayName)

            // Removing the source takes its games with it (the games' foreign key cascades).
            sources.removeSource(sourceId)
            // Every game belonged to the removed source, so the unfiltered list must be empty.
            assertTrue(games.observeAllGames().first().isEmpty())
        } finally {
            db.close()
        }
    }

    @Test
    fun everyFieldOfAGameReadsBackAsWrittenThroughEachRead() = runBlocking {
        val db = SettingsLoader.getDatabase(RuntimeEnvironment.getApplication())
        try {
            db.systemDao().saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes")))
            val sourceId = GameLibraryRepository(db.sourceDao()).getOrCreateGameId("/roms", "ROMs", "primary")
            val games: ArtType = db.gameIdDao()
            val written = GameEntity(
                sourceId = sourceId, systemId = "snes", relativePath = "a.sfc", absolutePath = "/roms/snes/a.sfc",
                displayName = "Alpha", description = "desc", rating = 0.75f, releaseDate = "19920101T000000",
                developer = "dev", publisher = "pub", genre = "genre", players = "1-2", isFavorite = true,
                playCount = 3, playTimeMinutes = 42, lastPlayed = 1_700_000_000_000L, crc32 = "crc", md5 = "md5",
                fileSizeBytes = 1234L, emulatorPackage = "org.example.emu", launchCommand = "cmd", emulatorCore = "core",
            )
            // insertGames returns the generated ids, and single() requires exactly one. Copying
            // that id into the written entity gives the row a read should return, so data-class
            // equality checks every field at once.
            val stored = written.copy(id = games.insertGames(listOf(written)).single())

            assertEquals(listOf(stored), games.observeGamesBySystem("snes").first())
            assertEquals(listOf(stored), games.observeAllGames().first())
            assertEquals(stored, games.getGameByPath("/roms/snes/a.sfc"))
            // This one-shot query filters by both system and source id.
            assertEquals(listOf(stored), games.getAllGamesOnce("snes", sourceId))
            // Given source, system and relative path, this call returns the stored row, so it acts
            // as a lookup by relative path.
            assertEquals(stored, games.updateGameFields(sourceId, "snes", "a.sfc"))
            // The change sets nullable fields back to null, which checks that a null overwrites a
            // stored value rather than being skipped.
            val changed = stored.copy(displayName = "Beta", rating = null, isFavorite = false, playCount = 4, emulatorCore = null)
            games.updateGames(listOf(changed))
            assertEquals(listOf(changed), games.observeAllGames().first())
            // A hidden game leaves the library's lists; its path still finds it.
            val hidden = changed.copy(isHidden = true)
            games.updateGames(listOf(hidden))
            // The flag alone empties both list queries, even though the row is still stored.
            assertTrue(games.observeAllGames().first().isEmpty())
            assertTrue(games.observeGamesBySystem("snes").first().isEmpty())
            assertEquals(hidden, games.getGameByPath("/roms/snes/a.sfc"))
        } finally {
            db.close()
        }
    }
}
