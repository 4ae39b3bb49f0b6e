/*
 * Shows one of two animated panels for the back-button shortcut setting, chosen by isAssigned.
 * While it is false, a settings item takes the conditional focus and reports selection through
 * onAction. While it is true, a panel gets the shortcut state collected from the power settings
 * manager, along with onClick and onAction. Both panels expand and fade in, and shrink and fade
 * out, so a flip of isAssigned animates one panel out as the other comes in.
 */
package app.ui.settings2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.esde2.AppUtils
import app.providers.LocalPowerSettingsManager
import app.ui.ComposeLambdaHost

@Composable
fun BackButtonShortcutItem(
    isAssigned: Boolean,
    onAction: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    val powerSettingsManager = LocalPowerSettingsManager.current
    // The State object itself, not its current value, is handed to the assigned panel, so that
    // panel reads the shortcut value itself.
    val shortcutInfo = powerSettingsManager.backButtonShortcut.collectAsState()

    // Remembered so the focus flag survives recomposition; it is shared with the unassigned item,
    // which receives it below.
    val isFocused = remember { mutableStateOf(false) }
    // The condition is the same as the unassigned panel's visibility, and only that panel receives
    // this requester.
    val focusRequester = AppUtils.rememberConditionalFocus(condition = !isAssigned)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Visibility is the exact negation of the next panel's, so at rest exactly one panel
        // shows; during a switch, both may be mid-animation.
        AnimatedVisibility(
            visible = !isAssigned,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
            content = SettingsItemContent(0).also {
                it.focusRequester = focusRequester
                it.onSelect = onAction
                it.isFocused = isFocused
            }
        )

        AnimatedVisibility(
            visible = isAssigned,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
            content = ComposeLambdaHost(26).also {
                it.shortcutState = shortcutInfo
                it.powerSettingsManager = powerSettingsManager
                it.onClick = onClick
                it.onAction = onAction
            }
        )
    }
}
