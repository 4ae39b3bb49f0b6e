/*
 * Runs one of several game actions chosen by an index fixed at construction, on a library game and
 * stage controller that must be assigned before invoke because both are lateinit. Indices 0 and 3
 * hand the game to the controller's item action, 1 and 2 launch a hide-and-refresh coroutine, 4
 * and 5 start a coroutine only if an emulator choice exists, 6 to 8 save art, and every other
 * index toggles the favorite. Each branch returns Unit.
 */
package app.game.flow

import androidx.lifecycle.lifecycleScope
import app.gamekeys.canSaveArt
import app.gamekeys.parseGameKey
import app.library.ArtAssignment
import app.library.ArtPosition
import app.library.ArtSettings
import app.library.GameArt
import app.library5.JarnLibraryGame as LibraryGame
import app.shell.NoticePoster
import brian.home.R
import kotlinx.coroutines.launch

class DispatchLambda(private val index: Int) : Function0<Any?> {
    lateinit var target: LibraryGame
    lateinit var viewModel: JarnStageController

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val game = target
                val controller = viewModel
                controller.onItemAction(game, CompanionActionSuspend(controller, game, null, 1))
                return Unit
            }
            1 -> {
                val game = target
                val controller = viewModel
                // Unlike index 2, this branch clears the shared pending call and switches to edit
                // mode before launching, and it passes a different selector to GameHideAndRefresh.
                LaunchState.pendingCall.value = null
                controller.state.setMode(CompanionMode.Edit)
                controller.activity.lifecycleScope.launch(
                    block = GameHideAndRefresh(controller, game, null, 2))
                return Unit
            }
            2 -> {
                val game = target
                val controller = viewModel
                controller.activity.lifecycleScope.launch(
                    block = GameHideAndRefresh(controller, game, null, 0))
                return Unit
            }
            3 -> {
                val game = target
                val controller = viewModel
                controller.onItemAction(game, CompanionActionSuspend(controller, game, null, 0))
                return Unit
            }
            4 -> {
                val game = target
                val controller = viewModel
                // With no emulator chosen, no coroutine starts. Index 5 does the same but passes
                // selector 0 instead of 1.
                val choice = controller.selectEmulatorChoice()
                if (choice != null) {
                    controller.activity.lifecycleScope.launch(
                        block = ScopeStartCoroutine(controller, game, choice, null, 1))
                    return Unit
                }
                return Unit
            }
            5 -> {
                val game = target
                val controller = viewModel
                val choice = controller.selectEmulatorChoice()
                if (choice != null) {
                    controller.activity.lifecycleScope.launch(
                        block = ScopeStartCoroutine(controller, game, choice, null, 0))
                    return Unit
                }
                return Unit
            }
            6 -> {
                val game = target
                val controller = viewModel
                val source = controller.state
                // The art to save comes from shared launch state. If none is pending, the branch
                // does nothing.
                val result = LaunchState.pendingResult.value as GameArt?
                if (result != null) {
                    // A missing set counts as empty when canSaveArt decides whether the art may be
                    // saved.
                    val available = LaunchState.pendingCall.value as Set<*>?
                    if (canSaveArt(result, available ?: emptySet())) {
                        controller.repository.artUpdates.submit(
                            ArtAssignment(
                                LaunchState.sheetPosition.value as ArtPosition,
                                game.id,
                                game.systemId,
                                result,
                            )
                        )
                        // These resets run only after a submit, so art rejected by canSaveArt
                        // stays pending.
                        source.pendingResult.value = null
                        LaunchState.counter.intValue = 0
                        LaunchState.setMode(CompanionMode.Edit)
                        NoticePoster.postNotice(R.string.calvivio_game_art_saved)
                    }
                }
                return Unit
            }
            7 -> {
                val game = target
                val controller = viewModel
                val locale = controller.repository.artStore.state.value as ArtSettings
                val source = controller.state
                val position = LaunchState.sheetPosition.value as ArtPosition
                val systemId = game.systemId
                // The top position checks the top overrides. Every other position checks the other
                // overrides.
                val overrides = if (position == ArtPosition.Top) locale.topOverrides else locale.otherOverrides
                // Existing overrides for this system need a confirmation before they are replaced.
                val count = overrides.keys.count { key ->
                    parseGameKey(key)?.systemId == systemId
                }
                // For example, two stored keys for this systemId give a count of 2. That count
                // goes into the counter and the mode switches to ArtConfirm instead of saving.
                if (count > 0) {
                    source.counter.intValue = count
                    source.setMode(CompanionMode.ArtConfirm)
                    return Unit
                }
                // No overrides exist for this system, so the art is saved at once.
                controller.saveArt(game)
                return Unit
            }
            8 -> {
                val game = target
                // Saves without counting existing overrides.
                viewModel.saveArt(game)
                return Unit
            }
            // Indices 9, 10 and 11, and any other index not matched above, including negative
            // ones, all toggle the favorite.
            9  -> { val g = target; viewModel.toggleFavorite(g); return Unit }
            10 -> { val g = target; viewModel.toggleFavorite(g); return Unit }
            11 -> { val g = target; viewModel.toggleFavorite(g); return Unit }
            else -> { val g = target; viewModel.toggleFavorite(g); return Unit }
        }
    }
}
