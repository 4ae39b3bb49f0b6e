/*
 * Checks that a version the launcher has not seen yet shows its release notes in a dialog, and
 * that Got it dismisses the dialog and records the version. The test writes the notes file first,
 * starts the server over the temporary folder, and sets the app's version name. Only then does it
 * reach MainActivity through the home router's started intent, as a real HOME start would.
 * waitForDialog polls the looper and real time until a showing dialog has texts. The assertions
 * then read those texts, press Got it and check the stored version.
 */
package brian.home

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import app.ui.actionNode
import app.ui.semanticsRoots
import app.ui.semanticsTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import webservices.WebServicesStandIn
import java.io.File
import java.time.Duration

/** What's New from the program's start: a version not seen yet shows its release's notes over the home until Got it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class WhatsNewTest {
    /**
     * Root of the files the server serves; the rule deletes it after the test.
     */
    @get:Rule val data = TemporaryFolder()
    /**
     * Set only inside the test, after the notes file exists, and stopped after it by stopServer.
     */
    private lateinit var server: WebServicesStandIn

    @After fun stopServer() = server.stop()

    @Test
    fun aNewVersionShowsItsReleaseNotesUntilGotIt() {
        // The release folder is named by the tag v1.3.0, which pairs with the version name 1.3.0
        // set below and shown in the dialog's title; mkdirs creates the whole chain.
        val release = File(data.root, "github/example-owner/Brirevan/releases/v1.3.0").apply { mkdirs() }
        // The heading and the bullet come back on screen as "Faster library scans" and "• Covers
        // load sooner": their markdown markers are not shown as typed, and the dash becomes a
        // bullet.
        File(release, "notes.md").writeText("## Faster library scans\n- Covers load sooner\n")
        // pointProperties runs before either activity is built, so the launcher's start already
        // sees the running server.
        server = WebServicesStandIn(data.root).start().also { it.pointProperties() }
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's own package info for the app gets the version name; no last_seen_version
        // is stored yet, so 1.3.0 counts as unseen.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.3.0"

        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup().get()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(router).nextStartedActivity).setup()
        try {
            // An empty list means no dialog appeared within 15 s; containsAll then fails with the
            // texts seen as its message.
            val texts = waitForDialog()
            assertTrue(texts.toString(), texts.containsAll(listOf("Whats new 1.3.0", "Faster library scans", "\u2022 Covers load sooner")))
            // firstNotNullOf throws if no semantics root of the dialog holds a "Got it" action.
            val gotIt = semanticsRoots(ShadowDialog.getLatestDialog().window!!.decorView).firstNotNullOf { actionNode(it, "Got it") }
            gotIt.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            // getLatestDialog still returns the dismissed dialog, so isShowing is checked rather
            // than null.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            // The seen version is kept under last_seen_version, which marks 1.3.0 as seen.
            assertEquals("1.3.0", app.getSharedPreferences("whats_new_prefs", Context.MODE_PRIVATE).getString("last_seen_version", null))
        } finally {
            // Runs even when an assertion fails, so the activity is torn down and its queued work
            // drained before the next test.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Advances the main looper by 50 ms of fake time and sleeps 50 ms of real time per round, for
     * at most 15 s. It returns the showing dialog's texts, or an empty list on timeout.
     */
    private fun waitForDialog(): List<String> {
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 15_000
        // The loop ends at the first non-empty texts; a showing dialog whose texts are still empty
        // keeps it polling.
        while (texts.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog != null && dialog.isShowing) {
                texts = semanticsRoots(dialog.window!!.decorView).flatMap { semanticsTexts(it) }
            }
        }
        return texts
    }
}
