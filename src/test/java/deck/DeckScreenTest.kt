package deck

import android.content.Intent
import app.settings3.DeckTab
import app.ui.clickLabel
import app.ui.waitForTexts
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import flags.FeatureFlags
import jr.brian.calvivio.shell.JarnStageActivity
import org.junit.Assert.assertEquals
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

/** From the start with a second display: the deck that the stage opens there shows its tabs, and a picked tab is the deck's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class DeckScreenTest {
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
    fun theDeckShowsItsTabsAndAPickedOneBecomesItsTab() {
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        ShadowDisplayManager.addDisplay("")
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val toStage = shadowOf(router.get()).nextStartedActivityForResult
        val stage = Robolectric.buildActivity(JarnStageActivity::class.java, toStage.intent, toStage.options).setup()
        val toDeck = shadowOf(stage.get()).nextStartedActivityForResult
        val deck = Robolectric.buildActivity(jr.brian.calvivio.shell.JarnDeckActivity::class.java, toDeck.intent, toDeck.options).setup()
        val root = deck.get().window.decorView
        try {
            val tabs = waitForTexts(root) { "Canvas" in it }
            assertTrue(tabs.toString(), tabs.containsAll(listOf("Tab now", "Tab apps", "Canvas")))
            assertEquals(DeckTab.Now, FeatureFlags.editor.current().tab)
            clickLabel(root, "Tab apps")
            assertEquals(DeckTab.Apps, FeatureFlags.editor.current().tab)
        } finally {
            deck.pause().stop().destroy()
            stage.pause().stop().destroy()
            router.pause().stop().destroy()
        }
    }
}
