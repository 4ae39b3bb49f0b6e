package app.library

import android.content.Context
import android.content.Intent
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.bridge.AppHelpers
import app.esde.GamelistImporter
import app.launcher.SettingsLoader
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import app.library5.JarnLibraryGame
import app.library5.LibraryThemeListDefaults
import app.systems.SystemCatalog
import app.tallara.PlaySessionsEntryPoint
import app.ui.clickLabel
import app.ui.waitForTexts
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.io.FileInputStream
import jr.brian.calvivio.shell.JarnStageActivity
import jr.brian.frontend.library.db.LibraryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowEnvironment
import romscan.SystemsEntryPoint

/**
 * The stage's Library, GameList and Collection routes from the start (a second display) over the library database: the
 * systems with games, a system's games in its sort choice without the hidden one, the favourites that an ES-DE gamelist
 * marks (left out once hidden in the settings), a collection's shown games, and a picked game handed to the library's
 * tile dispatch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class LibraryShelvesTest {
    @get:Rule
    val data = TemporaryFolder()

    @Test
    fun theLibraryListsEachSystemsGamesInItsSortWithoutHiddenOnesAndItsFavorites() {
        // The device's shared storage, which the library's media folders are looked up on.
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        ShadowDisplayManager.addDisplay("")
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val library = EntryPointAccessors.fromApplication(app, SystemsEntryPoint::class.java)
        val dao = library.secondDao
        val db = EntryPointAccessors.fromApplication(app, PlaySessionsEntryPoint::class.java).playSessionStore().database.database as LibraryDatabase
        val gamelist = File.createTempFile("gamelist", ".xml").apply {
            writeText("<gameList><game><path>./b.sfc</path><name>Beta</name><favorite>true</favorite><releasedate>19950101T000000</releasedate></game></gameList>")
        }
        // The Super Nintendo's sort choice, as the library keeps it: newest first.
        app.getSharedPreferences("calvivio_game_sort_prefs", Context.MODE_PRIVATE).edit().putString("system_sorts", "{\"snes\":\"newest\"}").commit()
        runBlocking {
            library.systemRepository().saveSystems(arrayListOf(
                SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes"),
                SystemEntity("nes", "Nintendo", listOf("nes"), setOf("nes"), 3, "nes"),
                SystemEntity("gb", "Game Boy", listOf("gb"), setOf("gb"), 9, "gb"),
            ))
            val sourceId = GameLibraryRepository(db.sourceDao()).getOrCreateGameId("/roms", "ROMs", "primary")
            dao.insertGames(listOf("snes" to "b.sfc", "snes" to "a.sfc", "snes" to "h.sfc", "nes" to "z.nes").map { (system, file) ->
                GameEntity(sourceId = sourceId, systemId = system, relativePath = file, absolutePath = "/roms/$system/$file",
                    displayName = mapOf('a' to "alpha", 'b' to "Beta", 'h' to "Hidden", 'z' to "Zeta").getValue(file[0]), isHidden = file == "h.sfc")
            })
            GamelistImporter(dao, SystemCatalog(app)).importGamelist(FileInputStream(gamelist), sourceId, "snes", null)
            // A collection of alpha and the hidden game, as ES-DE's collection import would store it.
            performSuspending(dao.database, false, true) { c: SQLiteConnection ->
                c.execSQL("INSERT INTO collections (id, name, createdAt, position) VALUES (1, 'Best', 0, 0)")
                c.execSQL("INSERT INTO collection_games (collectionId, systemId, relativePath, addedAt) VALUES (1, 'snes', 'a.sfc', 0), (1, 'snes', 'h.sfc', 0)")
            }
        }
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        val root = stage.get().window.decorView
        val back = { stage.get().onBackPressedDispatcher.onBackPressed() }
        val picked = ArrayList<JarnLibraryGame>()
        LibraryThemeListDefaults.defaults.tileRenderer.value = { picked.add(it) }
        try {
            AppHelpers.getLibrarySetup(stage.get())!!.incrementPending()
            // Systems without games are not listed; the others by name.
            var texts = waitForTexts(root) { "Super Nintendo" in it }
            assertTrue(texts.toString(), "Game Boy" !in texts && texts.indexOf("Nintendo") in 0 until texts.indexOf("Super Nintendo"))
            clickLabel(root, "Super Nintendo")
            texts = waitForTexts(root) { "Beta" in it && "alpha" in it }
            assertTrue(texts.toString(), texts.indexOf("Beta") < texts.indexOf("alpha") && "Hidden" !in texts)
            clickLabel(root, "Beta")
            assertEquals(listOf("Beta"), picked.map { it.title })
            back()
            waitForTexts(root) { "Favorites" in it && "Beta" !in it }
            clickLabel(root, "Favorites")
            texts = waitForTexts(root) { "Beta" in it }
            assertTrue(texts.toString(), "alpha" !in texts)
            // The collection counts and lists the games it holds that are shown.
            clickLabel(root, "Collections")
            assertTrue(waitForTexts(root) { "Best" in it }.contains("Library game count 1"))
            clickLabel(root, "Best")
            texts = waitForTexts(root) { "alpha" in it }
            assertTrue(texts.toString(), "Hidden" !in texts)
            // The favourite hidden in the settings, as the ROM details' Hide keeps it, leaves the favourites too.
            AppHelpers.addHiddenGame((app.generatedComponent() as ApplicationComponentImpl2).settingsLoaderProvider.get() as SettingsLoader, "snes/b.sfc")
            back()
            waitForTexts(root) { "Favorites" in it && "alpha" !in it }
            clickLabel(root, "Favorites")
            texts = waitForTexts(root) { "Empty all games title" in it }
            assertTrue(texts.toString(), "Beta" !in texts)
        } finally {
            stage.pause().stop().destroy()
            router.pause().stop().destroy()
            gamelist.delete()
        }
    }
}
