package calvivio.ui.util

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** Whether [interactionSource] currently holds focus; the state follows its focus interactions. */
@Composable
fun rememberFocusedState(interactionSource: InteractionSource): State<Boolean> =
    interactionSource.collectIsFocusedAsState()
