/*
 * Holds a private reference to the id property of JarnLibraryGame.
 */
package app.library5

import app.library5.JarnLibraryGame as LibraryGame

private val idPropertyReference = LibraryGame::id
