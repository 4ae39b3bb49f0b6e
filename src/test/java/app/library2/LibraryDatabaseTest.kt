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
        val db = SettingsLoader.getDatabase(RuntimeEnvironment.getApplication())
        try {
            db.systemDao().saveSystems(arrayListOf(
                SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes"),
                SystemEntity("gba", "Game Boy Advance", listOf("gba"), setOf("gba"), 12, "gba"),
            ))
            val sources = GameLibraryRepository(db.sourceDao())
            val sourceId = sources.getOrCreateGameId("/storage/emulated/0/ROMs", "ROMs", "primary")
            assertEquals(sourceId, sources.getOrCreateGameId("/storage/emulated/0/ROMs", "ROMs", "primary"))
            val games: ArtType = db.gameIdDao()
            games.insertGames(listOf(
                GameEntity(sourceId = sourceId, systemId = "snes", relativePath = "snes/a.sfc", absolutePath = null, displayName = "A"),
                GameEntity(sourceId = sourceId, systemId = "gba", relativePath = "gba/b.gba", absolutePath = "/storage/emulated/0/ROMs/gba/b.gba", displayName = "B"),
            ))

            assertEquals(listOf("A"), games.observeGamesBySystem("snes").first().map { it.displayName })
            assertEquals("B", games.getGameByPath("/storage/emulated/0/ROMs/gba/b.gba")?.displayName)

            // Removing the source takes its games with it (the games' foreign key cascades).
            sources.removeSource(sourceId)
            assertTrue(games.observeAllGames().first().isEmpty())
        } finally {
            db.close()
        }
    }
}
