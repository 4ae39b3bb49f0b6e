/*
 * Shows an options menu for one app as a three-column grid of square tiles that can be driven by a
 * D-pad, with launch-target choices in the first row and info and rename below. The options are
 * grouped into rows and then flattened into one index space. Each tile gets the FocusRequester at
 * its flat index, and the first tile reuses the one from rememberFocusRequester. Each tile is
 * drawn by SearchIconGridOption, which colours itself from its own focus state. Its arrow-key
 * callbacks move focus to neighbouring flat indexes and wrap around the grid's edges.
 */
package ui.components.apps

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.launcher4.DisplayTarget

import haptics.hapticClickable

import input.handleDPadKeyEvents

import brian.home.R

import menu.GridOption

import app.feed.ThemeColors

import util.rememberFocusRequester
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.automirrored.filled.Launch

/**
 * The launch tile that looks selected comes from displayTarget and askSelected together. When
 * onAsk is null, the ask tile is not built at all.
 */
@Composable
fun SearchAppOptionsMenuContent(
    displayTarget: DisplayTarget,
    onInfo: () -> Unit,
    onSelect: (DisplayTarget) -> Unit,
    onRename: () -> Unit,
    showPrimary: Boolean,
    onCancel: () -> Unit,
    askSelected: Boolean,
    onAsk: ((Boolean) -> Unit)?
) {
    // This row holds no tiles when showPrimary is false, two when onAsk is null, and three
    // otherwise.
    val launchOptions = buildList {
        if (showPrimary) {
            add(
                GridOption(
                    Icons.AutoMirrored.Filled.Launch,
                    stringResource(R.string.app_options_launch_primary_short),
                    {
                        // This step first clears ask mode, if there is one, then records the fixed
                        // display, then closes the menu through onCancel.
                        onAsk?.invoke(false)
                        onSelect(DisplayTarget.PRIMARY_DISPLAY)
                        onCancel()
                    },
                    displayTarget == DisplayTarget.PRIMARY_DISPLAY && !askSelected
                )
            )
            add(
                GridOption(
                    Icons.AutoMirrored.Filled.Launch,
                    stringResource(R.string.app_options_launch_external_short),
                    {
                        onAsk?.invoke(false)
                        onSelect(DisplayTarget.CURRENT_DISPLAY)
                        onCancel()
                    },
                    displayTarget == DisplayTarget.CURRENT_DISPLAY && !askSelected
                )
            )
            if (onAsk != null) {
                add(
                    GridOption(
                        Icons.AutoMirrored.Filled.Launch,
                        stringResource(R.string.app_options_launch_ask_short),
                        {
                            // No onSelect call happens here, so displayTarget keeps its value. The
                            // highlight still moves to this tile because both fixed-display tiles
                            // also require !askSelected.
                            onAsk(true)
                            onCancel()
                        },
                        askSelected
                    )
                )
            }
        }
    }
    // Info closes the menu after running onInfo. Rename passes onRename straight through, so
    // nothing here closes the menu for that option.
    val infoOptions = buildList {
        add(
            GridOption(
                Icons.Filled.Info,
                stringResource(R.string.app_options_info),
                {
                    onInfo()
                    onCancel()
                },
                false
            )
        )
        add(
            GridOption(
                Icons.Filled.Edit,
                stringResource(R.string.app_options_rename),
                onRename,
                false
            )
        )
    }
    // With showPrimary true and onAsk set, rows is [[primary, external, ask], [info, rename]].
    // With showPrimary false it is [[info, rename]].
    val rows = buildList {
        if (launchOptions.isNotEmpty()) add(launchOptions)
        addAll(infoOptions.chunked(3))
    }
    val flatOptions = rows.flatten()
    // Index in the flattened option list at which each row starts
    val rowStartIndexes = rows.runningFold(0) { index, row -> index + row.size }
    val focusRequester = rememberFocusRequester()
    // The list is rebuilt when the option count changes, so it stays the same length as
    // flatOptions. Index 0 reuses focusRequester so the first tile can take initial focus through
    // it.
    val focusRequesters = remember(flatOptions.size, focusRequester) {
        List(flatOptions.size) {
            if (it == 0) focusRequester else FocusRequester()
        }
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Each row's position and each tile's column inside it feed the arithmetic in the
        // navigation lambdas.
        rows.forEachIndexed { rowIndex, options ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                options.forEachIndexed { optionIndex, option ->
                    val absoluteIndex = rowStartIndexes[rowIndex] + optionIndex
                    // Equal weights, together with the spacers below, keep tiles the same width
                    // whether a row has one, two or three options.
                    Box(modifier = Modifier.weight(1f)) {
                        // Up and down move to the next row modulo rows.size and keep the column,
                        // clamped to the target row's last tile. For example, down from ask (row
                        // 0, column 2) lands on flat index 3 + 1 = 4, which is rename. With a
                        // single row, both keys target the same tile.
                        SearchIconGridOption(
                            icon = option.icon,
                            label = option.label,
                            onEnter = option.onClick,
                            focusRequester = focusRequesters[absoluteIndex],
                            onLeft = {
                                if (optionIndex == 0) {
                                    // Left from the start of any row jumps to the last tile of the
                                    // whole grid, not the end of that row. For example, left from
                                    // info (index 3) goes to rename (index 4), not to ask (index
                                    // 2).
                                    focusRequesters.lastOrNull()?.requestFocus()
                                } else {
                                    focusRequesters.getOrNull(absoluteIndex - 1)?.requestFocus()
                                }
                            },
                            onRight = {
                                if (optionIndex == options.lastIndex) {
                                    // Right from the end of any row goes back to index 0, the
                                    // first tile of the grid.
                                    focusRequesters.firstOrNull()?.requestFocus()
                                } else {
                                    // getOrNull turns an out-of-range index into no focus change
                                    // instead of throwing.
                                    focusRequesters.getOrNull(absoluteIndex + 1)?.requestFocus()
                                }
                            },
                            onUp = {
                                val nextRowIndex = (rowIndex - 1 + rows.size) % rows.size
                                val nextRow = rows[nextRowIndex]
                                val nextIndex = rowStartIndexes[nextRowIndex] + optionIndex.coerceAtMost(nextRow.lastIndex)
                                focusRequesters.getOrNull(nextIndex)?.requestFocus()
                            },
                            onDown = {
                                val nextRowIndex = (rowIndex + 1) % rows.size
                                val nextRow = rows[nextRowIndex]
                                val nextIndex = rowStartIndexes[nextRowIndex] + optionIndex.coerceAtMost(nextRow.lastIndex)
                                focusRequesters.getOrNull(nextIndex)?.requestFocus()
                            },
                            onFocusChanged = {},
                            selected = option.selected,
                        )
                    }
                }
                // Fill the remaining slots so every row keeps three equal columns
                repeat(3 - options.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/**
 * Draws one square, rounded tile with an icon over a label. Colour is driven by selection and by
 * its own focus state.
 */
@Composable
private fun SearchIconGridOption(
    icon: ImageVector,
    label: String,
    onEnter: () -> Unit,
    focusRequester: FocusRequester,
    onLeft: () -> Unit,
    onRight: () -> Unit,
    onUp: () -> Unit,
    onDown: () -> Unit,
    onFocusChanged: (FocusState) -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
) {
    // 1 while focused, 0 otherwise
    var focus by remember { mutableIntStateOf(0) }
    val haptic = LocalHapticFeedback.current
    // Icon and label share this colour, so a selected tile is tinted even when it is not focused.
    val contentColor = if (selected) ThemeColors.selectedColor else Color.White
    // Focus takes precedence over selection. A focused tile gets selectedColor at 0.3 alpha, a
    // selected but unfocused tile gets 0.2, and any other tile gets a faint white.
    val containerColor = when {
        focus == 1 -> ThemeColors.selectedColor.copy(alpha = 0.3f)
        selected -> ThemeColors.selectedColor.copy(alpha = 0.2f)
        else -> Color.White.copy(alpha = 0.1f)
    }
    // The border is visible only while focused. Otherwise it is transparent and has zero width.
    val borderColor = when {
        focus == 1 -> ThemeColors.selectedColor
        else -> Color.Transparent
    }
    // focusRequester and onFocusChanged come before focusable so that they attach to this tile's
    // focus target. Key presses go through handleDPadKeyEvents, and clicks reach onEnter through
    // hapticClickable.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .background(
                color = containerColor,
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = if (focus == 1) 2.dp else 0.dp,
                color = borderColor,
                shape = RoundedCornerShape(16.dp)
            )
            .focusRequester(focusRequester)
            .onFocusChanged {
                // Local focus is updated before the caller's callback runs. The menu passes an
                // empty callback, so only the styling reacts.
                focus = if (it.isFocused) 1 else 0
                onFocusChanged(it)
            }
            .handleDPadKeyEvents(onUp, onDown, onLeft, onRight, onEnter)
            .hapticClickable(haptic) { onEnter() }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = contentColor
            )
            // The label is centred under the icon at a fixed 12 sp.
            Text(
                text = label,
                color = contentColor,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
