@file:JvmName("SystemFilterSheetKt")

/*
 * Shows a full-height modal bottom sheet where the user picks which systems are shown, with
 * show-all and hide-all buttons, one toggle row per system and a close button. The sheet keeps no
 * filter state of its own: it draws from the given systems list and hidden set and reports every
 * change through the callbacks, so a toggle only appears to change once the caller passes an
 * updated hidden set. SystemFilterSheet hosts SystemFilterBody, which gives the first row focus
 * and scrolls in step with D-pad up and down presses through scrollByDelta.
 */
package ui.frontend

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import haptics.hapticClickable
import esde.ui.components.SettingsComponents
import brian.home.R
import kotlinx.coroutines.launch

/**
 * Converted to pixels in SystemFilterBody and used as the vertical distance scrolled per D-pad
 * press, so at a density of 2.0 each press moves 192 px.
 */
private val MinItemWidth = 96.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SystemFilterSheet(
    systems: List<String>,
    hidden: Set<String>,
    onToggle: (String, Boolean) -> Unit,
    onShowAll: () -> Unit,
    onHideAll: () -> Unit,
    onDismiss: () -> Unit
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val sheetBg = ThemeColors.sheetBackground

    // Swiping the sheet away or tapping outside it goes through the same onDismiss as the close
    // button.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = sheetBg,
        content = {
            SystemFilterBody(systems, hidden, onToggle, onShowAll, onHideAll, onDismiss)
        }
    )
}

@Composable
fun SystemFilterBody(
    systems: List<String>,
    hidden: Set<String>,
    onToggle: (String, Boolean) -> Unit,
    onShowAll: () -> Unit,
    onHideAll: () -> Unit,
    onDismiss: () -> Unit
) {
    val focusRequesterFirstItem = remember { FocusRequester() }
    // Keyed on systems, so focus is requested again whenever a new list arrives; the empty case is
    // skipped because the requester is attached only to the first row, which does not exist then.
    LaunchedEffect(systems) {
        if (systems.isNotEmpty()) {
            focusRequesterFirstItem.requestFocus()
        }
    }

    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Computed once per composition from the current density so the scroll step stays in pixels,
    // which is the unit ScrollState works in.
    val minItemWidthPx = with(LocalDensity.current) { MinItemWidth.toPx() }

    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .onPreviewKeyEvent { event ->
                // Keeps the sheet scrolled along with D-pad navigation; focus handling continues as usual.
                if (event.type == KeyEventType.KeyDown) {
                    // Only KeyDown is handled, so one press scrolls once rather than again on
                    // release.
                    when (event.key) {
                        // animateScrollTo suspends, so the scroll runs in a coroutine while the
                        // key handler returns at once.
                        Key.DirectionDown -> coroutineScope.launch { scrollByDelta(scrollState, minItemWidthPx) }
                        Key.DirectionUp -> coroutineScope.launch { scrollByDelta(scrollState, -minItemWidthPx) }
                    }
                }
                false
            }
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SheetTitle()

        BulkActionRow(onShowAll, onHideAll)

        SystemToggleList(systems, hidden, focusRequesterFirstItem, onToggle)

        SheetCloseButton(onDismiss)
    }
}

@Composable
internal fun SheetTitle() {
    Text(
        stringResource(R.string.system_filter_title),
        color = Color.White.copy(0.9f),
        fontWeight = FontWeight.Bold
    )
}

@Composable
private fun BulkActionRow(onShowAll: () -> Unit, onHideAll: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both buttons take weight 1f, so they split the row's width equally.
        BulkActionButton(
            modifier = Modifier.weight(1f),
            label = stringResource(R.string.system_filter_show_all),
            onClick = onShowAll
        )
        BulkActionButton(
            modifier = Modifier.weight(1f),
            label = stringResource(R.string.system_filter_hide_all),
            onClick = onHideAll
        )
    }
}

@Composable
internal fun BulkActionButton(label: String, onClick: () -> Unit, modifier: Modifier) {
    val haptic = LocalHapticFeedback.current
    val shape = RoundedCornerShape(12.dp)
    // The same shape is used for background, border and clip, so the click feedback stays inside
    // the rounded corners.
    Row(
        modifier = modifier
            .background(Color.White.copy(0.06f), shape)
            .border(1.dp, ThemeColors.accent.copy(0.4f), shape)
            .clip(shape)
            .hapticClickable(haptic) { onClick() }
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
fun SystemToggleList(
    systems: List<String>,
    hidden: Set<String>,
    focusRequesterFirstItem: FocusRequester,
    onToggle: (String, Boolean) -> Unit
) {
    // With no systems, a message replaces the list and no row takes the focus requester.
    if (systems.isEmpty()) {
        Text(
            stringResource(R.string.system_filter_empty),
            color = Color.White.copy(0.6f)
        )
    } else {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            systems.forEachIndexed { index, systemName ->
                val isHidden = hidden.contains(systemName)
                // A system counts as shown unless its name is in hidden, so names missing from
                // hidden start enabled.
                val isEnabled = !isHidden
                // Only the row at index 0 carries the requester that the LaunchedEffect above
                // focuses.
                val modifier = if (index == 0) Modifier.focusRequester(focusRequesterFirstItem) else Modifier
                Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
                    // The description follows the current hidden state, so it changes only after
                    // the caller updates hidden.
                    val description = stringResource(
                        if (isHidden) R.string.system_filter_row_hidden else R.string.system_filter_row_shown
                    )
                    // The callback passes the new shown state, not a hidden flag: switching a row
                    // on calls onToggle(name, true).
                    SettingsComponents.iconToggleSetting(
                        title = systemName,
                        description = description,
                        checked = isEnabled,
                        onCheckedChange = { shown -> onToggle(systemName, shown) }
                    )
                }
            }
            // This adds 4 dp after the last row on top of the column's 8 dp spacing.
            Spacer(Modifier.height(4.dp))
        }
    }
}

@Composable
internal fun SheetCloseButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) {
        Text(stringResource(R.string.close))
    }
}

// Scrolls by the given pixel delta, clamped to the scrollable range.
private suspend fun scrollByDelta(state: ScrollState, delta: Float) {
    // The fraction is truncated, then clamped. For example, value 150 with delta -192 gives -42,
    // which becomes 0, and value 900 with delta 192 and maxValue 1000 gives 1092, which becomes
    // 1000.
    val target = (state.value + delta).toInt()
    state.animateScrollTo(target.coerceIn(0, state.maxValue))
}
