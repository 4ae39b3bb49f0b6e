package app.launcher4

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size presets of the dock: the tile and icon size, the gap between tiles and the padding around
 * the row. Stored by ordinal under "dock_size", COMPACT by default.
 */
enum class DockSize(
    val label: String,
    val itemSize: Dp,
    val iconSize: Dp,
    val itemSpacing: Dp,
    val contentPadding: Dp,
) {
    COMPACT("Compact", 48.dp, 36.dp, 8.dp, 8.dp),
    MEDIUM("Medium", 56.dp, 44.dp, 12.dp, 10.dp),
    LARGE("Large", 64.dp, 52.dp, 16.dp, 12.dp),
}
