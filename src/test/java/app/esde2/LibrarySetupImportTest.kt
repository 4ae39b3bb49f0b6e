/*
 * Builds a device folder with a snes ROM folder, its gamelist, ES-DE settings naming the ROMs
 * folder and one custom collection. It then links the snes folder as a source, polls the setup's
 * systems state for Ready and runs importAll once. The summary counts and each game's stored
 * emulatorPackage are checked.
 */
package app.esde2

import android.content.Context
import app.bridge.AppHelpers
import app.library2.GameEntity
import app.ui.installLauncherApp
import brian.home.BrirevanApplication
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/**
 * The library setup's ES-DE import over a linked ROM folder: the gamelists' favourites, the alternative emulators
 * (a game's own, the system's on its other games; a label that names no installed app skipped) and a custom
 * collection (a line whose game is not in the library missing).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class LibrarySetupImportTest {
    @get:Rule
    val data = TemporaryFolder()

    @Test
    fun importAllTakesGamelistsEmulatorsAndCollections() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        // Two apps whose labels match the gamelist's labels; the org.example packages expected at
        // the end are the ones they are installed under.
        installLauncherApp("Snes9x")
        installLauncherApp("bsnes")
        ShadowEnvironment.addExternalDir(data.newFolder("sdcard").path)
        val root = data.newFolder("device")
        val snes = File(root, "ROMs/snes").apply { mkdirs() }
        File(snes, "Alpha.sfc").writeText("rom")
        File(snes, "Beta.sfc").writeText("rom")
        File(snes, "Gamma.sfc").writeText("rom")
        // The system label Snes9x (Standalone) applies to games without a label of their own.
        // Alpha names bsnes, and Gamma names Lemuroid, which no installed app is labelled.
        File(snes, "gamelist.xml").writeText(
            "<alternativeEmulator><label>Snes9x (Standalone)</label></alternativeEmulator><gameList>" +
                "<game><path>./Alpha.sfc</path><favorite>true</favorite><altemulator>bsnes</altemulator></game>" +
                "<game><path>./Beta.sfc</path></game><game><path>./Gamma.sfc</path><altemulator>Lemuroid</altemulator></game></gameList>"
        )
        File(root, "ES-DE/downloaded_media").mkdirs()
        File(root, "ES-DE/es_settings.xml").writeText("""<string name="ROMDirectory" value="${File(root, "ROMs").path}" />""")
        File(root, "ES-DE/collections").mkdirs()
        // Lines use %ROMPATH%; Alpha is in the library, and Gone.sfc is not.
        File(root, "ES-DE/collections/custom-Platformers.cfg").writeText("%ROMPATH%/snes/Alpha.sfc\n%ROMPATH%/snes/Gone.sfc\n")
        app.getSharedPreferences("SetupPrefs", Context.MODE_PRIVATE).edit()
            .putString("media_path", File(root, "ES-DE/downloaded_media").path).commit()

        val setup = AppHelpers.getLibrarySetup(app)!!
        // Links the snes folder as a source before the scan is triggered.
        runBlocking { setup.emulators.getOrCreateGameId(snes.path, "snes", null) }
        setup.incrementPending()
        val deadline = System.currentTimeMillis() + 15_000
        // Polls every 20 ms, for at most 15 seconds, until the systems state becomes Ready.
        while (System.currentTimeMillis() < deadline && setup.systems.value != Ready) Thread.sleep(20)

        val summary = runBlocking { setup.importAll() }
        // One favourite (Alpha), one system label applied, one game's own label applied (bsnes)
        // and one label skipped (Lemuroid).
        assertEquals(listOf(1, 1, 1, 1), listOf(summary.favorites, summary.emulatorSystems, summary.emulatorGames, summary.emulatorSkipped))
        // One collection is read and created; Alpha is added, and Gone.sfc is counted as missing.
        assertEquals(listOf(1, 1, 1, 1), listOf(summary.collections, summary.collectionsCreated, summary.collectionGamesAdded, summary.collectionGamesMissing))
        @Suppress("UNCHECKED_CAST")
        val games = runBlocking { setup.collector.observeGamesBySystem("snes").first() as List<GameEntity> }.associateBy { it.relativePath }
        // Alpha keeps its own bsnes. Beta gets the system's emulator, and so does Gamma once its
        // Lemuroid label is skipped.
        assertEquals(mapOf("Alpha.sfc" to "org.example.bsnes", "Beta.sfc" to "org.example.snes9x", "Gamma.sfc" to "org.example.snes9x"), games.mapValues { it.value.emulatorPackage })
    }
}
