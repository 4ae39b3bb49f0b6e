package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.feed.ThemeColors

/** The theme's surface color, the container of sheets and dialogs. */
val surfaceColor: Color
    @Composable @ReadOnlyComposable get() = ThemeColors.surfaceColor()
