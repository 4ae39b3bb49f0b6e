/*
 * Holds a game's art slots by kind, starting with an empty, replaceable map.
 */
package app.library

import app.launcher2.ArtKind

internal data class GameArt(
    var slots: Map<ArtKind, ArtSlot> = emptyMap(),
)
