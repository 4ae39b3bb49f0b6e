/*
 * Renders a launcher dock as a centred, rounded-background row of fixed-size slots, driven by dock
 * state read through LocalDockState. AppDock collects the slot ID list, background colour and item
 * style. It resolves each ID to an AppInfo by package name and emits either DockAppItem or
 * DockEmptySlot per slot, with spacers between them. Both item composables work the same way: a
 * press flag set by pressFeedback feeds rememberPressAnimation's scale and padding, a focus flag
 * set by onFocusChanged drives the border and scaleWhenActive, and combinedClickable routes taps
 * to the callbacks. Empty-slot callbacks receive the slot index, so the index matches the position
 * in the collected ID list.
 */
package ui.components.dock

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util2.animatedDockItemAlpha
import app.util2.animatedDockItemScale
import app.common.util.pressFeedback
import app.flow.rememberPressAnimation
import app.instance.collectState
import app.launcher4.DockSize as DockItemStyle
import app.launcher.clipRounded
import app.launcher.scaleWhenActive
import app.launcher.withBackgroundColor
import app.launcher.withBorderColor
import app.locals.LocalAppList
import app.locals.LocalDockState
import app.model2.AppInfo
import app.feed.themeAccentColor
import app.ui.compose.AppIconImage
import jr.brian.home.R

/**
 * Dock component
 *
 * @param apps List of available apps (for lookup)
 * @param modifier Modifier
 * @param onAppClick Single click
 * @param onAppDoubleClick Double click
 * @param onAppLongClick Long press
 * @param onEmptyClick Empty slot click
 * @param onEmptyLongClick Empty slot long-press
 * @param onPositioned Callback with dock position coordinates
 */
