package menu

import androidx.compose.ui.graphics.vector.ImageVector

/** One option of an options grid: its [icon] and [label], what a press does, and whether it is the one in force. */
data class GridOption(val icon: ImageVector, val label: String, val onClick: () -> Unit, val selected: Boolean)
