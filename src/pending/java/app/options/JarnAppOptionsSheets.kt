/*
 * Two app option sheets, each a CanvasModalSheet around a scrollable column of text buttons that
 * pass every click to a caller callback. The icon sheet shows the name of the pack matching the
 * iconCache flow of AppActions, taken from the list that loadIconPacks returns. The menu reads the
 * app's pin state through getAppState for one button's label. Each sheet hands one button's
 * FocusRequester to CanvasModalSheet as its focus target.
 */
package app.options

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.canvas.CanvasModalSheet
import app.refresh.indicator.revealScrollTop
import app.scroll.BackgroundModifiers
import brian.home.R

/** Sheet for choosing an app's custom icon and icon pack. */
@Composable
internal fun JarnAppIconSheet(
    source: AppActions,
    target: JarnAppOptionsTarget,
    onBack: () -> Unit,
    onPick: () -> Unit,
    onSave: () -> Unit,
    onReset: () -> Unit,
    onDismiss: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // Remembered per source so recomposition keeps collecting the same flow; it stays null until
    // the flow emits.
    val iconCache by remember(source) { source.iconCache }.collectAsState(initial = null)
    // Starts as an empty list and fills once loadIconPacks returns in the produceState coroutine,
    // which restarts if source changes.
    val packs by produceState(initialValue = emptyList<JarnIconPack>(), source) {
        value = source.loadIconPacks()
    }
    // Finds the pack whose packageName equals the cached value; while packs are loading, or the
    // cache is null or names no listed pack, the label falls back to the none string.
    val iconPackLabel = packs.firstOrNull { it.packageName == iconCache }?.name
        ?: stringResource(R.string.calvivio_app_icon_pack_none)
    CanvasModalSheet(
        title = stringResource(R.string.calvivio_app_icon_title),
        focusRequester = focusRequester,
        onDismiss = onDismiss,
    ) {
        OptionsColumn {
            // This first button carries the focus requester given to the sheet.
            TextButton(
                onClick = onBack,
                modifier = Modifier.focusRequester(focusRequester),
            ) { Text(target.label) }
            TextButton(onClick = onPick) {
                Text(stringResource(R.string.calvivio_app_most_rated_others_arrow))
            }
            // The reset button appears only when the target already has a custom icon.
            if (target.hasCustomIcon) {
                TextButton(onClick = onReset) {
                    Text(stringResource(R.string.calvivio_import_default))
                }
            }
            TextButton(onClick = onSave) { Text(iconPackLabel) }
        }
    }
}

@Composable
internal fun JarnAppOptionsMenu(
    source: AppActions,
    target: JarnAppOptionsTarget,
    items: List<JarnIconPack>,
    onPickPack: (canvasTextSize: String) -> Unit,
    onRename: () -> Unit,
    onHide: () -> Unit,
    onPin: () -> Unit,
    onCustomIcon: () -> Unit,
    onResetIcon: () -> Unit,
    onDismiss: () -> Unit,
    hasCustomIcon: Boolean,
) {
    // getAppState is read once per package name and label, and the state is not written here, so
    // the pin button's text changes only when one of those keys changes.
    val dialogState by remember(target.packageName, target.label) {
        mutableStateOf(source.getAppState(target.packageName))
    }
    val labelFocusRequester = remember { FocusRequester() }
    val renameFocusRequester = remember { FocusRequester() }
    // Focus goes to the custom-icon button when the hasCustomIcon parameter is true, else to the
    // rename button; the reset button below follows target.hasCustomIcon instead.
    val focus = if (hasCustomIcon) renameFocusRequester else labelFocusRequester
    CanvasModalSheet(
        title = target.label,
        focusRequester = focus,
        onDismiss = onDismiss,
    ) {
        OptionsColumn {
            TextButton(
                onClick = onRename,
                modifier = Modifier.focusRequester(labelFocusRequester),
            ) { Text(target.label) }
            // Hands the target's package name to onPickPack.
            TextButton(onClick = { onPickPack(target.packageName) }) {
                Text(stringResource(R.string.calvivio_app_most_rated_others_header))
            }
            TextButton(onClick = onHide) {
                Text(stringResource(R.string.calvivio_customize_save))
            }
            TextButton(onClick = onPin) {
                Text(stringResource(dialogState.descriptionRes))
            }
            TextButton(
                onClick = onCustomIcon,
                modifier = Modifier.focusRequester(renameFocusRequester),
            ) { Text(stringResource(R.string.calvivio_app_most_rated_others_arrow)) }
            if (target.hasCustomIcon) {
                TextButton(onClick = onResetIcon) {
                    Text(stringResource(R.string.calvivio_customize_reset))
                }
            }
            // Pack names are listed as plain text with no click handling.
            items.forEach { pack -> Text(pack.name) }
        }
    }
}

@Composable
private fun OptionsColumn(content: @Composable () -> Unit) {
    // One scroll state drives both revealScrollTop and the column's vertical scroll, so both see
    // the same position.
    val scrollState = BackgroundModifiers.rememberHolder()
    revealScrollTop(scrollState) {
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            content()
        }
    }
}
