package ui.frontend

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The gap between tiles of a tile layout when the caller gives none. */
val defaultTileSpacing: Dp = 16.dp

/** Easing of the short scroll that centres the selected tile of a row. */
val tileScrollEasing: Easing = FastOutSlowInEasing
