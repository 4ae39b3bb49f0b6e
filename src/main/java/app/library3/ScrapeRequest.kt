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

/**
 * A request as GameArtFetcher names its parts: SteamGridDB's and ScreenScraper's switches and kinds, the folder the
 * media land in, and the kinds each game (by id) still lacks.
 */
fun ScrapeRequest(
    sgdbEnabled: Boolean,
    sgdbTypes: Set<ArtKind>,
    ssEnabled: Boolean,
    ssTypes: Set<ArtKind>,
    mediaDir: File?,
    missingTypesFor: (Long) -> Set<ArtKind>?,
): ScrapeRequest = ScrapeRequest(ssEnabled, ssTypes, sgdbEnabled, sgdbTypes, isolatedRoot = mediaDir, kindsForGame = { missingTypesFor(it.id) })
