/*
 * Draws one app icon at a free pixel offset on a desktop. The icon can be dragged around, dropped
 * somewhere, or tapped. The composable keeps its own x and y state, seeded from offsetX and
 * offsetY. Both drag handlers move that state directly, and callers only hear about the final
 * position through onPositionChanged or onDrop. When onDrop accepts a drop, a shrink-and-fade
 * "pop" animation runs, and onPopFinished is called once it has had time to complete.
 */
package ui.components.apps

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.launcher.model2.AppInfo
import gestures.appClickable
import brian.home.R
import kotlinx.coroutines.delay
import labels.AppName
import app.locals.LocalAppSettings
import settings.IconStyle
import kotlin.math.roundToInt

@Composable
fun FreePositionedAppItem(
    item: AppInfo,
    focusRequester: FocusRequester,
    offsetX: Float,
    offsetY: Float,
    onPositionChanged: (
        Float,
        Float
    ) -> Unit,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onDoubleClick: () -> Unit,
    onInfo: () -> Unit,
    isDraggable: Boolean,
    iconSize: Dp,
    onDragStart: () -> Unit,
    onDragEnd: () -> Unit,
    iconStyle: IconStyle,
    isDropEnabled: Boolean,
    onDrop: (
        Float,
        Float
    ) -> Boolean,
    onPopFinished: () -> Unit,
) {
    val packageName = item.packageName
    var dragging by remember { mutableStateOf(false) }
    val settings = LocalAppSettings.current
    val haptic = LocalHapticFeedback.current
    val density = LocalDensity.current
    // Keyed on the incoming offsets, so a new offsetX or offsetY from the caller discards any
    // local drag position and starts again from the caller's value.
    var x by remember(offsetX) { mutableStateOf(offsetX) }
    var y by remember(offsetY) { mutableStateOf(offsetY) }
    var popping by remember { mutableStateOf(false) }
    // Animación de "pop": el ícono se encoge y se desvanece
    val popScale by animateFloatAsState(if (popping) 0.1f else 1f, tween(260), label = "popScale")
    val popAlpha by animateFloatAsState(if (popping) 0f else 1f, tween(260), label = "popAlpha")
    // Runs again whenever popping changes, but only acts when it becomes true. The 260 ms delay
    // matches the tween length, so onPopFinished fires after the icon has visibly vanished.
    LaunchedEffect(popping) {
        if (popping) {
            delay(260)
            onPopFinished()
        }
    }
    // The offset lambda reads x and y during layout, so each drag step moves the icon without
    // recomposing the column.
    Box(modifier = Modifier.offset { IntOffset(x.roundToInt(), y.roundToInt()) }) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box {
                val description = stringResource(R.string.app_icon_description, item.label)
                val iconModifier =
                    Modifier
                        .scale(popScale)
                        .alpha(popAlpha)
                        .size(iconSize)
                // Arrastre libre del ícono sobre el escritorio
                val dragModifier =
                    if (isDraggable) {
                        // Keyed on the incoming offsets, because x and y are replaced when they
                        // change, so the detector restarts and reads and writes the current state.
                        Modifier.pointerInput(offsetX, offsetY) {
                            detectDragGestures(
                                onDragStart = { onDragStart() },
                                onDragEnd = {
                                    onDragEnd()
                                    onPositionChanged(x, y)
                                },
                                onDrag = { change, dragAmount ->
                                    change.consume()
                                    x += dragAmount.x
                                    y += dragAmount.y
                                },
                            )
                        }
                    } else {
                        Modifier
                    }
                val touchModifier =
                    if (isDropEnabled) {
                        // Keyed on popping, so the long-press detector restarts after a successful
                        // drop changes that flag.
                        Modifier.pointerInput(popping) {
                            detectDragGesturesAfterLongPress(
                                onDragStart = { haptic.performHapticFeedback(HapticFeedbackType.LongPress) },
                                onDragEnd = {
                                    // Se entrega el centro del ícono
                                    val half = with(density) { iconSize.toPx() } / 2f
                                    if (onDrop(x + half, y + half)) popping = true
                                },
                                onDrag = { change, dragAmount ->
                                    change.consume()
                                    x += dragAmount.x
                                    y += dragAmount.y
                                },
                            )
                        }
                    } else {
                        // Tap, double-tap and long-press handling applies only when drop mode is
                        // off, because the two modes share this slot in the modifier chain.
                        Modifier.appClickable(haptic, onClick, onDoubleClick, onLongClick)
                    }
                AppIconImage(
                    item.icon,
                    packageName,
                    description,
                    iconModifier.then(dragModifier).then(touchModifier),
                    iconStyle,
                )
                // The badge sits in the same Box as the icon, nudged up and to the right, so it
                // follows the icon wherever it is dragged.
                NotificationBadge(packageName, offsetX = 4.dp, offsetY = (-4).dp)
            }
            Spacer(modifier = Modifier.height(4.dp))
            // When labels are hidden, the 4 dp spacer is still kept below the icon.
            if (settings.isShowLabels()) {
                AppName(item)
            }
        }
    }
}
