/*
 * Shows a floaty settings screen driven by a settings flow from DeviceStats, which is collected as
 * Compose state starting at null. Until a value arrives, or while the settings are not unlocked, a
 * centered locked message is shown. Otherwise a lazy list offers five switches, each writing one
 * setting back through a DeviceStats setter, plus a reset row. The reset row only opens a
 * confirmation dialog. Confirming calls resetFloatySettings, and two local flags decide whether
 * the dialog is shown and where focus returns.
 */
package app.faq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.actions.DeviceStats
import app.editor.JarnEmptyState
import app.dranenor.toolsInitialFocus
import app.ixtelor.theme.JarnTheme
import app.refresh.indicator.revealLazyItems
import brian.home.R

@Composable
fun JarnFloatyPanel(
    stats: DeviceStats,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    // The flow is fetched once per stats instance because remember is keyed on stats; before its
    // first emission the value is null.
    val floatyState = remember(stats) { stats.storageInfo }.collectAsState(initial = null)
    val floatySettings = floatyState.value
    // confirmReset drives dialog visibility; isResetting records a confirmed reset so focus is not
    // sent back to the list it may replace.
    var confirmReset by remember { mutableStateOf(false) }
    var isResetting by remember { mutableStateOf(false) }
    // Handed to the reset row so the dialog can send focus back to that row.
    val initialFocusRequester = remember { FocusRequester() }

    Box(modifier = modifier.fillMaxSize()) {
        UtilityLayer(onBack, {}) {
            val settings = floatyState.value
            // A null value, meaning no emission yet, and unlocked == false both lead to the locked
            // view.
            if (settings == null || !settings.unlocked) {
                FloatyLocked()
            } else {
                FloatySettingsList(
                    settings = settings,
                    stats = stats,
                    focusRequester = initialFocusRequester,
                    onReset = {
                        isResetting = false
                        confirmReset = true
                    },
                )
            }
        }
        UtilityConfirmDialog(
            visible = confirmReset,
            title = stringResource(R.string.calvivio_utilities_floaty_reset_title),
            text = stringResource(R.string.calvivio_utilities_floaty_reset_message),
            confirmLabel = stringResource(R.string.calvivio_utilities_floaty_reset),
            onConfirm = {
                isResetting = true
                confirmReset = false
                stats.resetFloatySettings()
            },
            onDismiss = { confirmReset = false },
            // Focus only returns to the list while it is shown and no reset is underway
            focusRequester = if (floatySettings?.unlocked == true && !isResetting) {
                initialFocusRequester
            } else {
                null
            },
        )
    }
}

@Composable
fun FloatyHeading(
    title: String,
    supporting: String,
) {
    // Stacks the title over its supporting text with the theme's small spacing between them.
    Column(verticalArrangement = Arrangement.spacedBy(JarnTheme.space.small)) {
        UtilityHeadingText(title)
        UtilitySupportingText(supporting)
    }
}

@Composable
fun FloatyLocked() {
    // Fills the available space and centers the empty-state message in it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        JarnEmptyState(
            stringResource(R.string.calvivio_utilities_floaty_locked_title),
            stringResource(R.string.calvivio_utilities_floaty_locked_message),
        )
    }
}

