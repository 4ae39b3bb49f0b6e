package testenv

import androidx.compose.runtime.MutableState
import app.library5.LibraryState
import app.library5.LibraryThemeListDefaults
import deck.NowPlayingStore
import flags.FeatureFlags
import library.LibraryLanes
import library.LibraryModel
import library.libraryModel
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import search.SearchAppStates
import state.SearchStageState

/**
 * Robolectric runs every test in one process, whose objects outlive each test: the stage's state
 * (`FeatureFlags.editor`), the library's shelf (`LibraryThemeListDefaults.defaults`) and lanes (`libraryModel`), the
 * search's query, the game now playing and the default uncaught-exception handler. Before each test this gives them back
 * as a new process has them, so that no test starts where another left the stage, and the tests may run in any order.
 * Android's runtime installs a default handler before the Application starts, which the Application wraps (it throws
 * where there is none); a new process has the runtime's alone, not the last Application's, whose handler would hand a
 * crash to itself.
 */
class NewProcessState : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Thread.setDefaultUncaughtExceptionHandler(runtimeHandler)
        FeatureFlags.editor.update(SearchStageState())
        FeatureFlags.editor.effectsEnabled = false
        FeatureFlags.editor.changed = false
        FeatureFlags.editor.adapter = null
        LibraryThemeListDefaults.defaults.shelf = LibraryState()
        LibraryThemeListDefaults.defaults.tileRenderer.value = null
        LibraryThemeListDefaults.defaults.pendingSelection.value = null
        @Suppress("UNCHECKED_CAST")
        (LibraryModel::class.java.getDeclaredField("state").apply { isAccessible = true }.get(libraryModel) as MutableState<LibraryLanes>).value = LibraryLanes()
        SearchAppStates.searchState.queryText.value = ""
        NowPlayingStore.update(null)
        // These writes wake Compose's main dispatcher, whose post Robolectric may clear: it is marked as posted nowhere again.
        ComposeDispatcherRestart().onSetupApplicationState()
    }

    private val runtimeHandler = Thread.UncaughtExceptionHandler { thread, error ->
        System.err.println("Uncaught in ${thread.name}")
        error.printStackTrace()
    }
}
