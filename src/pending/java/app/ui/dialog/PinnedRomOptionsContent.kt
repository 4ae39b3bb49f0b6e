/*
 * Builds the pinned ROM options dialog body as one column of actions, each set off by a divider.
 * Pin and reset always appear. Header, remove, ROM selection and toggle appear only when their
 * inputs are given. Most actions run their callback and then onDismiss.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pinned.PinState
import app.pinned.PinnedRomInfo
import theme.contentColor

/**
 * Content of the pinned ROM options dialog: the option items separated by dividers.
 */
@Composable fun PinnedRomOptionsContent(
    header: (() -> Unit)?,
    onDismiss: () -> Unit,
    pinState: PinState,
    onPin: (PinState) -> Unit,
    onRemove: ((PinnedRomInfo) -> Unit)?,
    romInfo: PinnedRomInfo?,
    onRomSelected: ((PinnedRomInfo) -> Unit)?,
    showToggle: Boolean,
    onToggle: ((Boolean) -> Unit)?,
    toggleEnabled: Boolean,
    onReset: () -> Unit,
    confirmRemoval: MutableState<Boolean>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (header != null) {
            // Here onDismiss runs before header(), the reverse of the other actions.
            HeaderOption { onDismiss(); header() }
            Spacer(Modifier.height(4.dp))
        }

        HorizontalDivider(color = contentColor().copy(alpha = 0.3f))
        Spacer(Modifier.height(4.dp))
        PinOption(pinState) { onPin(it); onDismiss() }

        if (onRemove != null) {
            Spacer(Modifier.height(4.dp))
            HorizontalDivider(color = contentColor().copy(alpha = 0.3f))
            Spacer(Modifier.height(4.dp))
            // Only asks for confirmation; the removal itself follows once confirmed
            RemoveOption { confirmRemoval.value = true }
        }

        // Both romInfo and onRomSelected must be non-null, otherwise the selection list and its
        // divider are skipped.
        if (romInfo != null && onRomSelected != null) {
            Spacer(Modifier.height(4.dp))
            HorizontalDivider(color = contentColor().copy(alpha = 0.3f))
            Spacer(Modifier.height(8.dp))
            RomSelectionDialogContents(romInfo) { onRomSelected(it); onDismiss() }
        }

        // Both showToggle and onToggle are required, and toggling does not call onDismiss.
        if (showToggle && onToggle != null) {
            Spacer(Modifier.height(4.dp))
            HorizontalDivider(color = contentColor().copy(alpha = 0.3f))
            Spacer(Modifier.height(4.dp))
            IconToggleRow(toggleEnabled, onToggle)
        }

        // Reset is always the last entry and runs onReset before onDismiss.
        Spacer(Modifier.height(4.dp))
        HorizontalDivider(color = contentColor().copy(alpha = 0.3f))
        Spacer(Modifier.height(4.dp))
        ResetOption { onReset(); onDismiss() }
    }
}
