package jr.brian.home.esde.ui

import android.app.ActivityOptions
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager

/** The front end, started on the second display as the router's targets start it, draws the library's systems; its Y opens the ROM search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class FrontEndActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installDefaultHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
            }
        }
    }

    @Test
    fun theSystemsGridShowsEachVisibleSystemOfTheLibrarysGamesAndYOpensTheRomSearch() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val component = app.generatedComponent() as ApplicationComponentImpl2
        runBlocking {
            component.sixthDao.saveSystems(arrayListOf(
                SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes"),
                SystemEntity("gba", "Game Boy Advance", listOf("gba"), setOf("gba"), 12, "gba"),
                SystemEntity("n64", "Nintendo 64", listOf("n64"), setOf("z64"), 5, "n64"),
            ))
            val source = GameLibraryRepository(component.fifthDao).getOrCreateGameId("/storage/emulated/0/ROMs", "ROMs", "primary")
            component.secondDao.insertGames(listOf("snes/a.sfc", "snes/b.sfc", "gba/c.gba", "n64/d.z64").map {
                GameEntity(sourceId = source, systemId = it.substringBefore('/'), relativePath = it, absolutePath = null, displayName = it)
            })
        }
        val prefs = component.esdePreferencesManager().preferences
        prefs.edit().putString("hidden_systems", "[\"n64\"]").putBoolean("frontend_enabled", true).commit()
        val loader = component.esdePreferencesManager()
        loader.dispatcher.value = loader.loadSettings()

        // Animations off, as the device's developer setting turns them off: the focused tile's endless float
        // then waits instead of asking for frames without end.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val display = ShadowDisplayManager.addDisplay("")
        val options = ActivityOptions.makeBasic().setLaunchDisplayId(display).toBundle()
        val activity = Robolectric.buildActivity(FrontEndActivity::class.java, Intent(app, FrontEndActivity::class.java), options).setup().get()
        var texts = emptyList<String>()
        // The library's games come from Room's own threads: wait for them, 15 s at most.
        val deadline = System.currentTimeMillis() + 15_000
        while (!texts.containsAll(listOf("gba", "snes")) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            texts = texts(activity.window.decorView).map { it.lowercase() }
        }
        assertEquals(display, activity.display?.displayId)
        // A tile names its system (its logo's description, or the name when no logo loads); the endless row
        // repeats tiles. n64's games are there, but the system is hidden.
        assertEquals(setOf("gba", "snes"), texts.toSet())
        assertEquals(true, FrontEndActivity.isRunning)

        // Y opens the ROM search over the front end; turning the front end off closes it.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_Y))
        shadowOf(Looper.getMainLooper()).idle()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(PriteNexResultsActivity::class.java.name, search.component?.className)
        assertTrue(search.getBooleanExtra("from_frontend", false))
        // The search it opens draws the ROM search; no ROM folder is mapped, so it offers to set the library up. Back closes it.
        val results = Robolectric.buildActivity(PriteNexResultsActivity::class.java, search).setup().get()
        val searchDeadline = System.currentTimeMillis() + 15_000
        while ("No games yet" !in texts(results.window.decorView) && System.currentTimeMillis() < searchDeadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("No games yet" in texts(results.window.decorView))
        results.onBackPressedDispatcher.onBackPressed()
        assertTrue(results.isFinishing)
        assertFalse(activity.isFinishing)
        prefs.edit().putBoolean("frontend_enabled", false).commit()
        loader.dispatcher.value = loader.loadSettings()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semanticsTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            node.children.flatMap { semanticsTexts(it) }
}
