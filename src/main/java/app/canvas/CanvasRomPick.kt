/*
 * Pairs a canvas ROM with its library game, which may be null.
 */
package app.canvas

import app.library.LibraryGame

data class CanvasRomPick(
    val rom: JarnCanvasRom,
    val game: LibraryGame?,
)
