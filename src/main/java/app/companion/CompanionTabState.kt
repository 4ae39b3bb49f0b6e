package app.companion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.library5.Marker4

/** The item a layout companion's tab shows: the Now tab's focused item, kept per item. */
@Composable
fun rememberCompanionTabState(item: Marker4): Marker4 = remember(item) { item }
