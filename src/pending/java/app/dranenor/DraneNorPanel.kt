package app.dranenor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.bridge.AppHelpers
import app.input.DialogType
import app.input.JarnInputLayer

/**
 * The Jarn Input Tools panel. Hosts the Tools menu and opens
 * into either the Trackpad panel or the Jarn Back Shortcuts panel. The panel state is
 * (re)created each time the panel opens, so it always starts on the Tools menu.
 */
@Composable
fun JarnDraneNorPanel(onClose: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Looked up again only when the context changes; null means the tools are unavailable.
    val draneNor = remember(context) { AppHelpers.getDraneNor(context) }
    // Held only while this panel is composed, so every opening starts on the Tools menu;
    // sub-panels return here rather than closing.
    val view = remember { mutableStateOf(ComposeItemData.Menu) }
    when {
        // Checked first so the later branches receive a non-null draneNor.
        draneNor == null -> ToolsUnavailable(onClose, modifier)
        view.value == ComposeItemData.Trackpad ->
            TrackpadPanel.trackpadPanel(draneNor, { view.value = ComposeItemData.Menu }, modifier, currentComposer, 0)
        view.value == ComposeItemData.BackShortcuts ->
            jarnBackShortcutsPanel(draneNor, { view.value = ComposeItemData.Menu }, modifier)
        else -> ToolsMenu({ view.value = it }, onClose, modifier)
    }
}

/**
 * Opens the Jarn Back Shortcuts panel directly; closing it closes the whole entry.
 */
@Composable
fun JarnBackShortcutsEntry(onClose: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val draneNor = remember(context) { AppHelpers.getDraneNor(context) }
    if (draneNor == null) {
        ToolsUnavailable(onClose, modifier)
    } else {
        // Closing the shortcuts panel here calls onClose directly, with no menu to return to.
        jarnBackShortcutsPanel(draneNor, onClose, modifier)
    }
}

/**
 * Still wrapped in the modal layer, so dismissing the message closes the tools.
 */
@Composable
private fun ToolsUnavailable(onClose: () -> Unit, modifier: Modifier) {
    ToolsLayer(onClose) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "Input Tools are unavailable on this device.",
                color = ThemeColors.Muted,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun ToolsMenu(
    onOpen: (ComposeItemData) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier
) {
    // Remembered so the requester given to toolsInitialFocus is the same instance attached to the
    // Trackpad entry on every recomposition.
    val initialFocus = remember { FocusRequester() }
    toolsInitialFocus(initialFocus)
    ToolsLayer(onClose) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = ThemeSpace.Gap, vertical = ThemeSpace.Gap),
            verticalArrangement = Arrangement.spacedBy(ThemeSpace.Gap),
        ) {
            Text(
                text = "Input Tools",
                color = ThemeColors.Text,
                fontSize = 13.sp,
            )
            ComposeExit("Trackpad", { onOpen(ComposeItemData.Trackpad) }, Modifier, focusRequester = initialFocus)
            // Carries no focus requester, so initial focus goes to Trackpad.
            ComposeExit("Jarn Back Shortcuts", { onOpen(ComposeItemData.BackShortcuts) })
        }
    }
}

/** Modal layer shared by the tools screens; dismissing it closes the tools. */
@Composable
private fun ToolsLayer(onClose: () -> Unit, content: @Composable () -> Unit) =
    JarnInputLayer(
        dialogType = DialogType.Modal,
        onDismissRequest = remember(onClose) { { _ -> onClose() } },
        content = content
    )
