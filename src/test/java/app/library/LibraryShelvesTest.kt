package app.library

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.bridge.AppHelpers
import app.esde.GamelistImporter
import app.launcher.SettingsLoader
import app.input.CompanionMode
import app.input.JarnInputState
import app.input.ModeScope
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import app.library5.CollectionItem
import app.library5.JarnLibraryGame
import app.library5.LibraryThemeListDefaults
import app.library5.SystemListItem
import app.session.LibrarySection
import app.systems.SystemCatalog
import app.tallara.PlaySessionsEntryPoint
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.io.FileInputStream
import jr.brian.frontend.library.db.LibraryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import library.CollectionRoute
import library.LibraryShelves
import library.SystemGamesRoute
import library.libraryModel
import romscan.SystemsEntryPoint

/**
 * The library stage's Library, GameList and Collection routes over the library database: the systems with games, a
 * system's games in its sort choice without the hidden one, the favourites that an ES-DE gamelist marks (left out once hidden in the settings), a collection's shown
 * games, and a picked game handed to the library's tile dispatch. Until the stage reaches its routes from the start, the test composes them as the
 * stage's route body does (refreshed as `StageScreen` refreshes them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class LibraryShelvesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installDefaultHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
            }
        }
    }

    @get:Rule
    val data = TemporaryFolder()

    @Test
    fun theLibraryListsEachSystemsGamesInItsSortWithoutHiddenOnesAndItsFavorites() {
        // The device's shared storage, which the library's media folders are looked up on.
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val library = EntryPointAccessors.fromApplication(app, SystemsEntryPoint::class.java)
        val dao = library.secondDao
        val db = EntryPointAccessors.fromApplication(app, PlaySessionsEntryPoint::class.java).playSessionStore().database.database as LibraryDatabase
        val gamelist = File.createTempFile("gamelist", ".xml").apply {
            writeText("<gameList><game><path>./b.sfc</path><name>Beta</name><favorite>true</favorite><releasedate>19950101T000000</releasedate></game></gameList>")
        }
        // The Super Nintendo's sort choice, as the library keeps it: newest first.
        app.getSharedPreferences("calvivio_game_sort_prefs", 0).edit().putString("system_sorts", "{\"snes\":\"newest\"}").commit()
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
        val picked = ArrayList<JarnLibraryGame>()
        LibraryThemeListDefaults.defaults.tileRenderer.value = { picked.add(it) }
        val section = mutableStateOf(LibrarySection.Systems)
        val opened = mutableStateOf(false)
        val collection = mutableStateOf(false)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            // In the stage's input, as its screen provides it.
            ModeScope.ProvideMode(JarnInputState(), CompanionMode.Stage) {
                LaunchedEffect(libraryModel.drawerItems()) { libraryModel.refreshLanes() }
                if (opened.value) SystemGamesRoute(libraryModel)
                else if (collection.value) CollectionRoute(libraryModel)
                else LibraryShelves(section.value, libraryModel, { section.value = it }, {}, { entry ->
                    if (entry is CollectionItem) collection.value = entry.collection.name == "Best"
                    else opened.value = (entry as SystemListItem).system.id == "snes"
                })
            }
        }
        // Systems without games are not listed; the others by name.
        assertEquals(listOf("Nintendo", "Super Nintendo"), texts(activity) { "Super Nintendo" in it }.filter { "count" !in it })
        click(activity, "Super Nintendo")
        assertEquals(listOf("Beta", "alpha"), texts(activity) { "Beta" in it })

        click(activity, "Beta")
        assertEquals(listOf("Beta"), picked.map { it.title })
        opened.value = false
        section.value = LibrarySection.Favorites
        assertEquals(listOf("Beta"), texts(activity) { "Nintendo" !in it && it.isNotEmpty() })
        // The collection counts and lists the games it holds that are shown.
        section.value = LibrarySection.Collections
        assertEquals(listOf("Best", "Library game count 1"), texts(activity) { "Best" in it })
        click(activity, "Best")
        assertEquals(listOf("alpha"), texts(activity) { "alpha" in it })
        // The favourite hidden in the settings, as the ROM details' Hide keeps it, leaves the favourites too.
        AppHelpers.addHiddenGame((app.generatedComponent() as ApplicationComponentImpl2).settingsLoaderProvider.get() as SettingsLoader, "snes/b.sfc")
        collection.value = false
        section.value = LibrarySection.Favorites
        assertEquals(listOf("Empty all games title"), texts(activity) { "Empty all games title" in it }.filter { "Nintendo" !in it && it.isNotEmpty() })
        // Ended, so that no composed window outlives the test.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        gamelist.delete()
    }

    /** The texts shown once [done] holds for them (10 s at most). */
    private fun texts(activity: ComponentActivity, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = nodes(activity.window.decorView).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            if (done(texts)) break
            Thread.sleep(20)
        }
        return texts
    }

    private fun click(activity: ComponentActivity, text: String) {
        nodes(activity.window.decorView).first { node ->
            SemanticsActions.OnClick in node.config && (listOf(node) + node.children).any { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.measureAndLayoutForTest().let { all(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
