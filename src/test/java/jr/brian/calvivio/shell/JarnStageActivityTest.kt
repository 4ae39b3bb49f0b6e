package jr.brian.calvivio.shell

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import app.ui.clickLabel
import app.ui.screenTexts
import app.ui.waitForTexts
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import flags.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowEnvironment

/** From the start with a second display: the router's gate opens the stage, and the stage its deck there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class JarnStageActivityTest {
    companion object {
        /** Android's runtime installs a default uncaught-exception handler before the Application, which wraps it. */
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
    fun theRoutersStageOpensTheDeckOnTheSecondDisplay() {
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        val second = ShadowDisplayManager.addDisplay("")
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        assertEquals(JarnStageActivity::class.java.name, toStage.intent.component?.className)

        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        val toDeck = shadowOf(stage.get()).nextStartedActivityForResult
        assertEquals(JarnDeckActivity::class.java.name, toDeck.intent.component?.className)
        assertEquals(second, ActivityOptions.fromBundle(toDeck.options).launchDisplayId)
        assertTrue(FeatureFlags.editor.current().deckLaunching)

        val deck = Robolectric.buildActivity(JarnDeckActivity::class.java, toDeck.intent, toDeck.options).setup()
        assertTrue(FeatureFlags.editor.current().enabled)
        assertFalse(FeatureFlags.editor.current().deckLaunching)
        deck.pause().stop().destroy()
        stage.pause().stop().destroy()
        router.pause().stop().destroy()
    }

    @Test
    fun theStageShowsTheLibrarysSectionsAndOpensItsSettings() {
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        ShadowDisplayManager.addDisplay("")
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        val root = stage.get().window.decorView
        try {
            // The Library route: its sections as tabs and, with no folder yet, the prompt for one.
            val library = waitForTexts(root) { "Add folder" in it }
            assertTrue(library.toString(), library.containsAll(listOf("Systems", "All games", "Favorites", "Recent", "Collections", "Setup no sources title")))
            shadowOf(stage.get()).nextStartedActivityForResult
            clickLabel(root, "Add folder")
            val picker = shadowOf(stage.get()).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
            val folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AROMs")
            shadowOf(stage.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(folder))
            // The folder joins the library: the lanes show, with the route's links.
            assertTrue(waitForTexts(root) { "Settings" in it }.toString(), "Add folder" !in screenTexts(root))
            clickLabel(root, "Settings")
            assertTrue(waitForTexts(root) { "Settings section library" in it }.toString(), "Recent" !in screenTexts(root))
            stage.get().onBackPressedDispatcher.onBackPressed()
            assertTrue(waitForTexts(root) { "Recent" in it }.toString(), "Settings section library" !in screenTexts(root))
        } finally {
            stage.pause().stop().destroy()
            router.pause().stop().destroy()
        }
    }
}