@Composable
fun AppDock(
    apps: List<AppInfo>,
    modifier: Modifier = Modifier,
    onAppClick: (AppInfo) -> Unit,
    onAppDoubleClick: (AppInfo) -> Unit,
    onAppLongClick: (AppInfo) -> Unit,
    onEmptyClick: (Int) -> Unit,
    onEmptyLongClick: (Int) -> Unit,
    onPositioned: (LayoutCoordinates) -> Unit
) {
    val localData = LocalDockState.current
    // Each entry is a package name, and an empty string marks an empty position.
    val slots by collectState(localData.dockAppIds)
    val backgroundColor by collectState(localData.dockBackgroundColor)
    val itemStyle by collectState(localData.dockItemStyle)

    // Build dock slot data from IDs
    val dockSlots = slots.map { appId ->
        val app = if (appId.isNotEmpty()) {
            // This is a linear search per slot that takes the first app with a matching package
            // name. An ID with no match in apps yields null, so it is drawn as an empty slot,
            // though it stays keyed by its ID below.
            apps.find { it.packageName == appId }
        } else null
        appId to app
    }

    // At least one slot is always drawn. With an empty ID list, totalSlots is 1, getOrNull(0)
    // returns null and the ("" to null) fallback yields a single empty slot at index 0.
    val totalSlots = dockSlots.size.coerceAtLeast(1)

    // Because onGloballyPositioned comes after padding in the chain, the reported coordinates
    // cover the area inside the 16 dp horizontal and 12 dp vertical padding, not the full width.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .onGloballyPositioned { coords -> onPositioned(coords) },
        contentAlignment = Alignment.Center
    ) {
        // The inner box wraps its content, so the background covers only the slots plus
        // itemStyle.padding. Background precedes padding in the chain, so the padded margin is
        // coloured too.
        Box(
            modifier = Modifier
                .background(backgroundColor, RoundedCornerShape(16.dp))
                .padding(horizontal = itemStyle.padding, vertical = itemStyle.padding),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                for (i in 0 until totalSlots) {
                    // Spacers go only between slots, so n slots get n-1 gaps. For example, 4 slots
                    // with 8 dp spacing add 24 dp.
                    if (i > 0) Spacer(modifier = Modifier.width(itemStyle.spacing))

                    val (id, app) = dockSlots.getOrNull(i) ?: ("" to null)
                    val normalizedId = id.takeIf { it.isNotEmpty() }

                    // Keying by package name keeps an app item's remembered focus and press flags
                    // with that app if it moves to another position. Empty positions are keyed by
                    // index, for example "empty_2" for the third slot.
                    key(normalizedId ?: "empty_$i") {
                        if (app != null) {
                            DockAppItem(
                                app = app,
                                style = itemStyle,
                                onClick = { onAppClick(app) },
                                onDoubleClick = { onAppDoubleClick(app) },
                                onLongClick = { onAppLongClick(app) }
                            )
                        } else {
                            // The empty-slot callbacks are given the slot position i rather than
                            // an ID.
                            DockEmptySlot(
                                style = itemStyle,
                                onClick = { onEmptyClick(i) },
                                onLongClick = { onEmptyLongClick(i) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one app's icon in a slot of style.itemSize that is focusable and responds to single,
 * double and long taps.
 */
@Composable
fun DockAppItem(
    app: AppInfo,
    style: DockItemStyle,
    onClick: () -> Unit,
    onDoubleClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // Both flags are local to this item: isFocused drives the border colour and width and
    // scaleWhenActive, while isPressed drives the press animation.
    val isFocused = remember { mutableStateOf(false) }
    val isPressed = remember { mutableStateOf(false) }

    val focusEffect = animatedDockItemScale()
    val focusAlphaEffect = animatedDockItemAlpha()

    val controllerHandler = LocalAppList.current

    // Touch feedback
    val haptic = LocalHapticFeedback.current

    // Scale and padding animated by the pressed state
    val rumble = rememberPressAnimation(isActive = isPressed.value)


    // Size is applied first, so the animated press padding shrinks only the content and never
    // changes the slot's footprint in the Row. onFocusChanged sits before focusable so it observes
    // that node's focus.
    Box(
        modifier = Modifier
            .size(style.itemSize)
            .padding(rumble.second)
            .scale(rumble.first)
            .graphicsLayer {
                // The scale and alpha from animatedDockItemScale and animatedDockItemAlpha are
                // applied on the layer, on top of the press-driven scale.
                scaleX = focusEffect
                scaleY = focusEffect
                alpha = focusAlphaEffect
            }
            .scaleWhenActive(isFocused.value)
            .onFocusChanged { state -> isFocused.value = state.isFocused }
            .withBorderColor(
                radius = 12f,
                color = if (isFocused.value) Color.White.copy(alpha = 0.8f) else Color.Transparent,
                width = if (isFocused.value) 2.dp else 0.dp
            )
            .clipRounded(12f)
            .pressFeedback(
                arrayOf<Any?>(onClick, onDoubleClick, onLongClick),
                haptic,
                { pressed ->
                    isPressed.value = pressed
                },
                null
            )
            .combinedClickable(
                onLongClick = onLongClick,
                onDoubleClick = onDoubleClick,
                onClick = onClick
            )
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        // The content description inserts the app label into the string resource, and the icon is
        // sized by style.iconSize inside the larger item box.
        AppIconImage(
            bitmap = app.icon,
            packageName = app.packageName,
            contentDescription = stringResource(R.string.app_icon_description, app.label),
            modifier = Modifier.size(style.iconSize),
            controller = controllerHandler
        )
    }
}

/**
 * Mirrors DockAppItem without the double-tap handler or content. It always draws a translucent
 * accent background and a border that brightens from 0.2 to 0.8 alpha on focus, so an unfocused
 * empty slot stays visible.
 */
@Composable
fun DockEmptySlot(
    style: DockItemStyle,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // As in DockAppItem, the focus and press flags belong to this slot alone and reset if its key
    // changes.
    val isFocused = remember { mutableStateOf(false) }
    val isPressed = remember { mutableStateOf(false) }

    val focusEffect = animatedDockItemScale()
    val focusAlphaEffect = animatedDockItemAlpha()

    // Touch feedback
    val haptic = LocalHapticFeedback.current

    // Scale and padding animated by the pressed state
    val rumble = rememberPressAnimation(isActive = isPressed.value)


    // The border width stays fixed at 1.5 dp, so focus changes only the border colour, not its
    // thickness.
    Box(
        modifier = Modifier
            .size(style.itemSize)
            .padding(rumble.second)
            .scale(rumble.first)
            .graphicsLayer {
                // The focus scale and alpha are applied here exactly as for app items, so empty
                // and filled slots animate alike.
                scaleX = focusEffect
                scaleY = focusEffect
                alpha = focusAlphaEffect
            }
            .scaleWhenActive(isFocused.value)
            .onFocusChanged { state -> isFocused.value = state.isFocused }
            .withBackgroundColor(
                radius = 12f,
                color = themeAccentColor().copy(alpha = 0.3f)
            )
            .withBorderColor(
                radius = 12f,
                color = if (isFocused.value) Color.White.copy(alpha = 0.8f) else Color.White.copy(alpha = 0.2f),
                width = 1.5.dp
            )
            .clipRounded(12f)
            .pressFeedback(
                arrayOf<Any?>(onClick, onLongClick),
                haptic,
                { pressed ->
                    isPressed.value = pressed
                },
                null
            )
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick
            )
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        // Empty
    }
}
