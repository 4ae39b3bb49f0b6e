/*
 * Drives a chooser import flow by publishing progress into a Compose MutableState. Each method
 * first writes a waiting state, runs its slow step on the injected dispatcher, then maps the
 * returned result variant to one ChooserImportState. State writes stay on the calling coroutine's
 * context; only the load or pick call moves to the dispatcher. All lateinit properties must be
 * assigned before either method runs, or the first access throws.
 */
package app.filecache

import app.ui.NowSceneArtLoading
import androidx.compose.runtime.MutableState
import app.settings2.ActionDispatcher
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.layout.FolderImportService
import app.layout.ThemeSelection
import app.theme4.CompanionFlowService

class FileLoader {
    lateinit var context: CoroutineDispatcher
    lateinit var loadFile: ActionDispatcher
    lateinit var host: NowSceneArtLoading
    lateinit var state: MutableState<ChooserImportState>

    suspend fun loadFileAndPublish(
        file: File,
        displayName: String,
        accord: ThemeSelection?
    ) {
        // Set before the dispatcher switch so observers see Importing(displayName) for the whole
        // load. It is then replaced by exactly one of the three outcomes below.
        state.value = ChooserImportState.Importing(displayName)
        val result = withContext(context) {
            loadFile(file, accord)
        }
        when (result) {
            is FolderImportService.ImportResult.Imported -> {
                state.value = ChooserImportState.Imported(result)
            }

            FolderImportService.ImportResult.NeedsChooser -> {
                state.value = ChooserImportState.NeedsChooser
            }

            is FolderImportService.ImportResult.Failed -> {
                state.value = ChooserImportState.Failed(result.message)
            }
        }
    }

    suspend fun loadItems() {
        state.value = ChooserImportState.AwaitingCompanionApp
        val result = withContext(context) {
            host.pick()
        }
        when (result) {
            CompanionFlowService.CompanionResult.Cancelled -> {
                // A cancelled pick returns to Idle rather than a failure state, so a dismissed
                // pick leaves no error behind.
                state.value = ChooserImportState.Idle
            }

            is CompanionFlowService.CompanionResult.Unavailable -> {
                state.value = ChooserImportState.CompanionUnavailable
            }

            is CompanionFlowService.CompanionResult.Picked -> {
                state.value = ChooserImportState.Choosing(
                    items = result.items,
                    selectedTab = result.selectedTab
                )
            }
        }
    }
}
