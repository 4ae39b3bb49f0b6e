package app.ui

import android.content.ComponentName
import android.os.Looper
import app.launcher4.BackgroundStorageHost
import app.launcher4.FolderData
import brian.home.BrirevanApplication
import brian.home.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A folder made on the home's apps page (stored as the folder dialog stores it) opens from the page and starts its app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class HomeFolderTest {
    @Test
    fun aFolderOnTheAppsPageOpensAndStartsItsApp() {
        installLauncherApp("Notes")
        val folders = BackgroundStorageHost(RuntimeEnvironment.getApplication())
        runBlocking { folders.update(0, "apps") { listOf(FolderData("f1", "Tools", listOf("org.example.notes"), 100f, 100f, 64f)) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        try {
            // The first start's one page is the apps tab: its folder stands before its apps.
            waitForTexts(root) { "Tools" in it && "Notes" in it }
            clickLabel(root, "Tools")
            clickLabel(latestDialogRoot(), "Notes")
            assertEquals(ComponentName("org.example.notes", "org.example.notes.Main"), shadowOf(controller.get()).nextStartedActivity.component)
        } finally {
            // The folder store outlives the test's files in this process: later tests start with no folder.
            runBlocking { folders.update(0, "apps") { emptyList() } }
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
