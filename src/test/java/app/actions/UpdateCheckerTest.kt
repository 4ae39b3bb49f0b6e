package app.actions

import android.content.Context
import app.datahost.AvailableUpdate
import brian.home.BrirevanApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import webservices.WebServicesStandIn
import java.io.File
import java.net.URL

/** The update check, as the Application hands it out, against the GitHub stand-in's releases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class UpdateCheckerTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installDefaultHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
            }
        }
    }

    @get:Rule val data = TemporaryFolder()
    private lateinit var server: WebServicesStandIn

    @After fun stopServer() = server.stop()

    @Test
    fun theNewestReleaseIsOfferedWithItsNotesAndApk() = runBlocking {
        val releases = File(data.root, "github/example-owner/Brirevan/releases")
        File(releases, "v1.1.0").mkdirs()
        File(releases, "v1.3.0").mkdirs()
        File(releases, "v1.3.0/notes.md").writeText("Faster library scans")
        File(releases, "v1.3.0/Brirevan-1.3.0.apk").writeText("apk")
        File(releases, "v1.3.0/checksums.txt").writeText("sum")
        server = WebServicesStandIn(data.root).start().also { it.pointProperties() }
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.2.0"
        app.getSharedPreferences("update_prefs", Context.MODE_PRIVATE).edit().putString("skipped_version", "1.3.0").commit()

        val offer = (app.jarnUpdatesProvider.get().checkForUpdate() as AvailableUpdate).offer

        assertEquals("1.3.0", offer.version)
        assertEquals("Faster library scans", offer.notes)
        assertEquals(listOf("Brirevan-1.3.0.apk"), offer.variants.map { it.fileName })
        assertEquals("apk", URL(offer.variants[0].downloadUrl).readText())
        assertTrue(offer.releasePageUrl.endsWith("/releases/tag/v1.3.0"))
        assertTrue(app.getSharedPreferences("update_prefs", Context.MODE_PRIVATE).getString("skipped_version", null) == null)
    }
}
