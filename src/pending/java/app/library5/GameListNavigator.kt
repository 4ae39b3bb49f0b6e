/*
 * Moves the settings editor's screen to the game list and records which game to show. openGame and
 * selectItem write the shared ShelfViewState's shelf, publish its open system and collection ids,
 * set navigationPending and route to GameList. openGame skips the shelf update when that system is
 * already open. openRandomGame picks an id from a system's loaded games and passes it to openGame.
 * screen, viewModel and selection must be assigned before any method is called, or Kotlin throws
 * on first access.
 */
package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import androidx.compose.runtime.MutableState
import app.input.CompanionMode
import app.library5.JarnApplicationHolder
import app.navigation.Screen
import app.screen.SettingsEditor
import app.ui2.FocusRequesterFactory
import kotlin.random.Random
import kotlinx.coroutines.flow.first

/**
 * Drives navigation to the `GameList` screen: opening a game by id, selecting a shelf item, or
 * jumping to a random game of a system.
 */
class GameListNavigator {
  lateinit var screen: SettingsEditor

  lateinit var viewModel: ShelfViewState

  lateinit var selection: MutableState<NowShelfReturn?>

  lateinit var overlay: MutableState<ShelfOverlay?>

  /** Item queued for opening; cleared by [selectItem]. */
  var pendingItem: LibraryGame? = null

  fun openGame(systemId: String, gameId: String, spin: Boolean) {
    selection.value = null
    // When the game list already shows this system, the shelf and route stay as they are. Only the
    // companion settings and the jump change.
    val alreadyOpen =
      screen.state().route() == Screen.GameList && viewModel.shelf.openSystemId == systemId
    if (!alreadyOpen) {
      viewModel.refreshPending = true
      viewModel.setShelf(
        viewModel.shelf.copy(openSystemId = systemId, focusedSystemId = systemId),
      )
      viewModel.nameFlow.publish(viewModel.shelf.openSystemId)
      viewModel.idFlow.publish(viewModel.shelf.openCollectionId)
    }
    screen.navigationPending = true
    val stage = screen.state()
    screen.setState(
      (if (alreadyOpen) stage else stage.withRoute(Screen.GameList))
        .copy(companionMode = CompanionMode.Stage, companionExpanded = false),
    )
    // Listeners receive a snapshot of the state taken after the route change.
    screen.onStateChange.invoke(screen.state().snapshot())
    // id comes from the incremented timestamp, so jumping to the same game twice still yields
    // a distinct value.
    viewModel.error.value = LibraryJump(
      systemId =
        systemId,
      gameId = gameId,
      spin = spin,
      id = ++viewModel.timestamp,
    )
  }

  fun selectItem(item: LibraryGame) {
    pendingItem = null
    val stage = screen.state()
    val current = stage.route()

    // A return point is kept only when the item was picked from another route; picking inside the
    // game list clears it.
    selection.value = if (current != Screen.GameList) {
      NowShelfReturn(
        systemId = item.systemId,
        gameId = item.id,
        route = current,
      )
    } else {
      null
    }

    viewModel.refreshPending = true
    viewModel.setShelf(
      viewModel.shelf
        .withOpenSystem(item.systemId)
        .withFocusedGame(item.id),
    )
    viewModel.nameFlow.publish(viewModel.shelf.openSystemId)
    viewModel.idFlow.publish(viewModel.shelf.openCollectionId)
    screen.navigationPending = true

    screen.setState(screen.state().withRoute(Screen.GameList))
    FocusRequesterFactory.notifyStateChange(screen, screen.onStateChange)
  }

  /**
   * excludeId defaults to the game focused in that system. Passing a seeded Random makes the pick
   * repeatable.
   */
  suspend fun openRandomGame(
    systemId: String,
    excludeId: String? = viewModel.shelf.focusedGameBySystem[systemId],
    random: Random = Random.Default,
  ) {
    // Uses the cached list when its status matches. Otherwise it suspends until the repository's
    // flow emits a matching one.
    val feed =
      viewModel.shelf.gamesBySystem[systemId]?.takeIf { it.status == JarnApplicationHolder }
        ?: viewModel.repository().observeGames(systemId)
          .first { it.status == JarnApplicationHolder }
    val ids = feed.items.map { it.id }
    // Skip the excluded game only when another one is left to pick.
    val pool = if (ids.size > 1) ids.filter { it != excludeId } else ids
    // For example, ids [a, b, c] with b excluded give pool [a, c]. A lone id [a] is kept even when
    // excluded. An empty list opens nothing.
    pool.takeIf { it.isNotEmpty() }
      ?.let { it[random.nextInt(it.size)] }
      ?.let { openGame(systemId, it, true) }
  }
}
