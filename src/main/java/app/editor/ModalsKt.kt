/*
 * Builds modal dialogs and a bottom sheet on one shared modal. JarnModal drives a transition state
 * from the visible flag. It draws a tap-to-dismiss scrim and an aligned panel that animate
 * together, and drops both from composition once the exit animation ends. JarnModalPanel moves
 * focus into the panel when it appears and turns a released Back or Escape key into a dismiss.
 * When a modal that was opened has fully closed, focus goes to the caller's requester and the
 * optional onFocus callback runs. JarnDialog, JarnNoticeDialog and JarnSheet fill in content,
 * alignment, shape, width and focus targets and pass them to JarnModal.
 */
@file:JvmName("ModalsKt")

package app.editor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ixtelor.theme.JarnTheme

@Composable
fun JarnDialog(
    open: Boolean,
    title: String,
    message: String,
    primaryLabel: String,
    secondaryLabel: String,
    onPrimary: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    danger: Boolean = false,
    focusRequester: FocusRequester? = null,
) {
    val primaryFocus = remember { FocusRequester() }
    val secondaryFocus = remember { FocusRequester() }
    // When danger is set, the panel focuses the secondary button first, so an immediate activation
    // runs onDismiss instead of onPrimary.
    val initialFocus = if (danger) secondaryFocus else primaryFocus
    val shape = JarnTheme.radius.rounded
    val spaceMedium = JarnTheme.space.medium
    // Padding comes before widthIn, so the medium margin sits outside the 480 dp cap on the
    // content.
    val dialogModifier = modifier
        .padding(spaceMedium)
        .widthIn(max = 480.dp)
    // focusRequester is where focus returns after the modal closes, while initialFocus is what the
    // panel focuses when it appears.
    JarnModal(
        visible = open,
        onDismiss = onDismiss,
        focusRequester = focusRequester,
        nextFocusRequester = initialFocus,
        alignment = Alignment.Center,
        shape = shape,
        modifier = dialogModifier,
        onFocus = null,
        content = {
            Text(text = title)
            Text(text = message)
            Row {
                // The secondary button calls onDismiss, the same callback that a scrim tap or a
                // Back or Escape release calls.
                TextButton(onClick = onDismiss, modifier = Modifier.focusRequester(secondaryFocus)) {
                    Text(text = secondaryLabel)
                }
                TextButton(onClick = onPrimary, modifier = Modifier.focusRequester(primaryFocus)) {
                    Text(text = primaryLabel)
                }
            }
        },
    )
}

@Composable
fun JarnModal(
    visible: Boolean,
    onDismiss: () -> Unit,
    focusRequester: FocusRequester?,
    nextFocusRequester: FocusRequester?,
    alignment: Alignment,
    shape: Shape,
    modifier: Modifier,
    onFocus: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Because the state starts false, a modal first composed with visible true still plays its
    // enter animation.
    val transitionState = remember { MutableTransitionState(false) }
    transitionState.targetState = visible
    // This flag stops a modal that starts closed from requesting focus or calling onFocus on its
    // first composition.
    val hasOpened = remember { mutableStateOf(false) }
    // Holding these in updated state lets the close effect read the newest values without
    // restarting.
    val focusRequesterState = rememberUpdatedState(focusRequester)
    val onFocusState = rememberUpdatedState(onFocus)
    // Closed only once the exit animation has fully finished
    val isClosed = !visible && !transitionState.currentState && transitionState.isIdle
    LaunchedEffect(visible) {
        if (visible) hasOpened.value = true
    }
    // During a fade-out, isClosed stays false. It turns true only when the state is idle at false,
    // so this effect runs once per completed close: it restores focus, then calls onFocus.
    LaunchedEffect(isClosed) {
        if (isClosed && hasOpened.value) {
            hasOpened.value = false
            focusRequesterState.value?.requestFocus()
            onFocusState.value?.invoke()
        }
    }
    // The effects above are declared before this return, so they stay active while the scrim and
    // panel are dropped.
    if (isClosed) return
    val motion = JarnTheme.motion
    val density = LocalDensity.current
    val reduced = motion.reduced
    val transition = motion.transition
    // The slide distance comes from pressRadius. For example, 8.dp at density 2.0 gives 16 px, so
    // the panel starts 16 px below its resting place.
    val offsetPx = with(density) { motion.pressRadius.roundToPx() }
    val onDismissState = rememberUpdatedState(onDismiss)
    Box(modifier = Modifier.fillMaxSize()) {
        AnimatedVisibility(
            visibleState = transitionState,
            enter = fadeIn(animationSpec = transition.spec()),
            exit = fadeOut(animationSpec = transition.spec()),
        ) {
            // The scrim and the panel share transitionState, so they enter and exit in step.
            JarnModalScrim(onDismiss = { onDismissState.value() })
        }
        // With reduced motion the panel only fades. Otherwise it also slides by offsetPx, coming
        // up on enter and going down on exit.
        var enter: EnterTransition = fadeIn(animationSpec = transition.spec())
        if (!reduced) {
            enter += slideInVertically(animationSpec = transition.spec()) { offsetPx }
        }
        var exit: ExitTransition = fadeOut(animationSpec = transition.spec())
        if (!reduced) {
            exit += slideOutVertically(animationSpec = transition.spec()) { offsetPx }
        }
        AnimatedVisibility(
            visibleState = transitionState,
            modifier = Modifier.align(alignment),
            enter = enter,
            exit = exit,
        ) {
            // The caller's modifier is applied to the panel inside the aligned AnimatedVisibility,
            // so padding and width limits do not affect placement.
            JarnModalPanel(
                focusRequester = nextFocusRequester,
                shape = shape,
                modifier = modifier,
                onDismiss = { onDismissState.value() },
                content = content,
            )
        }
    }
}

