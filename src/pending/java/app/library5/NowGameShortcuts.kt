/*
 * Wraps content with now-playing shortcuts. It builds play and previous-game actions from display
 * settings and same-system recent games, binds them to a FocusController and publishes them to the
 * library. Shortcut key input is enabled while a shortcut is focused, and content gets the default
 * shortcut's focus requester.
 */
@file:JvmName("NowGameShortcuts")
package app.library5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.focus.FocusRequester
import app.display.rememberJarnDisplay
import app.input.ProvideShortcutInput
import app.navigation.FeatureFlags
import app.navigation.Screen
import app.util2.CommonUtils

/**
 * Outside NowGameShortcuts these fall back to FocusRequester.Default and no card actions.
 */
val LocalFocusRequester = staticCompositionLocalOf { FocusRequester.Default }
val LocalShortcutScope = staticCompositionLocalOf<CardActions?> { null }

@Composable
fun NowGameShortcuts(
    nowGame: GameResume,
    systemNow: JarnSystemNow?,
    content: @Composable () -> Unit,
) {
    val displayRoute = FeatureFlags.instance.router().currentScreen()
    var matchingSystemNow = systemNow
    // This early return provides no focus requester, so content sees the default.
    if (nowGame.hideShortcuts || displayRoute == Screen.Search) {
        content()
        return
    }
    val game = nowGame.game
    val focusController = remember { FocusController() }
    val display = rememberJarnDisplay()
    // Recent games only count when they belong to the same system as the current game.
    if (systemNow == null || systemNow.systemId != game.systemId) {
        matchingSystemNow = null
    }
    val dropGameId = game.id
    val recentGames = matchingSystemNow?.recentGames
    // The current game is removed before picking, so the previous game is never the one now shown.
    val previousGame = CommonUtils.findRecentItem((recentGames ?: emptyList()).filter { it.id != dropGameId })
    val menuLabels = listOfNotNull(
        if (display.showPlayShortcut) PlayShortcut else null,
        if (display.showPreviousGameShortcut && previousGame != null) PreviousGameShortcut else null
    )
    val scope = rememberCoroutineScope()
    val previousGameId = previousGame?.id
    // Actions rebuild only when the game, labels or previous game id change; each action exists
    // only if its label is shown.
    val cardActions = remember(dropGameId, menuLabels, previousGameId) {
        val playAction: (() -> Unit)? =
            if (PlayShortcut in menuLabels) ({ resumeGame(scope, game) }) else null
        val previousAction: (() -> Unit)? =
            if (previousGame != null && PreviousGameShortcut in menuLabels) ({ launchGame(previousGame) }) else null
        CardActions(playAction, previousAction, null, null)
    }
    // Binding in SideEffect runs after each applied composition, so the controller holds the
    // current actions.
    SideEffect { focusController.bind(cardActions) }
    Library.PublishNowShortcuts(cardActions, focusController)
    val shortcutFocused =
        focusController.focusedShortcut() == PlayShortcut || focusController.focusedShortcut() == PreviousGameShortcut
    ProvideShortcutInput(
        enabled = shortcutFocused,
        onKeyEvent = { focusController.handleKey(it) }
    )
    val requester = focusController.requesterFor(cardActions.defaultShortcut())
    // Falls back to the default requester when the default shortcut has none.
    val focusRequester = requester ?: FocusRequester.Default
    CompositionLocalProvider(
        LocalFocusRequester provides focusRequester
    ) {
        content()
    }
}
