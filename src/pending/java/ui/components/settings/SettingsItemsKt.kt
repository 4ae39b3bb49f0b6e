/*
 * Switches a settings row between two alternative contents with vertical expand and fade
 * animations. Rotation is shown while not idle, and GameSelectedCallback while idle, so at rest
 * exactly one of them is visible. Volume is collected from the app settings' volume flow and
 * passed, along with the settings, to the idle content.
 */
package ui.components.settings

import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.core.GameSelectedCallback
import app.display.rememberConditionalFocus
import app.instance.StateCollector
import app.locals.LocalAppSettings
import app.ui.compose2.Rotation

@Composable
fun BackButtonShortcutItem(
    isIdle: Boolean,
    onItemFocused: (Int) -> Unit,
    onIdleFocused: () -> Unit
) {
    val settings = LocalAppSettings.current
    val volume by StateCollector.collect(settings.volumeFlow)
    // The state holder itself, not its value, is handed to Rotation, so Rotation can both read and
    // update it.
    val isFocused = remember { mutableStateOf(false) }
    // Created with the not-idle condition and given only to the Rotation content. The idle content
    // receives no requester.
    val focusRequesterIdle = rememberConditionalFocus(!isIdle)
    
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        androidx.compose.animation.AnimatedVisibility(
            visible = !isIdle,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            Rotation(
                focusRequester = focusRequesterIdle,
                onItemFocused = onItemFocused,
                isFocused = isFocused
            )
        }
        // When isIdle flips, both AnimatedVisibility blocks animate at the same time. One shrinks
        // and fades out while the other expands and fades in, so the column height changes
        // smoothly during the swap.
        androidx.compose.animation.AnimatedVisibility(
            visible = isIdle,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            GameSelectedCallback(
                volume = volume,
                settings = settings,
                onIdleFocused = onIdleFocused,
                onItemFocused = onItemFocused
            )
        }
    }
}
