package app.focus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

/** One focus requester per item index, shared by the grid and the dock, made as items ask for one. */
@Composable
fun rememberItemFocusRequesters(): SnapshotStateMap<Int, FocusRequester> = remember { mutableStateMapOf() }