@Composable
fun FloatySettingsList(
    settings: JarnFloatySettings,
    stats: DeviceStats,
    focusRequester: FocusRequester,
    onReset: () -> Unit,
) {
    // Attached to the first switch row and passed to toolsInitialFocus, while the reset row uses
    // the caller's requester instead.
    val firstItemFocusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    toolsInitialFocus(firstItemFocusRequester)
    val strings = rememberFloatyStrings()

    revealLazyItems(listState) {
        LazyColumn(state = listState) {
            // Each item has a fixed string key, which must be unique within this LazyColumn
            // because Compose rejects duplicate keys.
            item(key = "floaty_heading") {
                FloatyHeading(
                    title = strings.title,
                    supporting = strings.classicNote,
                )
            }
            // The switch shows only the value from settings and forwards changes to DeviceStats,
            // so the row changes once a new settings value arrives from the collected flow.
            floatySwitchItem(
                key = "floaty_active",
                label = strings.active,
                checked = settings.active,
                onCheckedChange = { stats.setFloatyActive(it) },
                modifier = Modifier.focusRequester(firstItemFocusRequester),
            )
            floatySwitchItem(
                key = "floaty_konfetti",
                label = strings.konfetti,
                checked = settings.sectionKonfetti,
                onCheckedChange = { stats.setFloatyKonfetti(it) },
            )
            floatySwitchItem(
                key = "floaty_powered_off",
                label = strings.poweredOff,
                checked = settings.poweredOffEffect,
                onCheckedChange = { stats.setFloatyPoweredOffEffect(it) },
            )
            floatySwitchItem(
                key = "floaty_drawer",
                label = strings.drawer,
                checked = settings.drawerEffect,
                onCheckedChange = { stats.setFloatyDrawerEffect(it) },
            )
            floatySwitchItem(
                key = "floaty_bubble",
                label = strings.bubble,
                checked = settings.bubblePop,
                onCheckedChange = { stats.setFloatyBubblePop(it) },
            )
            // Carries the requester from JarnFloatyPanel, which the confirm dialog may use to
            // return focus here.
            item(key = "floaty_reset") {
                UtilityActionRow(
                    label = strings.reset,
                    supporting = strings.resetSupporting,
                    onClick = onReset,
                    modifier = Modifier.focusRequester(focusRequester),
                )
            }
        }
    }
}

@Composable
private fun rememberFloatyStrings(): FloatyStrings {
    val title = stringResource(R.string.calvivio_utilities_floaty)
    val classicNote = stringResource(R.string.calvivio_utilities_floaty_classic_note)
    val active = FloatyRowLabel(
        stringResource(R.string.calvivio_utilities_floaty_active),
        stringResource(R.string.calvivio_utilities_floaty_active_supporting),
    )
    val konfetti = FloatyRowLabel(
        stringResource(R.string.calvivio_utilities_floaty_konfetti),
        stringResource(R.string.calvivio_utilities_floaty_konfetti_supporting),
    )
    val poweredOff = FloatyRowLabel(
        stringResource(R.string.calvivio_utilities_floaty_powered_off),
        stringResource(R.string.calvivio_utilities_floaty_powered_off_supporting),
    )
    val drawer = FloatyRowLabel(
        stringResource(R.string.calvivio_utilities_floaty_drawer),
        stringResource(R.string.calvivio_utilities_floaty_drawer_supporting),
    )
    val bubble = FloatyRowLabel(
        stringResource(R.string.calvivio_utilities_floaty_bubble),
        stringResource(R.string.calvivio_utilities_floaty_bubble_supporting),
    )
    val count = stringResource(R.string.calvivio_utilities_floaty_count)
    val countAll = stringResource(R.string.calvivio_utilities_floaty_count_all)
    val tabs = stringResource(R.string.calvivio_utilities_floaty_tabs)
    val tabsSupporting = stringResource(R.string.calvivio_utilities_floaty_tabs_supporting)
    val reset = stringResource(R.string.calvivio_utilities_floaty_reset)
    val resetSupporting = stringResource(R.string.calvivio_utilities_floaty_reset_supporting)
    return FloatyStrings(
        title,
        classicNote,
        active,
        konfetti,
        poweredOff,
        drawer,
        bubble,
        count,
        countAll,
        tabs,
        tabsSupporting,
        reset,
        resetSupporting,
    )
}

/**
 * Wraps one UtilitySwitchRow in a keyed lazy item; modifier defaults to a plain Modifier, so only
 * callers that pass one, such as the focus target row, add behavior.
 */
fun LazyListScope.floatySwitchItem(
    key: String,
    label: FloatyRowLabel,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    item(key = key) {
        UtilitySwitchRow(
            label = label,
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
        )
    }
}
