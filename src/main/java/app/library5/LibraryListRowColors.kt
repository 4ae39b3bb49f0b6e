package app.library5

import androidx.compose.ui.graphics.Color

/** The colors a library list row paints with. */
data class LibraryListRowColors(
    val title: Color,
    val secondary: Color,
    /** Fill behind the focused row, or null for none. */
    val focusFill: Color?,
    val focusTitle: Color,
    val focusSecondary: Color,
)
