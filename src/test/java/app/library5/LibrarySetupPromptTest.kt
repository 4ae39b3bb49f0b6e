/*
 * Calls resolveSetupState with each setup state from app.esde2 and a LibraryFeed of systems. It
 * checks the prompt's title and action resources, folder name and picker hint, and the cases that
 * yield no prompt at all.
 */
package app.library5

import app.esde2.NeedsReconnect
import app.esde2.NoGamesFound
import app.esde2.NoSources
import app.esde2.Ready
import brian.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The Library route's setup prompt as the library reads the setup's state of its folders and its systems feed. */
class LibrarySetupPromptTest {

    /**
     * An empty system list with JarnApplicationHolder as its state is the feed in which a prompt
     * can appear. A listed system, or a LoadingState, suppresses it.
     */
    private val empty = LibraryFeed<LibrarySystem>(emptyList(), JarnApplicationHolder)

    @Test
    fun aFolderToReconnectIsNamedAndOnlyAContentTreeOpensThePickerThereWhileListedOrLoadingSystemsShowNoPrompt() {
        val reconnect = resolveSetupState(NeedsReconnect("ROMs", "content://tree/roms", 1), empty)!!
        assertEquals(listOf(R.string.calvivio_setup_reconnect, "ROMs", "content://tree/roms"),
            listOf(reconnect.actionRes, reconnect.folderName, reconnect.pickerHint))
        assertNull(resolveSetupState(NeedsReconnect("ROMs", "/sdcard/roms", 1), empty)!!.pickerHint)
        assertNull(resolveSetupState(NeedsReconnect("ROMs", null, 1), empty)!!.pickerHint)
        assertEquals(R.string.calvivio_setup_no_games_title, resolveSetupState(NoGamesFound, empty)!!.titleRes)
        assertEquals(R.string.calvivio_setup_add_folder, resolveSetupState(NoSources, empty)!!.actionRes)
        // Ready gives no prompt, even with an empty feed.
        assertNull(resolveSetupState(Ready, empty))
        // Even NoSources gives no prompt once a system is listed or while the feed is loading.
        assertNull(resolveSetupState(NoSources, LibraryFeed(listOf(LibrarySystem("snes", "Super Nintendo", 1)), JarnApplicationHolder)))
        assertNull(resolveSetupState(NoSources, LibraryFeed<LibrarySystem>(emptyList(), LoadingState(null, null))))
    }
}
