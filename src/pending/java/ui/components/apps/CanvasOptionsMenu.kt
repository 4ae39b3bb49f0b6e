/*
 * Builds the body of a long-press options menu for an app entry, either on the canvas or in the
 * dock, as a grid of icon actions that can switch in place to a size slider. Two item lists are
 * built from the flags and optional callbacks: launch-display choices and the main actions. These
 * lists are then grouped into sections, and one focus requester is created for each item across
 * all sections. The remembered `isValueChanging` flag is shared state: false shows the sections,
 * and true hides them and shows `CanvasSliderContent` in the same column.
 */
@file:JvmName("CanvasOptionsMenu")

package ui.components.apps

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveCircleOutline
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import brian.home.R

import app.launcher4.DisplayTarget
import focus.rememberFocusRequester
import app.jingle.model.IconItem
import app.launcher.model2.AppInfo
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.filled.OpenInFull
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.automirrored.filled.Launch

/**
 * Nullable callbacks double as feature switches: each item that depends on one is added only when
 * it is non-null. Most actions call `onDismiss` as well, but the icon, rename and resize items do
 * not.
 */
@Composable
fun CanvasOptionsMenuContent(
    label: String,
    currentDisplayTarget: DisplayTarget,
    hasExternalDisplay: Boolean,
    appInfo: AppInfo?,
    sliderSize: Float,
    isDock: Boolean,
    onDismiss: () -> Unit,
    onAppInfo: () -> Unit,
    onDisplaySelect: (DisplayTarget) -> Unit,
    onValueChange: (Float) -> Unit,
    onHideSelect: (() -> Unit)?,
    onIconSelect: () -> Unit,
    onRenameSelect: () -> Unit,
    onRemoveSelect: () -> Unit,
    onEditCanvasSelect: (() -> Unit)? = null,
    onMenuSelect: (() -> Unit)? = null,
    isAlwaysAskActive: Boolean,
    onAlwaysAskSelect: ((Boolean) -> Unit)?,
) {
    // Starts false so the menu opens on the action grid. The resize item sets it to true, and the
    // same state object is passed to `CanvasSliderContent`.
    val isValueChanging = remember { mutableStateOf(false) }
    // Keyed on `sliderSize`, so when the caller passes a new size this state is recreated and any
    // local slider value is dropped.
    val sizeValue = remember(sliderSize) { mutableFloatStateOf(sliderSize) }
    val mainItems = buildList {
        // Here the menu is dismissed before the edit callback runs, the reverse of the info and
        // hide items.
        onEditCanvasSelect?.let {
            add(
                IconItem(
                    icon = Icons.Filled.Tune,

                    label = stringResource(R.string.canvas_edit_canvas_option),
                    onClick = remember(onDismiss, it) {
                        {
                            onDismiss()
                            it()
                        }
                    }
                )
            )
        }
        // Always present, whatever the flags, so `mainItems` is never empty.
        add(
            IconItem(
                icon = Icons.Filled.Info,
                label = stringResource(R.string.app_options_info),
                onClick = remember(onAppInfo, onDismiss) {
                    {
                        onAppInfo()
                        onDismiss()
                    }
                }
            )
        )
        // Hiding is offered only outside the dock, and only when a hide callback is supplied.
        if (!isDock && onHideSelect != null) {
            add(
                IconItem(
                    icon = Icons.Filled.VisibilityOff,
                    label = stringResource(R.string.app_options_hide),
                    onClick = remember(onHideSelect, onDismiss) {
                        {
                            onHideSelect()
                            onDismiss()
                        }
                    }
                )
            )
        }
        // Passed straight through without `onDismiss`, so the menu stays open after this action.
        add(
            IconItem(
                icon = Icons.Filled.Image,
                label = stringResource(R.string.app_options_icon),
                onClick = onIconSelect
            )
        )
        add(
            IconItem(
                icon = Icons.Filled.Edit,
                label = stringResource(R.string.app_options_rename),
                onClick = onRenameSelect
            )
        )
        // Removal is dock-only, which mirrors the hide item: a dock entry gets remove, a canvas
        // entry may get hide.
        if (isDock) {
            add(
                IconItem(
                    icon = Icons.Filled.RemoveCircleOutline,

                    label = stringResource(R.string.dock_remove_app),
                    onClick = remember(onRemoveSelect, onDismiss) {
                        {
                            onRemoveSelect()
                            onDismiss()
                        }
                    }
                )
            )
        }
        // Resizing needs `appInfo`, because the slider is shown only when it is non-null. Resizing
        // is also never offered in the dock.
        if (appInfo != null && !isDock) {
            add(
                IconItem(
                    icon = Icons.Filled.OpenInFull,

                    label = stringResource(R.string.app_options_resize),
                    onClick = remember(sizeValue, sliderSize) {
                        {
                            // Re-seeds the slider from the caller's size before showing it, so an
                            // earlier abandoned drag does not carry over.
                            sizeValue.floatValue = sliderSize
                            isValueChanging.value = true
                        }
                    }
                )
            )
        }
        // The canvas menu entry dismisses first and then calls its callback, like the edit item.
        onMenuSelect?.let {
            add(
                IconItem(
                    icon = Icons.Filled.Menu,

                    label = stringResource(R.string.canvas_menu),
                    onClick = remember(onDismiss, it) {
                        {
                            onDismiss()
                            it()
                        }
                    }
                )
            )
        }
    }
    // Empty unless an external display exists. Otherwise it holds two items, or three when
    // `onAlwaysAskSelect` is given.
    val displayItems = buildList {
        if (hasExternalDisplay) {
            add(
                IconItem(
                    icon = Icons.AutoMirrored.Filled.Launch,

                    label = stringResource(R.string.app_options_launch_primary_short),
                    isSelected = !isAlwaysAskActive &&
                        currentDisplayTarget == DisplayTarget.PRIMARY_DISPLAY,
                    onClick = remember(onAlwaysAskSelect, onDisplaySelect, onDismiss) {
                        {
                            // Picking a fixed display first turns off always-ask, so the two modes
                            // never both show as selected.
                            onAlwaysAskSelect?.invoke(false)
                            onDisplaySelect(DisplayTarget.PRIMARY_DISPLAY)
                            onDismiss()
                        }
                    }
                )
            )
            add(
                IconItem(
                    icon = Icons.AutoMirrored.Filled.Launch,

                    label = stringResource(R.string.app_options_launch_external_short),
                    isSelected = !isAlwaysAskActive &&
                        currentDisplayTarget == DisplayTarget.CURRENT_DISPLAY,
                    onClick = remember(onAlwaysAskSelect, onDisplaySelect, onDismiss) {
                        {
                            onAlwaysAskSelect?.invoke(false)
                            onDisplaySelect(DisplayTarget.CURRENT_DISPLAY)
                            onDismiss()
                        }
                    }
                )
            )
            // While always-ask is active, only this item is selected, because both fixed-display
            // items require `!isAlwaysAskActive`.
            if (onAlwaysAskSelect != null) {
                add(
                    IconItem(
                        icon = Icons.AutoMirrored.Filled.Launch,

                        label = stringResource(R.string.app_options_launch_ask_short),
                        isSelected = isAlwaysAskActive,
                        onClick = remember(onAlwaysAskSelect, onDismiss) {
                            {
                                onAlwaysAskSelect(true)
                                onDismiss()
                            }
                        }
                    )
                )
            }
        }
    }
    // Launch options form the first section, the other options follow in rows of three
    val groupedSections = buildList {
        // Skipped when empty, so no blank first section appears without an external display.
        if (displayItems.isNotEmpty()) {
            add(displayItems)
        }
        // For example, 7 main items give sections of 3, 3 and 1.
        addAll(mainItems.chunked(3))
    }
    // Equals the last entry of `groupOffsets`. For sections of sizes 3, 3 and 1 the offsets are 0,
    // 3, 6 and 7, so totalItems is 7.
    val totalItems = groupedSections.flatten().size
    // Index of the first item of each section within the flattened list
    val groupOffsets = groupedSections.runningFold(0) { accumulated, section ->
        accumulated + section.size
    }
    val focusRequesterAnchor = rememberFocusRequester()
    // Index 0 reuses the anchor, so the first item across all sections always gets the stable
    // requester: the primary-display item when present, otherwise the first main action. Keying on
    // `totalItems` rebuilds the list when the item count changes, so it stays the same length as
    // the flattened sections.
    val focusRequesters = remember(totalItems, focusRequesterAnchor) {
        List(totalItems) { i ->
            if (i == 0) focusRequesterAnchor else FocusRequester()
        }
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The header and its extra 8dp spacer appear only for a non-empty label.
        if (label.isNotEmpty()) {
            Text(
                text = label,
                color = Color.White.copy(alpha = 0.8f),
                fontSize = 14.sp
            )
            Spacer(Modifier.height(8.dp))
        }
        // The grid fades out while the slider is active, and back in when the flag returns to
        // false.
        AnimatedVisibility(
            visible = !isValueChanging.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            OptionsMenuSections(
                sections = groupedSections,
                sectionOffsets = groupOffsets,
                focusRequesters = focusRequesters
            )
        }

        // Also requires `appInfo`, which is passed on as the slider state. The slider's reset
        // action closes the whole menu through `onDismiss`.
        AnimatedVisibility(
            visible = isValueChanging.value && appInfo != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CanvasSliderContent(
                sliderState = appInfo,
                value = sizeValue,
                range = sliderSize,
                onValueChange = onValueChange,
                isValueChanging = isValueChanging,
                onReset = onDismiss
            )
        }
    }
}
