package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.geometry.Rect

/** Each laid-out item's bounds by its key, kept across recompositions. */
@Composable
fun rememberItemPositions(): SnapshotStateMap<String, Rect> = remember { mutableStateMapOf() }
