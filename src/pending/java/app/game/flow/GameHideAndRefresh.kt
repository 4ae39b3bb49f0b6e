/*
 * Runs one of three jobs for a single library game, as a suspend block that takes a coroutine
 * scope, and reports the outcome through notices, navigation or the controller's launch state. The
 * hide and installed-options jobs move their repository call onto the IO dispatcher. The tags job
 * calls the repository on the caller's context. The launch-state results go into the pendingOption
 * and pendingCall holders, which are written only after the current path is checked against the
 * request id.
 */
package app.game.flow

import app.emulator.InstalledAppsLoader
import app.library.ChainedSuspendTask
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.LibraryThemeListDefaults
import app.navigation.Navigation
import app.screen.Screen
import search.SearchResultMapper
import app.shell.NoticePoster
import app.ui.DispatchAdapter
import brian.home.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Variant 0 hides the game, variant 1 reloads the installed options and any other
 * variant reloads the game's tags; results are only published while the game is
 * still the current one.
 */
internal class GameHideAndRefresh(
    private val owner: JarnStageController,
    private val request: LibraryGame,
    completion: Continuation<Unit>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Cancellation is rethrown so the coroutine still stops; any other failure counts
                // the same as a false result.
                val hidden = runCatching {
                    withContext(
                        Dispatchers.IO,
                        ChainedSuspendTask(owner.gameRepository, request.id, null, 22),
                    )
                }.onFailure { if (it is CancellationException) throw it }.getOrDefault(false)
                if (!hidden) {
                    NoticePoster.postNotice(R.string.calvivio_game_hide_failed)
                } else {
                    val shelf = LibraryThemeListDefaults.shelf
                    // The shelf gets a mapper carrying this game before navigation, and is
                    // refreshed only after the route has been dispatched.
                    shelf.updateItems(SearchResultMapper(1).also { it.game = request })
                    owner.libraryChanged = true
                    val navigator = Navigation.navigator
                    navigator.changed = true
                    // Returns to the Stage screen with the overlay closed, then hands the new
                    // current route to the listener.
                    navigator.update(navigator.current().withScreen(Screen.Stage).withOverlayVisible(false))
                    (navigator.listener as DispatchAdapter).invoke(navigator.current().toRoute())
                    shelf.refresh()
                    NoticePoster.postNotice(R.string.calvivio_game_hidden)
                }
            }

            1 -> {
                val launchState = owner.launchState
                // Any failure yields an empty list rather than a notice.
                val result2 = runCatching {
                    withContext(
                        Dispatchers.IO,
                        InstalledAppsLoader(owner.gameRepository, null, 1),
                    )
                }.getOrDefault(emptyList())
                // The result is dropped unless this game is still current and an option is
                // selected.
                if (launchState.getCurrentPath() == request.id) {
                    if (launchState.getSelectedOption() != null) {
                        launchState.pendingOption.value = result2
                    }
                }
            }

            else -> {
                // Any failure yields an empty tag set.
                val result = runCatching {
                    owner.repository.fetchTags(request.id)
                }.getOrDefault(emptySet())
                if (owner.launchState.getCurrentPath() == request.id) {
                    owner.launchState.pendingCall.value = result
                }
            }
        }
    }
}
