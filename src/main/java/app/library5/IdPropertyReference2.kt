/*
 * Holds the id property reference of library games, usable wherever a function from game to id is
 * expected.
 */
package app.library5

import app.library5.JarnLibraryGame as LibraryGame

val GameIdProperty = LibraryGame::id
