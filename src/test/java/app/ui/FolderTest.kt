package app.ui

import android.content.ComponentName
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.coroutines.WallpaperViewModel
import app.jingle.model.HomeTab
import app.launcher4.BackgroundStorageHost
import brian.home.BrirevanApplication
import brian.home.MainActivity
import brian.home.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Folders from the home: the drawer's options make one of the apps picked, which opens from the drawer and starts them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class FolderTest {
    @Test
    fun aFolderMadeFromTheDrawersOptionsOpensAndStartsItsApp() {
        installLauncherApp("Notes")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        // The home's one page is the drawer tab; a long press on its grid, beside its apps, opens the drawer's options.
        home.managers.page.pageTypeManager.setPages(listOf(HomeTab.APP_DRAWER_TAB))
        WallpaperViewModel.loadApps(ViewModelProvider(home)[WallpaperViewModel::class.java], home)
        val root = home.window.decorView
        try {
            waitForTexts(root) { "Notes" in it }
            val drawer = semanticsRoots(root).flatMap { allNodes(it) }
                .last { it.config.getOrNull(SemanticsActions.OnLongClick) != null && semanticsTexts(it).containsAll(listOf("Home", "Notes")) }
            drawer.config[SemanticsActions.OnLongClick].action!!.invoke()
            clickLabel(latestDialogRoot(), home.getString(R.string.dialog_create_folder_title))
            val picker = latestDialogRoot()
            // With no app picked, Create makes nothing and the dialog stays.
            clickLabel(picker, home.getString(R.string.dialog_create_folder_create))
            assertEquals(picker, latestDialogRoot())
            clickLabel(picker, "Notes")
            clickLabel(picker, home.getString(R.string.dialog_create_folder_create))

            // The page's folders hold one, of the app picked; the drawer shows it before its apps.
            val folders = BackgroundStorageHost(home)
            var stored = emptyList<List<String>>()
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                stored = runBlocking { folders.ensureGroup(0, "apps") }.orEmpty().map { it.appPackageNames }
                if (stored.isNotEmpty()) break
                Thread.sleep(20)
            }
            assertEquals(listOf(listOf("org.example.notes")), stored)
            val folderName = home.getString(R.string.folder_default_name)
            waitForTexts(root) { folderName in it }
            clickLabel(root, folderName)
            // The folder opens with its app; a tap starts it.
            clickLabel(latestDialogRoot(), "Notes")
            assertEquals(ComponentName("org.example.notes", "org.example.notes.Main"), shadowOf(home).nextStartedActivity.component)
        } finally {
            // The folder store outlives the test's files in this process: later tests start with no folder.
            runBlocking { BackgroundStorageHost(home).update(0, "apps") { emptyList() } }
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
