/*
 * Identifies an art entry by system, art kind and name, compared by value.
 */
package app.library

import app.launcher2.ArtKind

internal data class Key(
    val system: String,
    val kind: ArtKind,
    val name: String,
)
