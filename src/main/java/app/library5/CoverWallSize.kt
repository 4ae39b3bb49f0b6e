package app.library5

/** The pixel size a cover wall's bitmap is drawn at; part of [LibraryCoverWallKey]. */
data class CoverWallSize(
    val width: Int,
    val height: Int,
)
