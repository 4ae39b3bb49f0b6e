package app.game.flow

import androidx.lifecycle.lifecycleScope
import app.library.ActionContinuation
import app.library.InstalledAppsLoaderHelper
import app.library5.JarnLibraryGame as LibraryGame
import app.shell.NoticePoster
import brian.home.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Variant 0 applies the chosen emulator scope to the game and then shows its actions.
 * Any other variant asks how many options the target offers: more than zero asks the
 * user to confirm, otherwise the current selection is applied directly.
 */
internal class ScopeStartCoroutine(
    private val owner: JarnStageController,
    private val request: LibraryGame,
    private val target: EmulatorChoice,
    completion: Continuation<Unit>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Any exception from the scope work other than cancellation is caught here and
                // reported with the scope-failed notice.
                val result = runCatching {
                    withContext(
                        Dispatchers.IO,
                        ActionContinuation(owner.gameRepository, request.systemId, target, null, 6),
                    )
                }
                if (result.isFailure) {
                    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
                    NoticePoster.postNotice(R.string.calvivio_game_scope_failed)
                } else {
                    // The reset runs whether or not the game is still current. Only showing the
                    // actions depends on the path check.
                    owner.launchState.reset()
                    // Only continue when the user is still on the same game.
                    if (owner.launchState.getCurrentPath() == request.id) {
                        owner.showActions(request)
                    }
                }
            }
            else -> {
                val result = runCatching {
                    withContext(
                        Dispatchers.Default,
                        InstalledAppsLoaderHelper(owner.gameRepository, request.systemId, target, null, 6),
                    )
                }
                result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
                // Null here only means the lookup threw, and that is the only case reported as a
                // failure.
                val playerCountInt = result.getOrNull()
                if (playerCountInt != null) {
                    val launchState = owner.launchState
                    // A result for a game the user has already left is dropped without any notice.
                    if (launchState.getCurrentPath() == request.id) {
                        if (playerCountInt > 0) {
                            launchState.counter.intValue = playerCountInt
                            launchState.setMode(CompanionMode.EmulatorConfirm)
                        } else {
                            // With zero options the current selection is applied through a fresh
                            // variant 0 run on the activity's lifecycle scope. With no selection
                            // nothing happens.
                            val selection = owner.currentSelection()
                            if (selection != null) {
                                owner.activity.lifecycleScope.launch(
                                    block = ScopeStartCoroutine(owner, request, selection, null, 0),
                                )
                            }
                        }
                    }
                } else {
                    NoticePoster.postNotice(R.string.calvivio_game_scope_failed)
                }
            }
        }
    }
}
