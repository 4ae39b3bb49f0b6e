/*
 * Wraps a library tab's content so that switching tabs replays an entry reveal and then moves
 * focus into the new tab. LibraryTabReveal detects a switch by comparing the incoming key with the
 * last committed one. Under key(tabKey) it builds one PendingAction per tab and shares it through
 * LocalLibraryReveal. LibraryRevealMotion animates the content in, and LibraryRevealTiming waits
 * out the motion duration before requesting focus on LibraryRevealHolder, whose focusability
 * follows the action's ready flag.
 */
package app.library5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalView
import app.focus.LocalFocusPolicy
import app.input.LocalJarnScreen
import app.input.LocalJarnState
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.MotionToken
import kotlinx.coroutines.delay

/**
 * Null outside LibraryTabReveal; inside it, content reads the PendingAction of the tab now shown.
 */
internal val LocalLibraryReveal = compositionLocalOf<PendingAction?> { null }

@Composable
internal fun LibraryTabReveal(
    tabKey: Any,
    content: @Composable () -> Unit,
) {
    // On the first composition this equals tabKey, so the initial tab is never treated as a
    // switch.
    var shownKey by remember { mutableStateOf(tabKey) }
    val switched = tabKey != shownKey
    // Runs only after composition commits, so switched stays true for the whole composition in
    // which the key changed.
    SideEffect { shownKey = tabKey }

    // Keying on the tab starts a fresh reveal for every switch.
    key(tabKey) {
        // Captured once per key block, so a switched-to tab keeps revealing true on later
        // recompositions, after shownKey has caught up.
        val revealing = remember { switched }
        val inputState = LocalJarnState.current
        val screen = LocalJarnScreen.current
        val focusPolicy = LocalFocusPolicy.current
        // Also fixed at creation: the second argument is true only when revealing, this screen is
        // the input state's current screen and the focus policy is not blocked.
        val state = remember {
            PendingAction(
                revealing,
                revealing && inputState.currentScreen() == screen && !focusPolicy.isBlocked(),
            )
        }
        val focusRequester = remember { FocusRequester() }

        LibraryRevealTiming(state, focusRequester, revealing)

        CompositionLocalProvider(LocalLibraryReveal provides state) {
            LibraryRevealHolder(state, focusRequester) {
                LibraryRevealMotion(revealing, content)
            }
        }
    }
}

@Composable
private fun LibraryRevealMotion(
    revealing: Boolean,
    content: @Composable () -> Unit,
) {
    val motion = JarnTheme.motion
    // Starts hidden when revealing and visible otherwise, with target true, so only a switched-to
    // tab runs the enter animation; the first tab appears at once.
    val visibleState = remember {
        MutableTransitionState(!revealing).apply { targetState = true }
    }
    // Reduced motion skips the fade and the expansion; exit is always none because the old tab's
    // block is dropped when the key changes.
    val enter = if (motion.reduced) {
        EnterTransition.None
    } else {
        fadeIn(MotionToken.toAnimationSpec(motion.idleSpec)) +
            expandVertically(
                animationSpec = MotionToken.toAnimationSpec(motion.idleSpec),
                expandFrom = Alignment.Top,
            )
    }
    AnimatedVisibility(
        visibleState = visibleState,
        enter = enter,
        exit = ExitTransition.None,
    ) {
        content()
    }
}

@Composable
private fun LibraryRevealTiming(
    state: PendingAction,
    focusRequester: FocusRequester,
    revealing: Boolean,
) {
    val motion = JarnTheme.motion
    val focusPolicy = LocalFocusPolicy.current

    // The Unit key runs this once per tab block. It rechecks the focus policy at launch, then
    // waits the transition duration unless motion is reduced, and only then requests focus.
    LaunchedEffect(Unit) {
        if (!revealing || !state.ready || focusPolicy.isBlocked()) return@LaunchedEffect
        if (!motion.reduced) {
            delay(motion.transitionDurationMillis.toLong())
        }
        focusRequester.requestFocus()
    }
}

@Composable
private fun LibraryRevealHolder(
    state: PendingAction,
    focusRequester: FocusRequester,
    content: @Composable () -> Unit,
) {
    val view = LocalView.current

    // focusRequester and focusProperties come before focusable so they apply to this Box's own
    // focus target.
    Box(
        Modifier
            .fillMaxSize(1f)
            .focusRequester(focusRequester)
            .focusProperties {
                // The holder can take focus only while the action is ready, so a tab that is not
                // revealing never pulls focus here.
                canFocus = state.ready
            }
            .onKeyEvent { state.ready && !view.hasFocus() }
            .focusable(),
    ) {
        content()
    }
}
