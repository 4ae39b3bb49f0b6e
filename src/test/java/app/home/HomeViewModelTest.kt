package app.home

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import brian.home.BrirevanApplication
import brian.home.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import webservices.WebServicesStandIn
import java.io.File

/** The size of a jingle repository's landatro, read from the GitHub stand-in's contents listing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class HomeViewModelTest {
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
    fun aRepositorysJingleSizeCountsTheFilesDirectlyInLandatroOnMain() = runBlocking {
        val landatro = File(data.root, "github/fan/retro-jingles/branches/main/landatro")
        File(landatro, "packs").mkdirs()
        File(landatro, "landatro.json").writeText("[]")
        File(landatro, "mario.mp3").writeBytes(ByteArray(40))
        File(landatro, "packs/zelda.mp3").writeBytes(ByteArray(500))
        File(data.root, "github/fan/retro-jingles/branches/dev/landatro").mkdirs()
        File(data.root, "github/fan/retro-jingles/branches/dev/landatro/dev.mp3").writeBytes(ByteArray(9))
        server = WebServicesStandIn(data.root).start().also { it.pointProperties() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]

        assertEquals(42L, viewModel.fetchSize("fan/retro-jingles"))
        assertNull(viewModel.fetchSize("fan/no-such-repo"))
    }
}
