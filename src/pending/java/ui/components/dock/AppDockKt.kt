/*
 * Draws a horizontal dock of app slots from the dock manager's state. AppDock reads package names,
 * background color and size settings from the manager provided through DockLocals, and lays out
 * one slot per entry, with at least one slot. Each entry is matched by package name against the
 * supplied apps list: a match becomes a DockAppItem, and a blank or unmatched entry becomes a
 * DockEmptySlot that reports its index. Only the first slot gets the caller's FocusRequester, and
 * the item composables keep nothing but local focus and press state while passing every action
 * back through callbacks.
 */
@file:JvmName("AppDockKt")

package ui.components.dock

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.ThemeColors
import app.launcher.model2.AppInfo
import app.launcher4.JingleLoader
import app.launcher4.DockSize
import app.providers.DockLocals
import app.providers.SearchLayoutLocals
import app.util2.CommonUtils
import brian.home.R
import ui.animation.animatedDockState
import ui.components.apps.AppIconImage
import ui.input.pointerInputWithHaptics
import ui.input.withKeyHandler
import ui.focusHighlight

/**
 * Slot count and contents come from the dock manager, not from apps; apps is only the lookup table
 * used to turn each stored package name into an AppInfo.
 */
@Composable
fun AppDock(
    apps: List<AppInfo>,
    modifier: Modifier = Modifier,
    onAppClick: (AppInfo) -> Unit,
    onAppLongClick: ((AppInfo) -> Unit)?,
    onAppDrag: (AppInfo) -> Unit,
    onEmptyClick: (position: Int) -> Unit,
    onEmptyLongClick: (position: Int) -> Unit,
    onPositioned: ((LayoutCoordinates) -> Unit)?,
    focusRequester: FocusRequester?,
    onKey: (() -> Unit)?
) {

    // Each collected flow is a State, so a change to the items, color or size recomposes the whole
    // dock.
    val dm = DockLocals.dockManager.current
    val dockItems by CommonUtils.collectStateWithLifecycle(dm.dockItems)
    val dockColor by CommonUtils.collectStateWithLifecycle(dm.dockColor)
    val dockSize by CommonUtils.collectStateWithLifecycle(dm.dockSize)

    // An empty item list still yields one empty slot. For example, 0 items gives maxItems 1 and a
    // single DockEmptySlot at position 0, while 5 items gives 5 slots.
    val maxItems = maxOf(1, dockItems.size)

    // The outer box spans the width and hands its layout coordinates to onPositioned whenever it
    // is placed; passing null skips the callback.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .onGloballyPositioned { coordinates -> onPositioned?.invoke(coordinates) },
        contentAlignment = Alignment.Center
    ) {

        // The inner box sizes to its row, so the colored rounded background hugs the slots and is
        // centered by the outer box.
        Box(
            modifier = Modifier
                .background(dockColor, RoundedCornerShape(16.dp))
                .padding(horizontal = dockSize.contentPadding,
                    vertical = dockSize.contentPadding),
            contentAlignment = Alignment.TopStart) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                for (i in 0 until maxItems) {
                    // The spacer goes before every slot except the first, so n slots get n-1 gaps
                    // of itemSpacing.
                    if (i > 0) {
                        Spacer(modifier = Modifier.width(dockSize.itemSpacing))
                    }

                    // getOrNull covers the padded slot when the list is empty, and takeIf turns an
                    // empty string into "no app" so it renders as an empty slot.
                    val pkg = dockItems.getOrNull(i)?.takeIf { it.isNotEmpty() }
                    // If no installed app has this package name, app stays null and the slot falls
                    // back to an empty slot at the same position.
                    val app = pkg?.let { targetPkg -> apps.firstOrNull { it.packageName == targetPkg }
                    }

                    // Stable key ensures Compose correctly tracks each slot across updates
                    key(pkg ?: "empty_$i") {
                        // Give focus to the first item (index 0)
                        val itemFocusRequester = if (i == 0) focusRequester else null

                        if (app != null) {
                            DockAppItem(
                                app = app,
                                dockSize = dockSize,
                                onClick = { onAppClick(app) },
                                onLongClick = { onAppLongClick?.invoke(app) },
                                onDrag = { onAppDrag(app) },
                                focusRequester = itemFocusRequester,
                                onKey = onKey,
                            )
                        } else {
                            // The slot index i is passed back so the caller knows which dock
                            // position was tapped or long-pressed.
                            DockEmptySlot(
                                dockSize = dockSize,
                                onClick = { onEmptyClick(i) },
                                onLongClick = { onEmptyLongClick(i) },
                                focusRequester = itemFocusRequester,
                                onKey = onKey,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Tapping calls onClick. The custom pointer handler receives onClick, onLongClick and onDrag,
 * while combinedClickable maps a long press to onDrag and a double click to onLongClick.
 */
@Composable
fun DockAppItem(
    app: AppInfo,
    dockSize: DockSize,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onDrag: () -> Unit,
    focusRequester: FocusRequester?,
    onKey: (() -> Unit)?,
) {
    // isFocused drives the white 2dp border and focusHighlight, and isPressed feeds the press
    // animation; both reset when the slot leaves composition.
    var isFocused by remember { mutableStateOf(false) }
    var isPressed by remember { mutableStateOf(false) }
    val scaleAnim = CommonUtils.animatedDockItemScale()
    val alphaAnim = CommonUtils.animatedDockItemAlpha()
    val jm = SearchLayoutLocals.searchLayoutManager.current
    val haptic = LocalHapticFeedback.current

    // animatedDockState turns the press flag into a scale and a vertical padding, which shrink the
    // item while it is held.
    val (scale, padding) = animatedDockState(isPressed)

    Box(
        modifier = Modifier
            .size(dockSize.itemSize)
            .padding(vertical = padding)
            .scale(scale)
            .graphicsLayer {
                // This layer scale multiplies with the press scale applied just before it, so the
                // final size is the product of both.
                scaleX = scaleAnim
                scaleY = scaleAnim
                alpha = alphaAnim
            }
            .focusHighlight(isFocused)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged { isFocused = it.isFocused }
            .border(
                width = if (isFocused) 2.dp else 0.dp,
                color = if (isFocused) Color.White.copy(alpha = 0.8f) else Color.Transparent,
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .pointerInputWithHaptics(
                onClick,
                onLongClick,
                onDrag,
                haptic = haptic,
                onPressChanged = { isPressed = it }
            )
            .combinedClickable(
                onLongClick = onDrag,
                onDoubleClick = onLongClick,
                onClick = onClick
            )
            .withKeyHandler(onKey = onKey)
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        // The icon is sized by iconSize inside the itemSize box, keyed by package name, and
        // labelled with the app label for accessibility.
        AppIconImage(
            drawable = app.icon,
            key = app.packageName,
            contentDescription = stringResource(R.string.app_icon_description, app.label),
            modifier = Modifier.size(dockSize.iconSize),
            jingleLoader = jm as JingleLoader?,
        )
    }
}

/**
 * Shares the press, focus and key handling of DockAppItem but has no drag action and no content.
 * It is shown as a translucent surface tile whose border stays at 1.5dp and only brightens on
 * focus.
 */
@Composable
fun DockEmptySlot(
    dockSize: DockSize,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    focusRequester: FocusRequester?,
    onKey: (() -> Unit)?
) {
    // Focus only changes the border color here, because the border width is fixed.
    var isFocused by remember { mutableStateOf(false) }
    var isPressed by remember { mutableStateOf(false) }
    val scaleAnim = CommonUtils.animatedDockItemScale()
    val alphaAnim = CommonUtils.animatedDockItemAlpha()
    val haptic = LocalHapticFeedback.current

    // Empty slots use the same press animation as app items, so pressing them gives the same
    // feedback.
    val (scale, padding) = animatedDockState(isPressed)

    Box(
        modifier = Modifier
            .size(dockSize.itemSize)
            .padding(vertical = padding)
            .scale(scale)
            .graphicsLayer {
                // Applied after the press scale, matching DockAppItem, so empty and filled slots
                // animate identically.
                scaleX = scaleAnim
                scaleY = scaleAnim
                alpha = alphaAnim
            }
            .focusHighlight(isFocused)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged { isFocused = it.isFocused }
                .background(ThemeColors.surface().copy(alpha = 0.3f),
                RoundedCornerShape(12.dp))
            .border(
                width = 1.5.dp,
                color = if (isFocused) Color.White.copy(alpha = 0.8f) else Color.White.copy(alpha = 0.2f),
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .pointerInputWithHaptics(
                onClick,
                onLongClick,
                haptic = haptic,
                onPressChanged = { isPressed = it }
            )
            .combinedClickable(
            onLongClick = onLongClick,
            onClick = onClick
        )
            .withKeyHandler(onKey = onKey)
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
    }
}
