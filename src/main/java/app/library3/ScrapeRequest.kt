package app.library3

import app.library2.GameEntity
import java.io.File

/**
 * Kinds per source apply only when that source is enabled; kindsForGame narrows them per game.
 */
data class ScrapeRequest(
    val screenScraperEnabled: Boolean,
    val screenScraperKinds: Set<ArtKind>,
    val steamGridDbEnabled: Boolean,
    val steamGridDbKinds: Set<ArtKind>,
    val isolatedRoot: File? = null,
    val kindsForGame: ((GameEntity) -> Set<ArtKind>?)? = null,
)
