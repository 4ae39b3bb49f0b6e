package app.layout2

import app.launcher.model.Orientation
import kotlinx.serialization.Serializable

/**
 * A canvas page in the first stored format: one orientation, its column and row counts, and the
 * items with their own cells (the keys of [LayoutKeys.orientationKeys]).
 */
@Serializable
data class LegacyCanvasLayoutV1(
    val orientation: Orientation,
    val columns: Int,
    val rows: Int,
    val items: List<LayoutItem>,
    /** Whether the page was locked against edits; pages stored without the flag were not. */
    val locked: Boolean = false,
)
