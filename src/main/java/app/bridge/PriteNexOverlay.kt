package app.bridge

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import app.launcher.ButtonState
import app.launcher.MessageSender
import app.launcher4.ManagerContainer
import model.RomDirectory

/**
 * The ROM search overlay of the main activity, shown while [visible] (the ES-DE screensaver shows a
 * game); back closes it through [onDismiss]. Its search screen (the results, the system picker, a
 * found game launched through [romLauncher] or its folder picked through [onPickSafFolder]) stands
 * only as PriteNexResultsActivity's compiled content, so this overlay draws none of it yet.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PriteNexOverlay(
    managers: ManagerContainer,
    state: ButtonState,
    romLauncher: MessageSender,
    onPickSafFolder: (RomDirectory) -> Unit,
    visible: Boolean,
    onDismiss: () -> Unit,
) {
    BackHandler(enabled = visible, onBack = onDismiss)
}
