/*
 * Pairs a library game with a resume flag as a launch target.
 */
package app.library5

import app.library5.JarnLibraryGame as LibraryGame

data class Game(val game: LibraryGame, val resume: Boolean) : LibraryLaunchTarget
