package app.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.animation3.focusScale

/** [focusedModifier] grown while [state] holds, springing back when it turns false. */
@Composable
fun stateModifier(state: Boolean, focusedModifier: Modifier): Modifier = focusedModifier.focusScale(state)
