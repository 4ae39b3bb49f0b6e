package app.library

import app.launcher2.ArtKind

/**
 * Map key of an art file found for a game: the lowercased title, the art kind and the normalised
 * form of the name it was matched under. Equal keys find the same file.
 */
data class ArtKey(
    val title: String,
    val kind: ArtKind,
    val normalized: String,
)
