/*
 * Keeps a shared GameListNavigator routed to the current shelf target: route reruns whenever the
 * screen, title or pending return changes, and the wrapped content's input is suppressed while a
 * return is pending on a GameResume target.
 */
package app.library5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import input.ProvideJarnInput
import shell.FeatureFlags

val nowShelfState = GameListNavigator(
    box = FeatureFlags.settingsEditor,
    current = GameEventBus.resumeModel,
)

@Composable
fun NowShelfReturnLayer(state: Marker4, content: @Composable () -> Unit) {
    val screen = FeatureFlags.settingsEditor.shell().screen()
    val pending = nowShelfState.atShelf
    val title = shelfTitle(state)
    LaunchedEffect(screen, title, pending) { nowShelfState.route(screen, state) }
    // Input is suppressed while a game return is pending on the shelf.
    ProvideJarnInput(
        suppressed = pending != null && state is GameResume,
        onKeyEvent = { false },
        content = content,
    )
}

/**
 * Only system and game targets yield a key.
 */
fun shelfTargetKey(state: Marker4): String? = when (state) {
    NoNowState, is CollectionItem2, is AppWrapper -> null
    is SystemItem -> state.system.name
    is GameResume -> state.game.id
}
