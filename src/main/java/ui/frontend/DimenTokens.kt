package ui.frontend

import androidx.compose.ui.unit.dp

object DimenTokens {
    /**
     * Each value is in dp, so spacingLarge is 16.dp.
     */
    val spacingMedium = 12.dp
    val spacingLarge = 16.dp
    val spacingXLarge = 24.dp
    val spacingXXLarge = 32.dp

    /** The vertical padding of the front end's tile grids, above and below the tiles. */
    val contentVerticalPadding = spacingLarge
}
