/*
 * Takes LegacyMigrator from the application's generated component, so it works on the same DAOs
 * the test seeds through that component. The first test builds an ES-DE tree on disk whose
 * settings name the ROMs folder, then runs importGamelists four times and reads the summary
 * counts. The second test seeds the legacy esde_prefs keys, runs migrateIfNeeded twice and reads
 * the sources it produced.
 */
package app.esde

import android.content.Context
import app.library2.GameEntity
import app.library2.SystemEntity
import app.library4.GameLibraryRepository
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The ES-DE gamelist import as the component's migrator runs it over the ROMs folder that ES-DE's settings name: a
 * folder no system knows is listed, an unchanged gamelist is skipped until it changes or the import is forced, and one
 * that can't be read is counted and tried again on the next run; the legacy ROM paths, SAF trees and folder mappings
 * become sources (with their storage volume, a mapping its known system; entries without a system or tree skipped) once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class LegacyMigratorTest {
    /**
     * Each test gets a fresh folder, removed afterwards, for its ROMs and ES-DE trees.
     */
    @get:Rule val data = TemporaryFolder()

    @Test
    fun unchangedGamelistsAreSkippedAndUnreadableOnesTriedAgain() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val roms = File(data.root, "ROMs")
        val snes = File(roms, "snes/gamelist.xml").apply { parentFile!!.mkdirs() }
        // snes holds a readable gamelist that gives A.sfc a new name, so it updates one game.
        snes.writeText("<gameList><game><path>./A.sfc</path><name>Alpha</name></game></gameList>")
        File(roms, "gba").mkdirs()
        // gba: the path closed by </name> makes this gamelist unreadable.
        File(roms, "gba/gamelist.xml").writeText("<gameList><game><path>./B.gba</name></game></gameList>")
        File(roms, "toaster").mkdirs()
        // toaster holds a valid but empty gamelist in a folder that no stored system matches.
        File(roms, "toaster/gamelist.xml").writeText("<gameList/>")
        File(data.root, "ES-DE/downloaded_media").mkdirs()
        // ROMDirectory points at the ROMs folder. The file lies beside downloaded_media, which is
        // stored as media_path next.
        File(data.root, "ES-DE/es_settings.xml").writeText("""<string name="ROMDirectory" value="${roms.path}" />""")
        app.getSharedPreferences("SetupPrefs", Context.MODE_PRIVATE).edit()
            .putString("media_path", File(data.root, "ES-DE/downloaded_media").path).commit()
        val component = app.generatedComponent() as ApplicationComponentImpl2
        component.sixthDao.saveSystems(arrayListOf(
            SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes"),
            SystemEntity("gba", "Game Boy Advance", listOf("gba"), setOf("gba"), 12, "gba"),
        ))
        // Without this source and the two games, the gamelists would have nothing in the library
        // to update.
        val source = GameLibraryRepository(component.fifthDao).getOrCreateGameId(roms.path, "ROMs", null)
        component.secondDao.insertGames(listOf(
            GameEntity(sourceId = source, systemId = "snes", relativePath = "A.sfc", absolutePath = null, displayName = ""),
            GameEntity(sourceId = source, systemId = "gba", relativePath = "B.gba", absolutePath = null, displayName = ""),
        ))
        val migrator = component.legacyMigratorProvider.get() as LegacyMigrator
        // Order: gamelists found, games updated, unreadable, skipped as unchanged.
        fun counts(summary: EsdeImportSummary) =
            listOf(summary.gamelistsFound, summary.gamesUpdated, summary.unreadable, summary.skippedUnchanged)

        val first = migrator.importGamelists(false)
        assertEquals(listOf("toaster"), first.unrecognisedSystems)
        // First run: snes and gba are found, and toaster is only reported as unrecognised. A.sfc
        // is updated, gba is unreadable, and nothing is skipped yet.
        assertEquals(listOf(2, 1, 1, 0), counts(first))
        // Second run: snes is unchanged and skipped. gba was never imported, so it is tried again
        // and is still unreadable.
        assertEquals(listOf(2, 0, 1, 1), counts(migrator.importGamelists(false)))
        // Forcing reimports snes without skipping it, but its values already match, so no game is
        // updated.
        assertEquals(listOf(2, 0, 1, 0), counts(migrator.importGamelists(true)))
        snes.writeText("<gameList><game><path>./A.sfc</path><name>Alpha</name><playcount>4</playcount></game></gameList>")
        // Once snes changes on disk, it is no longer skipped, and the new play count updates
        // A.sfc.
        assertEquals(listOf(2, 1, 1, 0), counts(migrator.importGamelists(false)))
    }

    @Test
    fun legacyFoldersBecomeSourcesWithTheirVolumeAndSystemOnlyOnce() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val legacy = app.getSharedPreferences("esde_prefs", Context.MODE_PRIVATE)
        // roms_paths holds internal storage, an SD volume, a path on no volume and an empty
        // string. system_folder_mappings holds a non-object, a known id, a folder name in another
        // case, an unknown system and a blank name.
        legacy.edit().putString("roms_paths", """["/storage/emulated/0/ROMs","/storage/1234-ABCD/roms","/data/roms",""]""")
            .putString("saf_tree_uris", """{"SD":"content://tree/sd"}""")
            .putString("system_folder_mappings",
                """[3,{"systemName":"snes","treeUri":"content://tree/snes"},{"systemName":"Genesis","treeUri":"content://tree/md"},{"systemName":"toaster","treeUri":"content://tree/t"},{"systemName":" ","treeUri":"content://tree/x"}]""")
            .commit()
        val component = app.generatedComponent() as ApplicationComponentImpl2
        component.sixthDao.saveSystems(arrayListOf(
            SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes"),
            SystemEntity("megadrive", "Sega Mega Drive", listOf("megadrive", "genesis"), setOf("md"), 1, "megadrive"),
        ))
        val migrator = component.legacyMigratorProvider.get() as LegacyMigrator
        migrator.migrateIfNeeded()
        legacy.edit().putString("roms_paths", """["/storage/emulated/0/More"]""").commit()
        // The second run adds no source for /More, so the migration takes place only once,
        // whatever the prefs say later.
        migrator.migrateIfNeeded()

        val sources = component.fifthDao.getAllSourcesOnce().associateBy { it.treeUri }
        // /storage/emulated/0 maps to primary, /storage/<id> to that id, and other paths and every
        // tree to null. The empty path and the blank-named mapping leave no source.
        assertEquals(
            mapOf("/storage/emulated/0/ROMs" to "primary", "/storage/1234-ABCD/roms" to "1234-ABCD", "/data/roms" to null,
                "content://tree/sd" to null, "content://tree/snes" to null, "content://tree/md" to null, "content://tree/t" to null),
            sources.mapValues { it.value.volumeId },
        )
        // A tree from saf_tree_uris is shown as its name plus (SAF); a mapping's tree is shown as
        // its URI.
        assertEquals(listOf("SD (SAF)", "content://tree/snes"), listOf("content://tree/sd", "content://tree/snes").map { sources.getValue(it).displayPath })
        // A mapping's system by its id, else by one of its folder names in any case.
        assertEquals(listOf("snes", "megadrive", null), listOf("content://tree/snes", "content://tree/md", "content://tree/t").map { sources.getValue(it).systemId })
    }
}
