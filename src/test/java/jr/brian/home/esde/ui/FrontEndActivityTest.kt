package jr.brian.home.esde.ui

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.bridge.AppHelpers
import app.launcher.ButtonState
import app.library.CommonKt
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import app.tallara.PlaySessionsEntryPoint
import app.ui.frames
import dagger.hilt.android.EntryPointAccessors
import jr.brian.frontend.library.db.LibraryDatabase
import app.prefs.GameInfo
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The classic front end from the start: with a second display and the front-end setting on, the home router starts it,
 * and it draws the systems of the ROMs in the mapped ROM folders; its Y opens the ROM search, where a query finds games
 * and a game's details hide it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class FrontEndActivityTest {
    @Test
    fun theRouterStartsTheFrontEndWhichShowsTheRomFoldersSystemsAndSearchesTheirGames() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val component = app.generatedComponent() as ApplicationComponentImpl2
        runBlocking {
            component.sixthDao.saveSystems(arrayListOf(
                SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes"),
                SystemEntity("gba", "Game Boy Advance", listOf("gba"), setOf("gba"), 12, "gba"),
                SystemEntity("n64", "Nintendo 64", listOf("n64"), setOf("z64"), 5, "n64"),
            ))
        }
        val roms = File(System.getProperty("java.io.tmpdir"), "roms-${System.nanoTime()}")
        for (name in listOf("snes/Super Mario World.sfc", "snes/Zelda.sfc", "gba/Metroid.gba", "n64/Mario 64.z64", "n64/notes.txt")) {
            File(roms, name).apply { parentFile!!.mkdirs(); writeText("") }
        }
        // Zelda in the library, played before, with its genre and its own emulator (as ES-DE's imports leave it)
        // under the snes folder's source, which the folder linked below becomes.
        val library = EntryPointAccessors.fromApplication(app, PlaySessionsEntryPoint::class.java).playSessionStore().database.database as LibraryDatabase
        val zeldaRom = File(roms, "snes/Zelda.sfc").absolutePath
        runBlocking {
            val sourceId = GameLibraryRepository(library.sourceDao()).getOrCreateGameId(Uri.fromFile(File(roms, "snes")).toString(), "snes", null)
            library.gameIdDao().insertGames(listOf(GameEntity(sourceId = sourceId, systemId = "snes", relativePath = "Zelda.sfc",
                absolutePath = zeldaRom, displayName = "Zelda", genre = "Adventure", playCount = 3, playTimeMinutes = 135,
                emulatorPackage = "org.example.emulator")))
        }
        // Each system's ROM folder, as the folder picker hands it on; n64 is hidden.
        for (system in listOf("snes", "gba", "n64")) ButtonState().onDirectorySelected(system, Uri.fromFile(File(roms, system)))
        val loader = component.esdePreferencesManager()
        loader.preferences.edit().putString("hidden_systems", "[\"n64\"]").putBoolean("frontend_enabled", true).commit()
        loader.dispatcher.value = loader.loadSettings()

        // Animations off, as the device's developer setting turns them off: the focused tile's endless float
        // then waits instead of asking for frames without end.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The device's shared storage, where the scraper keeps the art it fetches (the details' scraper asks for it).
        ShadowEnvironment.addExternalDir(File(roms, "sdcard").path)
        val second = ShadowDisplayManager.addDisplay("")
        // A HOME press for the classic front end, past the stage's gate.
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).putExtra("classic", true)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup().get()
        // The last started first: the launcher, on the second display by default, then the front end on the default one.
        val launcher = shadowOf(router).nextStartedActivityForResult
        assertEquals(MainActivity::class.java.name, launcher.intent.component?.className)
        assertEquals(second, ActivityOptions.fromBundle(launcher.options).launchDisplayId)
        val started = shadowOf(router).nextStartedActivityForResult
        assertEquals(FrontEndActivity::class.java.name, started.intent.component?.className)
        assertEquals(0, ActivityOptions.fromBundle(started.options).launchDisplayId)

        val controller = Robolectric.buildActivity(FrontEndActivity::class.java, started.intent, started.options).setup()
        val activity = controller.get()
        // A tile names its system (its logo's description, or the name when no logo loads); the endless row
        // repeats tiles. n64's ROMs are there, but the system is hidden.
        val systems = waitForTexts(activity.window.decorView) { it.map(String::lowercase).containsAll(listOf("gba", "snes")) }
        assertEquals(setOf("gba", "snes"), systems.map(String::lowercase).toSet())
        assertTrue(FrontEndActivity.isRunning)

        // A system's tile opens its games; a game clicked launches in the emulator chosen for it (here one not
        // installed, which the launch tells); a game long pressed shows its details; back closes them, back again
        // shows the systems.
        click(activity.window.decorView) { it.lowercase() == "snes" }
        var games = waitForTexts(activity.window.decorView) { it.containsAll(listOf("Super Mario World", "Zelda")) }
        assertTrue(games.containsAll(listOf("Super Mario World", "Zelda")) && "Metroid" !in games)
        @Suppress("UNCHECKED_CAST")
        val zelda = (activity.viewModel.gamesFlow.value as List<GameInfo>).single { it.name == "Zelda" }
        AppHelpers.putGameEmulatorEntry(loader, CommonKt.getFullPath(zelda), "org.example.emulator")
        click(activity.window.decorView) { it == "Zelda" }
        assertEquals("App not installed: org.example.emulator", ShadowToast.getTextOfLatestToast())
        assertEquals(null, activity.priteNexStateHolder.selection.value)
        click(activity.window.decorView, SemanticsActions.OnLongClick) { it == "Zelda" }
        games = waitForTexts(activity.window.decorView) { "Close" in it }
        assertTrue("Close" in games)
        assertEquals("Zelda", (activity.priteNexStateHolder.selection.value as GameInfo).name)
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse("Close" in waitForTexts(activity.window.decorView) { "Close" !in it })
        // Its details show the library's facts and plays; Favourite marks the library's game; with the emulator installed,
        // Launch starts the game in it and closes them.
        click(activity.window.decorView, SemanticsActions.OnLongClick) { it == "Zelda" }
        val details = waitForTexts(activity.window.decorView) { "Rom detail favorite" in it }
        assertTrue(details.containsAll(listOf("Adventure", "3", "Rom detail playtime hm 2 15")))
        click(activity.window.decorView) { it == "Rom detail favorite" }
        assertTrue("Rom detail unfavorite" in waitForTexts(activity.window.decorView) { "Rom detail unfavorite" in it })
        assertTrue(runBlocking { library.gameIdDao().getGameByPath(zeldaRom)!!.isFavorite })
        // Its media sheet sets the media of the game or, under the chip that names the game's system, of the system.
        // The sheet asks for each next frame at once: the looper runs its tasks one at a time while it shows.
        click(activity.window.decorView, settle = { frames(100) }) { it.startsWith("Rom detail media type") }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        click(sheet, settle = { frames(100) }) { it == "Rom detail media scope all system SNES" }
        click(sheet, settle = { frames(100) }) { it == "COVER" }
        assertEquals(mapOf("snes" to "COVER"), loader.settings.value.systemMediaMap)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.emulator" })
        click(activity.window.decorView) { it == "Launch" }
        val played = shadowOf(activity).nextStartedActivity
        assertEquals("org.example.emulator", played.`package`)
        assertTrue(played.data.toString().endsWith(Uri.encode("Zelda.sfc")))
        assertEquals(null, activity.priteNexStateHolder.selection.value)
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse("Zelda" in waitForTexts(activity.window.decorView) { "Zelda" !in it && "gba" in it.map(String::lowercase) })

        // Y opens the ROM search over the front end.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_Y))
        shadowOf(Looper.getMainLooper()).idle()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(PriteNexResultsActivity::class.java.name, search.component?.className)
        assertTrue(search.getBooleanExtra("from_frontend", false))
        val results = Robolectric.buildActivity(PriteNexResultsActivity::class.java, search).setup().get()
        // Its first opening shows the search's notice; OK closes it for good.
        val notice = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(waitForTexts(notice) { "Experimental feature" in it }.contains("Experimental feature"))
        click(notice) { it == "OK" }
        assertTrue(results.getSharedPreferences("rom_search_prefs", Context.MODE_PRIVATE).getBoolean("experimental_shown", false))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // An empty query lists every game of the folders, hidden systems' too; a query those that match it.
        var texts = waitForTexts(results.window.decorView) { it.containsAll(listOf("Super Mario World", "Zelda", "Metroid", "Mario 64")) }
        assertTrue(texts.containsAll(listOf("Super Mario World", "Zelda", "Metroid", "Mario 64")))
        nodes(results.window.decorView).single { it.config.getOrNull(SemanticsProperties.EditableText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("mario"))
        texts = waitForTexts(results.window.decorView) { "Zelda" !in it && "Mario 64" in it }
        assertTrue(texts.containsAll(listOf("Super Mario World", "Mario 64")) && "Metroid" !in texts)
        // A game picked becomes the search's selection, and its details cover the results: its name, its system.
        click(results.window.decorView, SemanticsActions.OnLongClick) { it == "Mario 64" }
        assertEquals("n64", (results.priteNexStateHolder.selection.value as GameInfo).systemName)
        texts = waitForTexts(results.window.decorView) { "N64" in it }
        assertTrue(texts.containsAll(listOf("Mario 64", "N64")))

        // Back closes the details; then B (or back) with a query clears it, and on the empty query closes the search
        // once its exit has played.
        results.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, results.priteNexStateHolder.selection.value)
        assertFalse(waitForTexts(results.window.decorView) { "N64" !in it }.contains("N64"))
        // Hide in a game's details hides the game (the launcher's hidden games) and closes them; the results leave it out.
        click(results.window.decorView, SemanticsActions.OnLongClick) { it == "Super Mario World" }
        val hidden = results.priteNexStateHolder.selection.value as GameInfo
        waitForTexts(results.window.decorView) { "Hide" in it }
        click(results.window.decorView) { it == "Hide" }
        assertEquals(null, results.priteNexStateHolder.selection.value)
        assertEquals(setOf(CommonKt.buildFullPath(hidden)), loader.settings.value.hiddenGames)
        texts = waitForTexts(results.window.decorView) { "Super Mario World" !in it && "Mario 64" in it }
        assertTrue("Mario 64" in texts && "Super Mario World" !in texts)
        // Change folder in a game's details asks for its system's ROM folder and closes them.
        click(results.window.decorView, SemanticsActions.OnLongClick) { it == "Mario 64" }
        waitForTexts(results.window.decorView) { "Change folder" in it }
        click(results.window.decorView) { it == "Change folder" }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(results).nextStartedActivity.action)
        assertEquals(null, results.priteNexStateHolder.selection.value)
        val field = nodes(results.window.decorView).single { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        field.config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        results.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B))
        assertEquals("", results.priteNexStateHolder.searchQuery.value)
        assertTrue(waitForTexts(results.window.decorView) { "Metroid" in it }.contains("Metroid"))
        assertFalse(results.isFinishing)
        results.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B))
        val deadline = System.currentTimeMillis() + 5_000
        while (!results.isFinishing && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(results.isFinishing)
        assertFalse(activity.isFinishing)
        loader.preferences.edit().putBoolean("frontend_enabled", false).commit()
        loader.dispatcher.value = loader.loadSettings()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        assertFalse(FrontEndActivity.isRunning)
        roms.deleteRecursively()
    }

    @Test
    fun changeFolderInAGamesDetailsShowsTheNewFoldersGames() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val component = app.generatedComponent() as ApplicationComponentImpl2
        runBlocking { component.sixthDao.saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes"))) }
        val roms = File(System.getProperty("java.io.tmpdir"), "roms-${System.nanoTime()}")
        for (name in listOf("snes/Zelda.sfc", "more/snes/Chrono Trigger.sfc")) File(roms, name).apply { parentFile!!.mkdirs(); writeText("") }
        ButtonState().onDirectorySelected("snes", Uri.fromFile(File(roms, "snes")))
        val loader = component.esdePreferencesManager()
        loader.preferences.edit().putBoolean("frontend_enabled", true).commit()
        loader.dispatcher.value = loader.loadSettings()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        ShadowEnvironment.addExternalDir(File(roms, "sdcard").path)
        ShadowDisplayManager.addDisplay("")
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).putExtra("classic", true)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup().get()
        val launcher = shadowOf(router).nextStartedActivityForResult
        val started = shadowOf(router).nextStartedActivityForResult
        val frontEnd = Robolectric.buildActivity(FrontEndActivity::class.java, started.intent, started.options).setup()
        val launcherScreen = Robolectric.buildActivity(MainActivity::class.java, launcher.intent, launcher.options).setup()
        val main = launcherScreen.get()
        val root = frontEnd.get().window.decorView
        waitForTexts(root) { "snes" in it.map(String::lowercase) }
        click(root) { it.lowercase() == "snes" }
        waitForTexts(root) { "Zelda" in it }
        click(root, SemanticsActions.OnLongClick) { it == "Zelda" }
        waitForTexts(root) { "Change folder" in it }
        // Change folder asks the launcher's folder picker for the system's folder; the folder picked is mapped, and its
        // games show beside the others.
        click(root) { it == "Change folder" }
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(roms, "more/snes"))))
        assertTrue(waitForTexts(root) { "Chrono Trigger" in it }.containsAll(listOf("Chrono Trigger", "Zelda")))
        launcherScreen.pause().stop().destroy()
        frontEnd.pause().stop().destroy()
        roms.deleteRecursively()
    }

    @Test
    fun aGamePlayedFromTheFrontEndShowsItsNewPlaysInItsDetails() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val component = app.generatedComponent() as ApplicationComponentImpl2
        runBlocking { component.sixthDao.saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes"))) }
        val roms = File(System.getProperty("java.io.tmpdir"), "roms-${System.nanoTime()}")
        val zelda = File(roms, "snes/Zelda.sfc").apply { parentFile!!.mkdirs(); writeText("") }
        val library = EntryPointAccessors.fromApplication(app, PlaySessionsEntryPoint::class.java).playSessionStore().database.database as LibraryDatabase
        runBlocking {
            val sourceId = GameLibraryRepository(library.sourceDao()).getOrCreateGameId(Uri.fromFile(zelda.parentFile).toString(), "snes", null)
            library.gameIdDao().insertGames(listOf(GameEntity(sourceId = sourceId, systemId = "snes", relativePath = "Zelda.sfc",
                absolutePath = zelda.absolutePath, displayName = "Zelda", playCount = 3, playTimeMinutes = 135, emulatorPackage = "org.example.emulator")))
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.emulator" })
        ButtonState().onDirectorySelected("snes", Uri.fromFile(zelda.parentFile))
        val loader = component.esdePreferencesManager()
        loader.preferences.edit().putBoolean("frontend_enabled", true).commit()
        loader.dispatcher.value = loader.loadSettings()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        ShadowEnvironment.addExternalDir(File(roms, "sdcard").path)
        ShadowDisplayManager.addDisplay("")
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).putExtra("classic", true)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup().get()
        shadowOf(router).nextStartedActivityForResult
        val started = shadowOf(router).nextStartedActivityForResult
        val controller = Robolectric.buildActivity(FrontEndActivity::class.java, started.intent, started.options).setup()
        val root = controller.get().window.decorView
        waitForTexts(root) { "snes" in it.map(String::lowercase) }
        click(root) { it.lowercase() == "snes" }
        waitForTexts(root) { "Zelda" in it }
        // Zelda clicked starts in its emulator; five minutes later the front end shows again: the game has ended.
        click(root) { it == "Zelda" }
        assertEquals("org.example.emulator", shadowOf(controller.get()).nextStartedActivity.`package`)
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        controller.restart().start().resume()
        // Its details show the play just ended, once the session is settled (on the IO threads) and the list follows it.
        val deadline = System.currentTimeMillis() + 15_000
        while (controller.get().priteNexStateHolder.results.value.none { it.playCount == 4 } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        click(root, SemanticsActions.OnLongClick) { it == "Zelda" }
        assertTrue(waitForTexts(root) { "4" in it }.containsAll(listOf("4", "Rom detail playtime hm 2 20")))
        controller.pause().stop().destroy()
        roms.deleteRecursively()
    }

    @Test
    fun turningTheFrontEndOnWhileTheLauncherShowsStartsItOnTheDisplayTheRouterGivesIt() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val second = ShadowDisplayManager.addDisplay("")
        // The front end off: the router puts the launcher on the second display, the front end's place (the default
        // screen assignment, front end on top) stays free.
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).putExtra("classic", true)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup().get()
        val launcher = shadowOf(router).nextStartedActivityForResult
        assertEquals(second, ActivityOptions.fromBundle(launcher.options).launchDisplayId)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher.intent, launcher.options).setup()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).clearNextStartedActivities()
        // The setting as the front-end manager of the process follows it (esde_prefs).
        core.FrontendManager.preferences.edit().putBoolean("frontend_enabled", true).commit()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(FrontEndActivity::class.java.name, started.intent.component?.className)
        assertEquals(0, ActivityOptions.fromBundle(started.options).launchDisplayId)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts on [root] once [done] holds for them, 15 s at most: the scan runs on the IO threads and Room's. */
    private fun waitForTexts(root: View, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 15_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = nodes(root).flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            }
            if (done(texts)) break
            Thread.sleep(20)
        }
        return texts
    }

    /** Clicks (or long presses) the nearest such node around the first text or description on [root] that [matches]. */
    private fun click(root: View, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick,
                      settle: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }, matches: (String) -> Boolean) {
        nodes(root).first { node ->
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any(matches)
        }.let { found -> generateSequence(found) { it.parent }.first { it.config.getOrNull(action) != null } }
            .config[action].action!!.invoke()
        settle()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        // Laid out as a frame's draw would lay it out (the tests draw no frames), so the lazy list has its rows.
        is RootForTest -> view.measureAndLayoutForTest().let { all(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
