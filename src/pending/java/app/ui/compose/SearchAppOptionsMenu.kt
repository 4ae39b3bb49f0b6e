/*
 * Builds the options menu for a search result as a grid of tiles, three to a row, that can be
 * clicked or moved between with directional focus navigation. SearchAppOptionsMenuContent builds
 * the option list and creates one FocusRequester per item. It then wires each tile's neighbour
 * callbacks by the tile's flat index into that list. The two tile composables draw an icon option
 * or a text option and record their own focus in local state, which drives the highlight. Each
 * tile receives its requester and its four move callbacks from the menu.
 */
@file:JvmName("SearchAppOptionsMenu")

package app.ui.compose

import app.common.util.CommonUtils2
import androidx.compose.runtime.currentComposer
import app.display.FocusUtilsKt
import app.icons.AppIcons
import app.instance.StateCollector
import app.launcher.ActionEvent
import app.model.IconItem
import app.model.SearchOptionItem
import app.model.TextItem
import app.feed.ThemeColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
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
import jr.brian.home.R

/**
 * Each option's action goes through its item's onClick. Info and both launch options call
 * onDismiss after their action, while rename passes onRename through unchanged and never calls
 * onDismiss.
 */
@Composable
fun SearchAppOptionsMenuContent(
    event: ActionEvent,
    onInfo: () -> Unit,
    onLaunch: (ActionEvent) -> Unit,
    onRename: () -> Unit,
    showLaunch: Boolean,
    onDismiss: () -> Unit
) {
    // Items are added in a fixed order: info, rename, then the two launch options only when
    // showLaunch is true. The list therefore holds either 2 or 4 entries, and every grid index
    // below depends on this order.
    val items = buildList<SearchOptionItem> {
        add(IconItem(AppIcons.info(), stringResource(R.string.app_options_info), { onInfo(); onDismiss() }))
        add(IconItem(AppIcons.edit(), stringResource(R.string.app_options_rename), onRename))

        if (showLaunch) {
            // Each launch option calls onLaunch with its own ActionEvent. It is marked selected
            // only when that event equals the event passed in, so at most one of the two is
            // highlighted.
            add(
                TextItem(
                    stringResource(R.string.app_options_launch_primary_descr),
                    { onLaunch(ActionEvent.PRIMARY_DISPLAY); onDismiss() },
                    isSelected = event == ActionEvent.PRIMARY_DISPLAY
                )
            )
            add(
                TextItem(
                    stringResource(R.string.app_options_launch_external_descr),
                    { onLaunch(ActionEvent.CURRENT_DISPLAY); onDismiss() },
                    isSelected = event == ActionEvent.CURRENT_DISPLAY
                )
            )
        }
    }

    // The first tile (info) uses the requester returned by rememberAutoFocus; every other tile
    // gets a fresh FocusRequester.
    val primaryRequester = FocusUtilsKt.rememberAutoFocus(currentComposer)
    // Keyed on items.size, so toggling showLaunch rebuilds the list. Without this key, a 2-entry
    // list remembered from before would be indexed with actualIndex 2 or 3 once four items appear,
    // and fail.
    val requesters = remember(items.size, primaryRequester) {
        List(items.size) { index ->
            if (index == 0) primaryRequester else FocusRequester()
        }
    }

    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
        // chunked(3) splits four items into [info, rename, primary] and [external]. actualIndex =
        // rowIndex * 3 + index maps back to the flat list, so external gets 1 * 3 + 0 = 3.
        items.chunked(3).forEachIndexed { rowIndex, rowItems ->
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Left and right moves stay inside the row and never wrap. The up move
                // (onRequestPrevious) needs actualIndex >= 3. The down move (onFocusScroll) needs
                // actualIndex + 3 < items.size. With four items, down from info (0) reaches
                // external (3), while rename (1) stays put because 4 is not below 4.
                rowItems.forEachIndexed { index, item ->
                    val actualIndex = rowIndex * 3 + index
                    // Equal weights give every column one third of the row width.
                    Box(Modifier.weight(1f)) {
                        // Arrow-key navigation inside the three-column grid
                        when (item) {
                            is IconItem -> SearchIconGridOption(
                                icon = item.icon,
                                label = item.label,
                                onClick = item.onClick,
                                focusRequester = requesters[actualIndex],
                                onFocusPrevious = {
                                    if (index > 0) requesters[actualIndex - 1].requestFocus()
                                },
                                onRequestNext = {
                                    if (index < rowItems.size - 1) requesters[actualIndex + 1].requestFocus()
                                },
                                onRequestPrevious = {
                                    if (actualIndex >= 3) requesters[actualIndex - 3].requestFocus()
                                },
                                onFocusScroll = {
                                    if (actualIndex + 3 < items.size) requesters[actualIndex + 3].requestFocus()
                                },
                                onFocusChange = { }
                            )

                            is TextItem -> SearchTextGridOption(
                                text = item.text,
                                onClick = item.onClick,
                                isSelected = item.isSelected,
                                focusRequester = requesters[actualIndex],
                                onFocusPrevious = {
                                    if (index > 0) requesters[actualIndex - 1].requestFocus()
                                },
                                onRequestNext = {
                                    if (index < rowItems.size - 1) requesters[actualIndex + 1].requestFocus()
                                },
                                onRequestPrevious = {
                                    if (actualIndex >= 3) requesters[actualIndex - 3].requestFocus()
                                },
                                onFocusScroll = {
                                    if (actualIndex + 3 < items.size) requesters[actualIndex + 3].requestFocus()
                                },
                                onFocusChange = { }
                            )
                        }
                    }
                }

                // Fills the missing columns of a short last row with weighted spacers. A lone
                // external tile therefore stays one third wide instead of stretching across the
                // whole row.
                repeat(3 - rowItems.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/**
 * Icon tile. It reports focus through onFocusChange and forwards the four move callbacks to the
 * shared focus-navigation modifier.
 */
@Composable
fun SearchIconGridOption(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    focusRequester: FocusRequester,
    onFocusPrevious: () -> Unit,
    onRequestNext: () -> Unit,
    onRequestPrevious: () -> Unit,
    onFocusScroll: () -> Unit,
    onFocusChange: (FocusState) -> Unit,
    modifier: Modifier = Modifier
) {
    // Focus is kept as an int, 1 for focused and 0 otherwise. The onFocusChanged callback below
    // writes it, and the next recomposition reads it to pick the colours and border.
    val isFocused = remember { mutableIntStateOf(0) }
    val haptic = LocalHapticFeedback.current

    // A focused tile gets a translucent theme primary background, and an unfocused one a faint
    // white background.
    val backgroundColor = when {
        isFocused.intValue == 1 -> ThemeColors.getThemePrimaryColor().copy(alpha = 0.3f)
        else -> Color.White.copy(alpha = 0.1f)
    }

    // The accent border appears only while the tile is focused. With zero width and a transparent
    // colour, an unfocused tile shows no border but keeps the same corner radius of 16.
    val borderWidth = (if (isFocused.intValue == 1) 2 else 0).dp
    val borderColor = if (isFocused.intValue == 1) ThemeColors.getThemeAccentColor() else Color.Transparent

    // The focus-changed callback updates isFocused before it forwards the FocusState. The same
    // onClick is handed both to the focus-navigation wrapper and to the haptic-feedback wrapper,
    // which is then made clickable with a ripple.
    val boxModifier = modifier
        .fillMaxWidth()
        .withBackgroundColor(backgroundColor, 16f)
        .withBorderColor(borderWidth, borderColor, 16f)
        .focusRequester(focusRequester)
        .then(
            other = StateCollector.withFocusNavigation(
                modifier = Modifier.onFocusChanged { focusState ->
                    isFocused.intValue = if (focusState.isFocused) 1 else 0
                    onFocusChange(focusState)
                },
                onRequestPrevious = onRequestPrevious,
                scroll = onFocusScroll,
                onFocusPrevious = onFocusPrevious,
                onRequestNext = onRequestNext,
                onClick = onClick
            )
        )
        .then(
            CommonUtils2
                .withHapticFeedback(
                    modifier = Modifier,
                    haptic = haptic,
                    action = { onClick() }
                )
                .clickableRipple()
        )

    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has no content description; the label text below it names the option.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Color.White
            )
            Text(
                text = label,
                color = Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Text tile used for the launch options. It matches the icon tile except that it also shows the
 * isSelected state.
 */
@Composable
fun SearchTextGridOption(
    text: String,
    onClick: () -> Unit,
    isSelected: Boolean,
    focusRequester: FocusRequester,
    onFocusPrevious: () -> Unit,
    onRequestNext: () -> Unit,
    onRequestPrevious: () -> Unit,
    onFocusScroll: () -> Unit,
    onFocusChange: (FocusState) -> Unit,
    modifier: Modifier = Modifier
) {
    val isFocused = remember { mutableIntStateOf(0) }
    val haptic = LocalHapticFeedback.current

    // Focus wins over selection. A tile that is both focused and selected gets alpha 0.3, one that
    // is only selected gets 0.2, and any other gets white at 0.1.
    val backgroundColor = when {
        isFocused.intValue == 1 -> ThemeColors.getThemePrimaryColor().copy(alpha = 0.3f)
        isSelected -> ThemeColors.getThemePrimaryColor().copy(alpha = 0.2f)
        else -> Color.White.copy(alpha = 0.1f)
    }

    val borderWidth = if (isFocused.intValue == 1) 2.dp else 0.dp
    val borderColor = if (isFocused.intValue == 1) ThemeColors.getThemeAccentColor() else Color.Transparent

    val boxModifier = modifier
        .fillMaxWidth()
        .withBackgroundColor(backgroundColor, 16f)
        .withBorderColor(borderWidth, borderColor, 16f)
        .focusRequester(focusRequester)
        .then(
            other = StateCollector.withFocusNavigation(
                modifier = Modifier.onFocusChanged { focusState ->
                    isFocused.intValue = if (focusState.isFocused) 1 else 0
                    onFocusChange(focusState)
                },
                onRequestPrevious = onRequestPrevious,
                scroll = onFocusScroll,
                onFocusPrevious = onFocusPrevious,
                onRequestNext = onRequestNext,
                onClick = onClick
            )
        )
        .then(
            CommonUtils2
                .withHapticFeedback(
                    modifier = Modifier,
                    haptic = haptic,
                    action = { onClick() }
                )
                .clickableRipple()
        )

    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        // The text colour follows selection only, so a selected tile keeps its accent text whether
        // or not it has focus.
        val textColor = if (isSelected) ThemeColors.getThemeAccentColor() else Color.White
        Text(
            text = text,
            color = textColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
