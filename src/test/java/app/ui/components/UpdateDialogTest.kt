package app.ui.components

import android.content.Context
import android.content.Intent
import android.view.View
import app.ui.clickLabel
import app.ui.fromTheHomeSettings
import app.ui.screenTexts
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import webservices.WebServicesStandIn
import java.io.File
import java.time.Duration

/**
 * The update check against the GitHub stand-in's releases: at the start a newer release opens the update dialog with
 * its version and notes, its file downloads and Install hands it to the package installer; a skipped release waits for
 * the home settings' Check updates, which says so when no release is newer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class UpdateDialogTest {
    @get:Rule val data = TemporaryFolder()
    /**
     * Set by startServer, which every test calls before the check can run.
     */
    private lateinit var server: WebServicesStandIn

    @After fun stopServer() = server.stop()

    private fun startServer(installed: String) {
        // The server is started and its pointProperties applied before any activity is built,
        // since the check runs at the start.
        server = WebServicesStandIn(data.root).start().also { it.pointProperties() }
        val app = RuntimeEnvironment.getApplication()
        // This is the version the check compares against: 1.2.0 against the v1.3.0 folder gives
        // the dialog's "1.2.0 → 1.3.0".
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = installed
        // What's New has been seen for this version, so only the update dialog opens.
        app.getSharedPreferences("whats_new_prefs", Context.MODE_PRIVATE).edit().putString("last_seen_version", installed).commit()
    }

    @Test
    fun theStartOffersANewerReleaseWhoseFileIsHandedToTheInstaller() {
        val release = File(data.root, "github/example-owner/Brirevan/releases/v1.3.0").apply { mkdirs() }
        File(release, "notes.md").writeText("Faster library scans")
        // 200,000 bytes; the copy in the cache is later checked to have this same length.
        File(release, "Brirevan-1.3.0.apk").writeBytes(ByteArray(200_000) { it.toByte() })
        startServer("1.2.0")
        val app = RuntimeEnvironment.getApplication()
        // The package manager reports that installs may be requested, for the Install step below.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)

        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        // MainActivity is built from the intent the router started, as the home start routes it.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(router.get()).nextStartedActivity).setup()
        try {
            val offer = dialogTexts { "Download" in it }
            assertTrue(offer.toString(), offer.containsAll(listOf("1.2.0 \u2192 1.3.0", "Faster library scans", "Brirevan-1.3.0.apk")))
            clickLabel(dialogRoot(), "Download")
            // The first wait returns once Install shows. The second, with a condition that is
            // always true, reads the texts again after one more idle.
            assertTrue(dialogTexts { "Install" in it }.toString(), "Install" in dialogTexts { true })
            assertEquals("1.3.0", app.getSharedPreferences("update_prefs", Context.MODE_PRIVATE).getString("downloaded_version", null))
            clickLabel(dialogRoot(), "Install")
            // Install is expected to start a VIEW of the package archive type whose data ends with
            // the cached file's path.
            val install = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals(200_000L, File(app.cacheDir, "updates/Brirevan-1.3.0.apk").length())
            assertTrue(install.data.toString(), install.data.toString().endsWith("updates/Brirevan-1.3.0.apk"))
        } finally {
            // Both activities are shut down even when an assertion fails.
            controller.pause().stop().destroy()
            router.pause().stop().destroy()
        }
    }

    @Test
    fun aSkippedReleaseIsOfferedOnlyByTheSettingsCheck() {
        File(data.root, "github/example-owner/Brirevan/releases/v1.3.0").mkdirs()
        File(data.root, "github/example-owner/Brirevan/releases/v1.3.0/notes.md").writeText("Faster library scans")
        startServer("1.2.0")
        // With 1.3.0 marked skipped, the start opens no dialog, as the first assertion below
        // checks.
        RuntimeEnvironment.getApplication().getSharedPreferences("update_prefs", Context.MODE_PRIVATE).edit()
            .putString("skipped_version", "1.3.0").commit()

        fromTheHomeSettings { _, root ->
            assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
            clickLabel(root, "Check updates")
            val offer = dialogTexts { "Download" in it }
            assertTrue(offer.toString(), offer.containsAll(listOf("1.2.0 \u2192 1.3.0", "Faster library scans")))
        }
    }

    @Test
    fun withNoNewerReleaseTheCheckSaysSo() {
        // Only the installed version's own release exists, so nothing is newer.
        File(data.root, "github/example-owner/Brirevan/releases/v1.2.0").mkdirs()
        startServer("1.2.0")

        fromTheHomeSettings { _, root ->
            clickLabel(root, "Check updates")
            val deadline = System.currentTimeMillis() + 15_000
            // This polls until some toast appears, 15 s at most.
            while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) idle()
            assertEquals("No update available", ShadowToast.getTextOfLatestToast())
            assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        }
    }

    /**
     * The main looper advances 50 ms, then real time passes too, so work off the main looper gets
     * its turn.
     */
    private fun idle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    /**
     * It is called only after dialogTexts has seen a dialog showing.
     */
    private fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Lets frames pass until the open dialog's texts satisfy [done] (15 s at most), and gives them. */
    private fun dialogTexts(done: (List<String>) -> Boolean): List<String> {
        // While no dialog shows, done sees an empty list. On timeout, the last texts read are
        // returned for the assertion's message.
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            val dialog = ShadowDialog.getLatestDialog()
            texts = if (dialog != null && dialog.isShowing) screenTexts(dialog.window!!.decorView) else emptyList()
            if (done(texts)) break
        }
        return texts
    }
}
