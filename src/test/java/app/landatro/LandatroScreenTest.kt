package app.landatro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.launcher.LandatroManager
import app.launcher4.FeatureManagers
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.ui.allNodes
import app.ui.clickLabel
import app.ui.fromTheHomeSettings
import app.ui.latestDialogRoot
import app.ui.screenTexts
import app.ui.semanticsRoots
import app.ui.semanticsTexts
import app.ui.waitForTexts
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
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
import webservices.WebServicesStandIn
import java.io.File
import java.time.Duration

/**
 * The jingles from the home's settings: a repository searched by name on the GitHub stand-in (one without a
 * landatro folder is not offered), added, its pack's index read, and its jingle for a game played from the stand-in;
 * a search that fails says so. A saved repository downloaded from its card plays its jingle from the device; a download
 * that can't reach GitHub says so; the card's delete drops it. A jingle added to a new local pack from the screen's "Create jingle pack" plays.
 * A pack's folder picked on the screen (not one without its landatro folder) is listed with its jingles until its remove. A game that ES-DE selects plays its
 * jingle until the game starts, and none once the screen's switch turns the jingles off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class LandatroScreenTest {
    /**
     * The temporary root serves two roles: it is WebServicesStandIn's data tree, laid out as
     * github/<owner>/<repo>/branches/<branch>, and it holds the local packs' folders.
     */
    @get:Rule val data = TemporaryFolder()
    private lateinit var server: WebServicesStandIn

    /**
     * The local-pack tests never start a server, so this check keeps the lateinit property from
     * throwing here.
     */
    @After fun stopServer() { if (::server.isInitialized) server.stop() }

    /** One second of silence as 8 kHz 16-bit mono WAV. */
    private fun wav(): ByteArray {
        // 8000 samples at 2 bytes each give 16000 data bytes; with the 44-byte header, the buffer
        // is 16044 bytes.
        val samples = 8000
        val b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        // The RIFF size is the file length minus 8 (36 + 16000 = 16036). The fmt chunk gives PCM
        // (1), one channel, 8000 samples a second, 16000 bytes a second (8000 × 2) and 2-byte
        // frames of 16 bits. The data chunk's size is 16000.
        b.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray()).put("fmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(samples * 2)
        // The samples are never written: allocate fills the buffer with zeros, which is silence,
        // and 16000 bytes at 16000 bytes a second last exactly one second.
        return b.array()
    }

    /** Writes the pack that [folder] holds: its index.json, which lists Mario's jingle, and the jingle in its landatro folder. */
    private fun marioPack(folder: File): File = folder.apply {
        mkdirs()
        // The entry's file path is relative to the pack folder, so it must match the file written
        // below.
        File(this, "index.json").writeText("""{"name":"Retro","entries":[{"game":"Mario","file":"landatro/mario.wav"}]}""")
        File(this, "landatro").mkdirs()
        File(this, "landatro/mario.wav").writeBytes(wav())
    }

    /**
     * Reaches the LandatroManager through the generated component's FeatureManagers provider; the
     * tests read its player to see what is playing.
     */
    private fun landatroManager(app: BrirevanApplication): LandatroManager =
        ((app.generatedComponent() as ApplicationComponentImpl2).featureManagersProvider.get() as FeatureManagers).landatroManager

    /** Lets frames pass until [manager]'s jingle plays or fails (10 s at most), and checks that it plays [uri]. */
    private fun assertPlays(manager: LandatroManager, uri: Uri) {
        val deadline = System.currentTimeMillis() + 10_000
        // Both the main looper and real time have to move: idleFor runs posted main-thread work in
        // 50 ms steps, and the sleep lets work off the main thread progress. The loop ends on
        // playing, on an error or after 10 seconds.
        while (manager.player?.isPlaying != true && manager.player?.playerError == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The played item's address is checked before isPlaying, and that failure message carries
        // the player's error, if any.
        assertEquals(uri, manager.player!!.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue("${manager.player?.playerError}", manager.player!!.isPlaying)
    }

    @Test
    fun aRepositoryFoundByNameIsAddedAndItsJinglePlays() {
        val pack = marioPack(File(data.root, "github/fan/retro-jingles/branches/main"))
        // This repository's main branch is empty: its name also contains jingles, but it has no
        // landatro folder and must be left out of the results.
        File(data.root, "github/fan/jingles-notes/branches/main").mkdirs()
        server = WebServicesStandIn(data.root).start().also { it.pointProperties() }
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val manager = landatroManager(app)

        fromTheHomeSettings { _, root ->
            clickLabel(root, "Landatro screen")
            waitForTexts(root) { "Repositories" in it }
            clickLabel(root, "Search repositories")
            // Types the query one key at a time on the on-screen keyboard, each key's label being
            // its character.
            for (key in "JINGLES") clickLabel(root, key.toString())
            clickLabel(root, "Ok")
            val found = waitForTexts(root) { "fan/retro-jingles" in it }
            assertTrue(found.toString(), "fan/retro-jingles" in found)
            assertFalse(found.toString(), "fan/jingles-notes" in found)

            clickLabel(root, "fan/retro-jingles")
            assertTrue(waitForTexts(root) { "Mario" in it }.toString(), "Mario" in screenTexts(root))
            clickLabel(root, "Mario")
            // The jingle is fetched from the stand-in and plays: one second of sound.
            try {
                // The server maps the pack written under github/fan/retro-jingles/branches/main to
                // this raw address: host, owner, repository, branch, then the path inside the
                // pack.
                assertPlays(manager, Uri.parse("${server.base}/raw.githubusercontent.com/fan/retro-jingles/main/landatro/mario.wav"))
                // The one second of silence from wav() is reported as 1000 ms.
                assertEquals(1000L, manager.player!!.duration)
            } finally {
                // Released in finally, so a failed check still frees the player before the steps
                // below run.
                manager.player?.release()
            }

            // A search that can't reach GitHub says so.
            System.setProperty("api.github.com", "http://127.0.0.1:1/api.github.com")
            clickLabel(root, "Search repositories")
            clickLabel(root, "Ok")
            // Clicking Ok here runs a search against the unreachable address set above, and the
            // screen shows the error text.
            assertTrue(waitForTexts(root) { "Landatro search error" in it }.toString(), "Landatro search error" in screenTexts(root))
        }
    }

    @Test
    fun aSavedRepositoryIsDownloadedAndItsJinglePlaysFromTheDevice() {
        val pack = marioPack(File(data.root, "github/fan/retro-jingles/branches/main"))
        server = WebServicesStandIn(data.root).start().also { it.pointProperties() }
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        // Saved with commit, which writes synchronously, so the repository is in the preferences
        // before the screen first reads them.
        app.getSharedPreferences("landatro_prefs", Context.MODE_PRIVATE).edit().putStringSet("jingle_repos", setOf("fan/retro-jingles")).commit()
        val manager = landatroManager(app)

        val prefs = app.getSharedPreferences("landatro_prefs", Context.MODE_PRIVATE)

        fromTheHomeSettings { _, root ->
            clickLabel(root, "Landatro screen")
            waitForTexts(root) { "Mario" in it }
            // Index 1 of the card's clickable nodes is download; its OnClick action is run
            // directly, since the buttons are told apart only by position.
            repoCardButtons(root, "fan/retro-jingles")[1].config[SemanticsActions.OnClick].action!!.invoke()
            // waitForTexts serves as a general wait here: the condition ignores the screen's texts
            // and watches for the preference being written.
            waitForTexts(root) { prefs.getStringSet("jingle_downloaded_repos", null) != null }
            val downloaded = File(app.filesDir, "landatro_repos/fan/retro-jingles")
            // The download mirrors the repository's tree, byte for byte, under
            // filesDir/landatro_repos/<owner>/<repo>.
            assertTrue(File(downloaded, "landatro/mario.wav").readBytes().contentEquals(wav()))
            assertEquals(setOf("fan/retro-jingles"), prefs.getStringSet("jingle_downloaded_repos", null))

            // With GitHub out of reach, the jingle plays from the device, and the update says why it fails.
            server.stop()
            // With the server stopped, playing from a file URI under the download folder shows
            // that the device copy was used.
            clickLabel(root, "Mario")
            try {
                assertPlays(manager, Uri.fromFile(File(downloaded, "landatro/mario.wav")))
            } finally {
                manager.player?.release()
            }
            // Pressed again, the same download button tries an update; it fails with the index
            // error, while Mario stays listed from the copy on the device.
            repoCardButtons(root, "fan/retro-jingles")[1].config[SemanticsActions.OnClick].action!!.invoke()
            val failed = waitForTexts(root) { "Could not fetch index.json for fan/retro-jingles" in it }
            assertTrue(failed.toString(), "Mario" in failed)

            // The card's delete drops the repository and its downloaded mark.
            repoCardButtons(root, "fan/retro-jingles")[2].config[SemanticsActions.OnClick].action!!.invoke()
            // Once the repository's name is gone from the screen, its jingle must be gone too.
            assertFalse(waitForTexts(root) { "fan/retro-jingles" !in it }.toString(), "Mario" in screenTexts(root))
            // Both sets are left written but empty, not removed.
            assertEquals(emptySet<String>(), prefs.getStringSet("jingle_repos", null))
            assertEquals(emptySet<String>(), prefs.getStringSet("jingle_downloaded_repos", null))
        }
    }

    @Test
    fun aRepositoryAddressThatNoAppOpensLeavesItsInfoOpen() {
        marioPack(File(data.root, "github/fan/retro-jingles/branches/main"))
        server = WebServicesStandIn(data.root).start().also { it.pointProperties() }
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        app.getSharedPreferences("landatro_prefs", Context.MODE_PRIVATE).edit().putStringSet("jingle_repos", setOf("fan/retro-jingles")).commit()

        fromTheHomeSettings { _, root ->
            clickLabel(root, "Landatro screen")
            waitForTexts(root) { "Mario" in it }
            // Index 0 is the card's info button, which opens a dialog showing the repository's
            // address.
            repoCardButtons(root, "fan/retro-jingles")[0].config[SemanticsActions.OnClick].action!!.invoke()
            // No installed app opens the address, so opening it fails and the click changes nothing.
            shadowOf(app).checkActivities(true)
            // The address is clicked inside the newest dialog; the failed start must leave that
            // dialog still showing it.
            clickLabel(latestDialogRoot(), "https://github.com/fan/retro-jingles")
            assertTrue("https://github.com/fan/retro-jingles" in screenTexts(latestDialogRoot()))
        }
    }

    /** The clickable nodes of [repo]'s card, in order: info, download (or cancel), delete. */
    private fun repoCardButtons(root: View, repo: String): List<SemanticsNode> {
        val clickable = { node: SemanticsNode -> node.config.getOrNull(SemanticsActions.OnClick) != null }
        // Of every node on every root, this takes the last one whose texts include the repository
        // and which has at least three clickable nodes. The count rules out nodes that merely show
        // the name.
        val card = semanticsRoots(root).flatMap { allNodes(it) }.last { repo in semanticsTexts(it) && allNodes(it).count(clickable) >= 3 }
        return allNodes(card).filter(clickable)
    }

    @Test
    fun aJingleAddedToANewLocalPackIsListedAndPlays() {
        val packs = data.newFolder("packs")
        val audio = data.newFile("chime.wav").apply { writeBytes(wav()) }
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val manager = landatroManager(app)

        fromTheHomeSettings { activity, root ->
            clickLabel(root, "Landatro screen")
            waitForTexts(root) { "Repositories" in it }
            // No packs' folder is kept yet: the folder picker asks for one.
            clickLabel(root, "Create jingle pack")
            // The started intent is captured and answered by hand, since no real picker runs.
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
            // A plain file URI to the temporary folder is returned as the picked folder.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(packs)))
            // Each field is opened by its label, typed key by key on the on-screen keyboard, and
            // closed with Done before the next field appears.
            for ((field, text) in listOf("Landatro add pack name label" to "RETRO", "Landatro add game label" to "MARIO")) {
                waitForTexts(root) { field in it }
                clickLabel(root, field)
                for (key in text) clickLabel(root, key.toString())
                clickLabel(root, "Done")
            }
            clickLabel(root, "Pick audio")
            val pick = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(audio)))
            clickLabel(root, "Add")
            // Done returns to the jingles screen, which lists the new pack's jingle.
            val listed = waitForTexts(root) { "RETRO" in it && "MARIO" in it && "Create jingle pack" in it }
            assertTrue(listed.toString(), "MARIO" in listed)
            // The picked audio is copied byte for byte into the packs folder, under the typed pack
            // and game names.
            assertTrue(File(packs, "RETRO/landatro/MARIO.wav").readBytes().contentEquals(audio.readBytes()))
            // The new index lists the jingle by its path relative to the pack.
            assertTrue(File(packs, "RETRO/index.json").readText(), "landatro/MARIO.wav" in File(packs, "RETRO/index.json").readText())

            clickLabel(root, "MARIO")
            try {
                assertPlays(manager, Uri.fromFile(File(packs, "RETRO/landatro/MARIO.wav")))
            } finally {
                manager.player?.release()
            }
        }
    }

    @Test
    fun aJingleIsAddedInThePickedFolderWhoseAddressEncodesASeparator() {
        // The folder's address holds "#" as %23: the add-jingle route must hand it on decoded once.
        val packs = data.newFolder("Packs #2")
        val audio = data.newFile("chime.wav").apply { writeBytes(wav()) }
        fromTheHomeSettings { activity, root ->
            clickLabel(root, "Landatro screen")
            waitForTexts(root) { "Repositories" in it }
            clickLabel(root, "Create jingle pack")
            val picker = shadowOf(activity).nextStartedActivityForResult
            // Uri.fromFile percent-encodes the folder name, so the result carries the space and #
            // in encoded form.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(packs)))
            for ((field, text) in listOf("Landatro add pack name label" to "RETRO", "Landatro add game label" to "MARIO")) {
                waitForTexts(root) { field in it }
                clickLabel(root, field)
                for (key in text) clickLabel(root, key.toString())
                clickLabel(root, "Done")
            }
            clickLabel(root, "Pick audio")
            val pick = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(audio)))
            clickLabel(root, "Add")
            waitForTexts(root) { "Create jingle pack" in it }
            // The jingle lands inside the folder with its literal name, Packs #2.
            assertTrue(File(packs, "RETRO/landatro/MARIO.wav").readBytes().contentEquals(audio.readBytes()))
        }
    }

    @Test
    fun aPickedPackFolderIsListedUntilItsRemove() {
        val pack = data.newFolder("retro")
        // Only the index is there at first; the landatro folder is created after the first pick is
        // refused.
        File(pack, "index.json").writeText("""{"name":"Retro","entries":[{"game":"Mario","file":"landatro/mario.wav"}]}""")
        fromTheHomeSettings { activity, root ->
            clickLabel(root, "Landatro screen")
            waitForTexts(root) { "Repositories" in it }
            // A folder without a landatro folder beside its index is no pack: it is not kept.
            clickLabel(root, "Pick folder")
            val refused = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(refused.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pack)))
            // null shows the key was never written, not merely left empty.
            assertEquals(null, activity.getSharedPreferences("landatro_prefs", Context.MODE_PRIVATE).getStringSet("jingle_local_folders", null))
            File(pack, "landatro").mkdirs()
            clickLabel(root, "Pick folder")
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pack)))
            // After the second pick the folder counts as a pack, so its name and its jingle both
            // show.
            assertTrue(waitForTexts(root) { "Mario" in it }.toString(), "Retro" in screenTexts(root))
            // The remove button is found by its description, which ends in the pack's name.
            clickLabel(root, "Landatro remove folder description Retro")
            assertFalse(waitForTexts(root) { "Mario" !in it }.toString(), "Retro" in screenTexts(root))
            // Removing the last folder leaves the set written but empty.
            assertEquals(emptySet<String>(), activity.getSharedPreferences("landatro_prefs", Context.MODE_PRIVATE).getStringSet("jingle_local_folders", null))
        }
    }

    @Test
    fun withTheJinglesSwitchedOffAGameSelectedInEsdePlaysNone() {
        val pack = marioPack(data.newFolder("retro"))
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        // The pack is kept by its plain file path, saved before the screen opens.
        app.getSharedPreferences("landatro_prefs", Context.MODE_PRIVATE).edit().putStringSet("jingle_local_folders", setOf(pack.path)).commit()
        val manager = landatroManager(app)
        fromTheHomeSettings { activity, root ->
            clickLabel(root, "Landatro screen")
            waitForTexts(root) { "Mario" in it }
            clickLabel(root, "Landatro enable title")
            // The preference defaults to true in this read, so getting false proves the switch
            // wrote it.
            assertFalse(app.getSharedPreferences("landatro_prefs", Context.MODE_PRIVATE).getBoolean("landatro_enabled", true))
            // Calls the activity's ES-DE jingle listener directly, as a game selection would, with
            // the game's ROM path, name and system.
            activity.esdeEventListener.jingleListener.invoke("/roms/snes/mario.sfc", "Mario", "snes")
            val deadline = System.currentTimeMillis() + 5_000
            // Gives the player 5 seconds to pick up an item; none may appear, and the player may
            // still be null, hence the ?. reads.
            while (manager.player?.currentMediaItem == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            assertEquals(null, manager.player?.currentMediaItem)
        }
    }

    @Test
    fun aGameSelectedInEsdePlaysItsJingleUntilItStarts() {
        val pack = marioPack(data.newFolder("retro"))
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        app.getSharedPreferences("landatro_prefs", Context.MODE_PRIVATE).edit().putStringSet("jingle_local_folders", setOf(pack.path)).commit()
        val manager = landatroManager(app)
        // The program's start: the router's HOME start, then the activity it starts, whose ES-DE listener is filled.
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        // MainActivity is built from the very intent the router started, so it goes through the
        // same start-up as the app.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        // Runs the posted start-up work, so the ES-DE listener is filled before it is called.
        shadowOf(Looper.getMainLooper()).idle()
        try {
            controller.get().esdeEventListener.jingleListener.invoke("/roms/snes/mario.sfc", "Mario", "snes")
            assertPlays(manager, Uri.fromFile(File(pack, "landatro/mario.wav")))
            // The local-folder handler, called with the same game, stands for the game starting;
            // the 100 ms of looper time lets playback stop.
            controller.get().esdeEventListener.localFolderHandler.invoke("/roms/snes/mario.sfc", "Mario", "snes")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertFalse(manager.player!!.isPlaying)
        } finally {
            manager.player?.release()
            // Both activities are torn down in finally, MainActivity first, so a failed check does
            // not leave them running into later tests.
            controller.pause().stop().destroy()
            routing.pause().stop().destroy()
        }
    }
}
