/*
 * Lays out, in a fresh temporary directory, an ES-DE setup with one SNES ROM and a gamelist
 * marking it favourite with 3 plays, plus an es_settings.xml that names the ROMs folder. It stores
 * the media path, links the snes folder and syncs all sources, so the library holds the scanned
 * game. Then it starts the home through the router. It polls the game's library row until the
 * start's import marks it favourite or 15 s pass, and finally checks the row's name and play
 * count.
 */
package brian.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.launcher.ButtonState
import app.library2.GameEntity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The launcher's start imports ES-DE's gamelists into the library: a scanned game of a linked ROM folder takes
 * its gamelist's name, favourite and play count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class EsdeGamelistImportTest {
    @Test
    fun theStartImportsTheGamelistOfALinkedFolder() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        // The nanoTime suffix keeps each run's folder apart from earlier ones.
        val root = File(System.getProperty("java.io.tmpdir"), "esde-${System.nanoTime()}")
        val snes = File(root, "ROMs/snes").apply { mkdirs() }
        File(snes, "Super Mario World (USA).sfc").writeText("rom")
        // The entry's path is relative to the gamelist's folder and names the ROM file written
        // above.
        File(snes, "gamelist.xml").writeText(
            "<gameList><game><path>./Super Mario World (USA).sfc</path><name>Super Mario World</name>" +
                "<favorite>true</favorite><playcount>3</playcount></game></gameList>"
        )
        // ES-DE's own folder beside its media, whose settings name the ROMs folder.
        File(root, "ES-DE/downloaded_media").mkdirs()
        File(root, "ES-DE/es_settings.xml").writeText("""<string name="ROMDirectory" value="${File(root, "ROMs").path}" />""")
        // commit() writes synchronously, so the path is stored before the import looks for it.
        app.getSharedPreferences("SetupPrefs", Context.MODE_PRIVATE).edit()
            .putString("media_path", File(root, "ES-DE/downloaded_media").path).commit()
        ButtonState().onDirectorySelected("snes", Uri.fromFile(snes))
        val sync = app.sourcesSyncService
        // The sync runs to completion before the home starts, so the game's row already exists for
        // the import to update.
        runBlocking { sync.syncAll() }

        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup().get()
        // The router's next started intent is the one used to start MainActivity.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(router).nextStartedActivity).setup()
        @Suppress("UNCHECKED_CAST")
        val game = { runBlocking { (sync.libraryScanner.gameDao.observeGamesBySystem("snes").first() as List<GameEntity>).single() } }
        try {
            val deadline = System.currentTimeMillis() + 15_000
            // Each round advances the main looper by 50 ms and sleeps 50 ms, giving the import
            // running off the main thread time to land.
            while (!game().isFavorite && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
        } finally {
            // The activity is ended even on a timeout, before the assertions run.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(game().isFavorite)
        assertEquals("Super Mario World", game().displayName)
        assertEquals(3, game().playCount)
    }
}
