/*
 * Builds a repository tree on disk, serves it with WebServicesStandIn, and checks
 * HomeViewModel.fetchSize through the app's LandatroManager. The size is the sum of the files
 * lying directly in the main branch's landatro folder, and a repository the server does not have
 * gives null.
 */
package app.home

import app.launcher4.FeatureManagers
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import webservices.WebServicesStandIn
import java.io.File

/** The size of a jingle repository's landatro, read from the GitHub stand-in's contents listing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class HomeViewModelTest {
    /**
     * The temporary root is the server's data tree, where github/<owner>/<repo>/branches/<branch>
     * holds each branch's files.
     */
    @get:Rule val data = TemporaryFolder()
    private lateinit var server: WebServicesStandIn

    @After fun stopServer() = server.stop()

    @Test
    fun aRepositorysJingleSizeCountsTheFilesDirectlyInLandatroOnMain() {
        val landatro = File(data.root, "github/fan/retro-jingles/branches/main/landatro")
        File(landatro, "packs").mkdirs()
        File(landatro, "landatro.json").writeText("[]")
        File(landatro, "mario.mp3").writeBytes(ByteArray(40))
        File(landatro, "packs/zelda.mp3").writeBytes(ByteArray(500))
        File(data.root, "github/fan/retro-jingles/branches/dev/landatro").mkdirs()
        File(data.root, "github/fan/retro-jingles/branches/dev/landatro/dev.mp3").writeBytes(ByteArray(9))
        // The server must be running before fetchSize is called; stopServer stops it after the
        // test.
        server = WebServicesStandIn(data.root).start().also { it.pointProperties() }
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val features = (app.generatedComponent() as ApplicationComponentImpl2).featureManagersProvider.get() as FeatureManagers
        // As the view-model component makes it, over the features' LandatroManager.
        val viewModel = HomeViewModel(features.landatroManager)

        // Only landatro.json (2 bytes) and mario.mp3 (40 bytes) count, so 2 + 40 = 42; the 500
        // bytes nested in packs and the 9 bytes on the dev branch are left out.
        assertEquals(42L, runBlocking { viewModel.fetchSize("fan/retro-jingles") })
        assertNull(runBlocking { viewModel.fetchSize("fan/no-such-repo") })
    }
}
