package app.library5

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme5.ArtFit
import app.theme5.ArtKind

/**
 * Only cellMinSize is required; columns, itemAspect, artFit and artKind stay null unless set.
 */
data class LibraryGridGeometry(val cellMinSize: Dp, val rowSpacing: Dp = Dp.Unspecified, val columnSpacing: Dp = LibraryGridCellSpacing, val columns: Int? = null, val itemAspect: Float? = null, val showTitle: Boolean = true, val artFit: ArtFit? = null, val artKind: ArtKind? = null, val wholeRows: Boolean = false)

// Moved here from the waiting LibraryFocusGrid.kt: the default column spacing of the geometry above.
val LibraryGridCellSpacing: Dp = 12.dp
