/*
 * Holds one app-wide observable slot for a pending CanvasFolder, null when none.
 */
@file:JvmName("CanvasSheetState")

package app.canvas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@JvmField val pendingFolderState: MutableState<CanvasFolder?> = mutableStateOf(null)
