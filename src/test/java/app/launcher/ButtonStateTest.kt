package app.launcher

import android.net.Uri
import android.os.Looper
import brian.home.BrirevanApplication
import brian.home.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AROMs%2Fsnes")

        activity.priteNexStateHolder.onDirectorySelected("snes", tree)

        val sync = (activity.application as BrirevanApplication).sourcesSyncService
        sync.syncAll()
        val source = sync.sourceDao.getAllSourcesOnce().single { it.treeUri == tree.toString() }
        assertEquals("snes (/storage/emulated/0/ROMs/snes)", source.displayPath)
        controller.pause().stop().destroy()
        // Compose's UI dispatcher serves the whole process: work it left queued would stall the next test's composition.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }
}
