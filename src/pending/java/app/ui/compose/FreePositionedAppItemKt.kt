/*
 * Draws one app icon at a free position given in dp, with an optional label underneath. The icon
 * can be moved in two ways: a plain drag while `selected`, which reports the result through
 * `onOffsetChange`, or a long-press drag when `dragEnabled`, which reports through `onDrop`. Both
 * paths update the same `effectX`/`effectY` state, and that state is read at layout time to place
 * the icon. When `popped` is true, the icon shrinks and fades. `onPopFinished` runs once that
 * animation's length has passed.
 */
package app.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.common.util.hapticClickable
import app.launcher.ImageLoader2
import app.locals.SettingsRepositoryKey
import app.model2.AppInfo
import jr.brian.home.R
import kotlinx.coroutines.delay
import ui.components.settings.AppName

@Composable
fun FreePositionedAppItem(
    appInfo: AppInfo,
    focusRequester: FocusRequester,
    initialOffsetX: Float,
    initialOffsetY: Float,
    onOffsetChange: (Float, Float) -> Unit,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    onDoubleClick: (() -> Unit)?,
    onMenuClick: (() -> Unit)?,
    selected: Boolean,
    iconSize: Float,
    onDragStart: (() -> Unit)?,
    onDragEnd: (() -> Unit)?,
    imageLoader: ImageLoader2?,
    dragEnabled: Boolean,
    onDrop: ((Float, Float) -> Unit)?,
    onPopFinished: (() -> Unit)?
) {
    val appIcon = appInfo.icon
    val appPkg = appInfo.packageName
    val name = appInfo.label
    val mutableState = remember { mutableStateOf(false) }

    val settingsRepo = SettingsRepositoryKey.local.current
    val hapticFeedback = LocalHapticFeedback.current
    val density = LocalDensity.current

    // The position is kept in dp, not pixels. Keying `remember` on the initial offset means that
    // when the caller passes a new value, the state is reset to it and any local drag position is
    // dropped.
    var effectX by remember(initialOffsetX) { mutableStateOf(initialOffsetX) }
    var effectY by remember(initialOffsetY) { mutableStateOf(initialOffsetY) }

    val popped = remember { mutableStateOf(false) }
    // Scale and alpha use the same 260 ms tween, so the icon shrinks to 10% and fades out
    // together. Both return to full size and opacity if `popped` goes back to false.
    val animatedScale by animateFloatAsState(
        targetValue = if (popped.value) 0.1f else 1f,
        animationSpec = tween(durationMillis = 260),
        label = "popScale",
    )
    val animatedAlpha by animateFloatAsState(
        targetValue = if (popped.value) 0f else 1f,
        animationSpec = tween(durationMillis = 260),
        label = "popAlpha",
    )
    // Once the pop animation has played, report it to the caller
    LaunchedEffect(popped.value) {
        if (popped.value) {
            // This waits the same 260 ms as the tweens, so the callback fires about when the
            // animation ends. If `popped` changes first, the effect is cancelled and the callback
            // is skipped.
            delay(260)
            onPopFinished?.invoke()
        }
    }

    Box(
        modifier = Modifier
            .absoluteOffset {
                // State is read inside the offset lambda, so a drag only triggers a new layout,
                // not recomposition. For example, 10 dp at density 2.0 gives 20 px.
                val ox = effectX.dp.roundToPx()
                val oy = effectY.dp.roundToPx()
                IntOffset(ox, oy)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box {
                appIconImage(
                    appIcon,
                    appPkg,
                    stringResource(
                        R.string.app_icon_description, name,
                    ),
                    Modifier
                        .scale(animatedScale)
                        .alpha(animatedAlpha)
                        .size(iconSize.dp)
                        .then(
                            if (selected) {
                                // Each drag step gives a delta in pixels, which is converted to dp
                                // through the pointer scope's density. For example, a 30 px move
                                // at density 3.0 adds 10 dp. The caller only learns the final
                                // position when the drag ends. The key restarts the detector
                                // whenever the initial offsets change.
                                Modifier
                                    .pointerInput(initialOffsetX, initialOffsetY) {
                                        detectDragGestures(
                                            onDragStart = {
                                                onDragStart?.invoke()
                                            },
                                            onDragEnd = {
                                                onDragEnd?.invoke()
                                                onOffsetChange(effectX, effectY)
                                            },
                                            onDrag = { change, dragAmount ->
                                                change.consume()
                                                effectX += dragAmount.x.toDp().value
                                                effectY += dragAmount.y.toDp().value
                                            }
                                        )
                                    }
                            } else {
                                Modifier
                            }
                        )
                        .then(Modifier)
                        .then(
                            if (dragEnabled) {
                                // Keying on `popped.value` restarts the long-press detector when
                                // the pop state changes. In this branch no click handler is
                                // attached, so taps do nothing while drag is enabled.
                                Modifier
                                    .pointerInput(popped.value) {
                                        detectDragGesturesAfterLongPress(
                                            onDragStart = {
                                                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                            },
                                            onDragEnd = {
                                                onDrop?.invoke(effectX, effectY)
                                            },
                                            onDrag = { change, dragAmount ->
                                                change.consume()
                                                with(density) {
                                                    // The pixel delta is converted to dp using the
                                                    // composition's density, so this matches the units
                                                    // of the `selected` drag path. When `selected` and
                                                    // `dragEnabled` are both true, both detectors are
                                                    // attached and both can move the same state.
                                                    effectX += dragAmount.x.toDp().value
                                                    effectY += dragAmount.y.toDp().value
                                                }
                                            }
                                        )
                                    }
                            } else {
                                // Tap, double-tap and long-press handling are only attached when
                                // long-press dragging is off.
                                Modifier.hapticClickable(hapticFeedback, onClick, onDoubleClick, onLongClick)
                            }
                        ),
                    imageLoader,
                )
                NotificationBadge(
                    appPkg,
                    null,
                    0L,
                    0L,
                    4.dp,
                    (-4).dp
                )
            }

            Spacer(Modifier.height(4.dp))
            // The label appears only when the settings repository reports scroll lock. The 4 dp
            // spacer above it is always laid out, label or not.
            if (settingsRepo.isScrollLocked()) {
                AppName(appInfo)
            }
        }
    }
}
