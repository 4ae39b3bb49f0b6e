package app.esde

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalHapticFeedback
import app.scroll.HapticSelectionState

// A copy of the function in the app.esde.AppUtils facade (not yet compiled), for the
// screens that import it from app.esde. Its DialogState (haptics, open and item states) is
// app.scroll.HapticSelectionState, the type those screens read.

@Composable
fun rememberDialogState(): HapticSelectionState {
    val hapticFeedback = LocalHapticFeedback.current
    return remember { HapticSelectionState().apply { haptics = hapticFeedback; openState = mutableStateOf(false); itemState = mutableStateOf(null) } }
}
