/*
 * Checks, under Robolectric with the real Application, that the source sync turns the saved
 * name-to-path map in esde_prefs into stored sources. Two map entries give two rows even after two
 * sync passes. Each row is keyed by its path, takes a volume id from that path, and gets a display
 * path built from the map's key.
 */
package app.launcher4

import android.content.Context
import brian.home.BrirevanApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The library's source sync that the Application starts: saved folders become sources, each once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class PlaylistResolverTest {
    @Test
    fun savedFoldersBecomeSourcesOnceWithTheirVolume() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        // The prefs are written with commit, so they are already stored when syncAll reads them;
        // the JSON maps a name to a storage path.
        app.getSharedPreferences("esde_prefs", Context.MODE_PRIVATE).edit()
            .putString("saf_tree_uris", """{"roms":"/storage/ABCD-1234/ROMs","internal":"/storage/emulated/0/Games"}""")
            .commit()
        val sync = app.sourcesSyncService

        sync.syncAll()
        // A second pass over the same prefs must add no rows, so the count below stays 2 rather
        // than 4.
        sync.syncAll()

        val stored = sync.sourceDao.getAllSourcesOnce()
        val sources = stored.associateBy { it.treeUri }
        assertEquals(2, stored.size)
        assertEquals(setOf("/storage/ABCD-1234/ROMs", "/storage/emulated/0/Games"), sources.keys)
        // The volume id comes from the path: /storage/ABCD-1234/ROMs yields ABCD-1234.
        assertEquals("ABCD-1234", sources.getValue("/storage/ABCD-1234/ROMs").volumeId)
        // A path under /storage/emulated/0 yields primary instead of a folder name.
        assertEquals("primary", sources.getValue("/storage/emulated/0/Games").volumeId)
        // The display path is the map key followed by " (SAF)", so roms becomes roms (SAF).
        assertEquals("roms (SAF)", sources.getValue("/storage/ABCD-1234/ROMs").displayPath)
    }
}
