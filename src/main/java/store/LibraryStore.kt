package store

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.lifecycleScope
import app.game.flow.GameSetup
import app.game.flow.LaunchState
import app.library5.JarnLibraryGame
import app.library5.LibraryThemeListDefaults
import kotlinx.coroutines.launch

/**
 * The library as a game's Now page (app.library5.NowGameView) reaches it: a game played goes to the library's tile
 * dispatch (the stage's launch, as a tapped tile does), and the entry shown is the stage controller's selected game,
 * with its favourite mark, once its setup has loaded.
 */
object LibraryStore {
    fun favorites(): FavoriteActions = FavoriteActions

    /** The selected game's setup (its emulator and favourite mark); null until it has loaded. */
    fun currentEntry(): GameSetup? = LaunchState.runState.value

    fun launch(game: JarnLibraryGame) = LibraryThemeListDefaults.defaults.clickTile(game)

    /**
     * The game whose page shows its actions is the stage controller's selected game (JarnStageController.onGameSelected,
     * which loads its setup and favourite mark), as the game-actions host (`gameActionsHost(game, stage)`,
     * missing) hands it the game whose favourite it shows.
     */
    @Composable
    fun SelectOnStage(game: JarnLibraryGame) {
        val controller = LaunchState.controller ?: return
        LaunchedEffect(controller, game.id) {
            controller.repository.fetchGame(game.id)?.let(controller::onGameSelected)
        }
    }
}

/**
 * A game's favourite mark, flipped through the stage's controller (nothing while no stage is open); the loaded setup takes
 * the flipped mark too, as the controller writes it and loads nothing again, so the page shows it and the next flip undoes it.
 */
object FavoriteActions {
    fun toggle(game: JarnLibraryGame) {
        val controller = LaunchState.controller ?: return
        controller.activity.lifecycleScope.launch {
            val entry = controller.repository.fetchGame(game.id) ?: return@launch
            val setup = LaunchState.runState.value ?: return@launch
            controller.toggleFavorite(entry)
            LaunchState.runState.value = setup.copy(isFavorite = !setup.isFavorite)
        }
    }
}
