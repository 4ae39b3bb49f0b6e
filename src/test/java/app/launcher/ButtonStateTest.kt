package app.launcher

import android.net.Uri
import brian.home.BrirevanApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A ROM folder picked for a system through the launcher activity's folder picker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class ButtonStateTest {
    companion object {
        /** Android's runtime installs a default uncaught-exception handler before the Application, which wraps it. */
        @JvmStatic
        @BeforeClass
        fun installDefaultHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
            }
        }
    }

    @Test
    fun aPickedFolderBecomesTheSystemsLibrarySource() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AROMs%2Fsnes")

        // The component's ROM search state, which the main activity's folder picker hands its pick.
        ButtonState().onDirectorySelected("snes", tree)

        val sync = app.sourcesSyncService
        sync.syncAll()
        val source = sync.sourceDao.getAllSourcesOnce().single { it.treeUri == tree.toString() }
        assertEquals("snes (/storage/emulated/0/ROMs/snes)", source.displayPath)
    }
}
