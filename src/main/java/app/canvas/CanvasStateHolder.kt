/*
 * Shares one Compose-observable CanvasStageStatus slot, null until something assigns it.
 */
package app.canvas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object CanvasStateHolder {
    @JvmField val state: MutableState<CanvasStageStatus?> = mutableStateOf(null)
}
