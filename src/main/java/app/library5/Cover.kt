/*
 * Data holder pairing one library game with the ItemMarker type.
 */
package app.library5

import app.library5.JarnLibraryGame as LibraryGame

internal data class Cover(
    val game: LibraryGame,
) : ItemMarker