@Composable
fun JarnModalPanel(
    focusRequester: FocusRequester?,
    shape: Shape,
    modifier: Modifier,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    val initialFocusRequester = remember { FocusRequester() }
    // This flag records a Back or Escape key-down seen by this panel, so only a full press made
    // while the panel holds focus dismisses it.
    val backPressed = remember { mutableStateOf(false) }
    // Keyed on Unit, this runs each time the panel enters composition, which is each time the
    // modal opens. With no requester given, the panel itself takes focus.
    LaunchedEffect(Unit) { (focusRequester ?: initialFocusRequester).requestFocus() }
    val panelModifier = modifier
        .semantics(mergeDescendants = false) {}
        .onKeyEvent { event ->
            // Dismiss when a back/escape press is released
            if (event.key != Key.Back && event.key != Key.Escape) return@onKeyEvent false
            // A key-down sets the flag and a later key-up clears it and dismisses. A key-up with
            // no key-down first, such as one from a press that began before the panel had focus,
            // is consumed but does nothing. Other event types are not consumed.
            when (event.type) {
                KeyEventType.KeyDown -> {
                    backPressed.value = true
                    true
                }
                KeyEventType.KeyUp -> {
                    if (backPressed.value) {
                        backPressed.value = false
                        onDismiss()
                    }
                    true
                }
                else -> false
            }
        }
        .focusRequester(initialFocusRequester)
        .focusProperties {
        }
        .focusGroup()
        .background(JarnTheme.colors.surface, shape)
        .padding(JarnTheme.spacing.padding)
    // The content lays out in a column with the theme gap between children, over the surface
    // background and inside its padding.
    Column(
        modifier = panelModifier,
        verticalArrangement = Arrangement.spacedBy(JarnTheme.spacing.gap),
    ) { content() }
}

@Composable
fun JarnModalScrim(onDismiss: () -> Unit) {
    // pointerInput(Unit) never restarts its detector, so it reads onDismiss through state to call
    // the newest callback.
    val onDismissState = rememberUpdatedState(onDismiss)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(JarnTheme.colors.scrim)
            .pointerInput(Unit) {
                detectTapGestures { onDismissState.value() }
            },
    )
}

@Composable
fun JarnNoticeDialog(
    open: Boolean,
    title: String,
    message: String,
    primaryLabel: String,
    onPrimary: () -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
    onFocus: (() -> Unit)?,
) {
    val primaryFocus = remember { FocusRequester() }
    val initialFocus = primaryFocus
    val shape = JarnTheme.radius.rounded
    val padding = modifier.padding(JarnTheme.space.medium).widthIn(max = 480.dp)
    // Passing onPrimary as onDismiss means a scrim tap and a Back or Escape release run the same
    // action as the button.
    JarnModal(
        visible = open,
        onDismiss = onPrimary,
        focusRequester = focusRequester,
        nextFocusRequester = initialFocus,
        alignment = Alignment.Center,
        shape = shape,
        modifier = padding,
        onFocus = onFocus,
        content = {
            Text(text = title)
            Text(text = message)
            TextButton(onClick = onPrimary, modifier = Modifier.focusRequester(initialFocus)) {
                Text(text = primaryLabel)
            }
        },
    )
}

@Composable
fun JarnSheet(
    open: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    focusRequester: FocusRequester? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // With no restore target, closing the sheet moves focus nowhere. The caller's requester is
    // used only as the sheet's initial focus.
    JarnModal(
        visible = open,
        onDismiss = onDismiss,
        focusRequester = null,
        nextFocusRequester = focusRequester,
        alignment = Alignment.BottomCenter,
        shape = JarnTheme.radius.sheet,
        modifier = modifier.fillMaxWidth(),
        onFocus = null,
        content = {
            if (title != null) Text(text = title)
            content()
        },
    )
}
