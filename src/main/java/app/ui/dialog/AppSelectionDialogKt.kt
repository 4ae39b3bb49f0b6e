/*
 * Shows a dialog that lists apps in an adaptive grid. In single-select mode the first tap picks an
 * app and closes the dialog; in multi-select mode taps toggle apps and Done reports the chosen
 * ones. AppSelectionDialog owns a state map of per-app flags. Each tile reads its flag through the
 * selected parameter and flips it in its click handler, and MultiSelectHeader counts the true
 * flags to show the total and to enable Done. Every tile and header button keeps its own focus
 * flag, which drives a focus-scale animation, the background and the border.
 */
@file:JvmName("AppSelectionDialogKt")

package app.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launcher.model2.AppInfo
import app.ui.animation.animateFocusScale
import ui.gradient.cardGradient
import app.ui.icons.checkIcon
import app.feed.accentColor
import coil.compose.rememberAsyncImagePainter
import brian.home.R

/**
 * App selection dialog showing a grid of apps.
 * Supports single selection and, with multiSelect = true, picking several apps at once.
 */
@Composable
fun AppSelectionDialog(
    items: List<AppInfo>,
    onItemClick: (AppInfo) -> Unit,
    onDismiss: () -> Unit,
    multiSelect: Boolean = false,
    onSelectionChanged: (List<AppInfo>) -> Unit = {},
) {
    // State for multi-select mode
    val selectedItems = remember { mutableStateMapOf<AppInfo, Boolean>() }

    // Only onDismiss closes the dialog from inside this code: Cancel, Done and single-select taps
    // all call it directly.
    sheet(
        onDismiss = onDismiss,
        dismissable = false
    ) {
        // This is the minimum column width for GridCells.Adaptive. On a 600dp-wide sheet, four
        // columns fit (4 × 140 = 560) but five do not (700), so the grid shows four columns of
        // 150dp each.
        val tileWidth = 140.dp

        // The header comes first and the grid takes weight(1f), so the grid fills the remaining
        // height and scrolls under a header that stays in place.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Multi-select header bar
            if (multiSelect) {
                // The count includes only true entries, because toggling an app off stores false
                // instead of removing its key. Done filters the input list rather than the map, so
                // the reported apps keep the order of items, not the order they were tapped in.
                // onSelectionChanged runs before onDismiss.
                MultiSelectHeader(
                    count = selectedItems.count { it.value },
                    onDone = {
                        val selected = items.filter { selectedItems[it] == true }
                        onSelectionChanged(selected)
                        onDismiss()
                    },
                    onCancel = onDismiss
                )
            }

            // App grid
            LazyVerticalGrid(
                columns = GridCells.Adaptive(minSize = tileWidth),
                modifier = Modifier.weight(1f)
            ) {
                // No key is given, so grid cells are tracked by position. Selection is keyed by
                // the AppInfo value, so equal entries share one flag. A missing entry counts as
                // false: the first tap stores true, the next stores false.
                items(items) { item ->
                    if (multiSelect) {
                        // Multi-select item — tap to toggle, with check badge.
                        AppSelectionItem(
                            info = item,
                            selected = selectedItems[item] == true,
                            onClick = {
                                selectedItems[item] = !(selectedItems[item] ?: false)
                            },
                        )
                    } else {
                        // Single-select item
                        AppSelectionItem(
                            info = item,
                            selected = false,
                            onClick = {
                                onItemClick(item)
                                onDismiss()
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * App selection item with icon and label.
 * Shows a check badge when selected.
 */
@Composable
fun AppSelectionItem(
    info: AppInfo,
    onClick: () -> Unit,
    selected: Boolean,
) {
    // Set only by onFocusChanged on this tile. Each tile in the grid holds its own copy.
    var isFocused by remember { mutableStateOf(false) }

    // Scale effect for focus animation
    val focusScale = animateFocusScale(isFocused)

    // Gradient background
    val backgroundBrush = cardGradient(focused = isFocused)

    // Border for selection and focus, none otherwise
    val borderWidth = when {
        // A selected tile keeps a 2dp border whether or not it has focus.
        selected -> { 2.dp }
        isFocused -> { 2.dp }
        else -> { 0.dp }
    }
    // The selected case is checked first, so a tile that is both focused and selected shows the
    // accent border, not the white focus border.
    val borderColor = when {
        selected -> { accentColor() }
        isFocused -> { Color.White.copy(alpha = 0.8f) }
        else -> { Color.Transparent }
    }

    // Modifier order matters here. scale comes first, so the background, border and content all
    // grow together. onFocusChanged sits before focusable so it observes that node's focus. clip
    // comes before clickable, so the press indication stays inside the rounded shape. padding
    // comes last, so the 12dp gap lies inside both the border and the click area.
    Box(
        modifier = Modifier
            .scale(focusScale)
            .onFocusChanged { state ->
                isFocused = state.isFocused
            }
            .background(brush = backgroundBrush, shape = RoundedCornerShape(12.dp))
            .border(width = borderWidth, color = borderColor, shape = RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .focusable()
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Filling the tile width lets the 80dp icon and the label center horizontally. The label
        // is cut to one line with an ellipsis, so all tiles keep the same height.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // App icon
            Image(
                painter = rememberAsyncImagePainter(info.icon),
                contentDescription = stringResource(R.string.app_icon_description, info.label),
                modifier = Modifier.size(80.dp).clip(RoundedCornerShape(12.dp))
            )

            // App label
            Text(
                text = info.label,
                color = Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.padding(top = 8.dp)
            )
        }

        // Check badge for selected items
        if (selected) {
            // Declared after the Column, so the badge draws on top of the tile content in the
            // padded top-right corner.
            SelectedBadge(Modifier.align(Alignment.TopEnd))
        }
    }
}

/**
 * Compact header bar shown above the app grid when multi-select is active.
 * Shows how many apps are picked, plus Cancel and Done.
 */
@Composable
fun MultiSelectHeader(
    count: Int,
    onDone: () -> Unit,
    onCancel: () -> Unit,
) {
    // The count text takes weight(1f), which pushes both buttons to the end of the row.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.canvas_picker_selected_count, count),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.weight(1f),
        )
        // Cancel is always enabled, so the dialog can be closed even when nothing is selected.
        HeaderButton(
            text = stringResource(R.string.canvas_picker_cancel),
            primary = false,
            enabled = true,
            onClick = onCancel,
        )
        // When count is 0, Done can be neither clicked nor focused, and it is drawn dimmed.
        HeaderButton(
            text = stringResource(R.string.canvas_picker_done),
            primary = true,
            enabled = count > 0,
            onClick = onDone,
        )
    }
}

/**
 * A pill-shaped button with its own focus flag. primary picks the accent fill instead of a faint
 * white fill; enabled switches clicking and focusing on or off and dims the button.
 */
@Composable
fun HeaderButton(
    text: String,
    primary: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    // One alpha value dims the fill, the unfocused border and the text together. A disabled
    // primary fill gets 0.4 × 0.85 = 0.34 alpha, and its unfocused border 0.4 × 0.3 = 0.12; a
    // focused border always uses 0.9.
    val alpha = if (enabled) 1.0f else 0.4f
    // The scale modifier starts the chain, so the background, border and text all scale as one.
    val scale = Modifier.scale(animateFocusScale(focused))
    val bg = if (primary) {
        accentColor().copy(alpha = alpha * 0.85f)
    } else {
        Color.White.copy(alpha = alpha * 0.08f)
    }
    Box(
        modifier = scale
            .onFocusChanged { focused = it.isFocused }
            .background(bg, RoundedCornerShape(10.dp))
            .border(
                width = if (focused) 2.dp else 1.dp,
                color = if (focused) Color.White.copy(alpha = 0.9f) else Color.White.copy(alpha = alpha * 0.3f),
                shape = RoundedCornerShape(10.dp),
            )
            .clip(RoundedCornerShape(10.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .focusable(enabled = enabled)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(
            text = text,
            color = Color.White.copy(alpha = alpha),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Check badge for selected items: an accent-colored circle with a white border.
 */
@Composable
fun SelectedBadge(modifier: Modifier) {
    // The caller's modifier comes first, so an alignment such as TopEnd from AppSelectionItem
    // applies before the 22dp size and the circle drawing.
    Box(
        modifier = modifier
            .size(22.dp)
            .background(accentColor(), CircleShape)
            .border(2.dp, Color.White, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The icon has a null content description, so it gives accessibility services no text.
        Icon(
            imageVector = checkIcon(),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color.White
        )
    }
}
