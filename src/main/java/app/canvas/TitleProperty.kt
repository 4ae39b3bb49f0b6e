/*
 * Exposes the LibraryGame::title reference for reading title from any LibraryGame.
 */
package app.canvas

import app.library.LibraryGame
import kotlin.reflect.KProperty1

object TitleProperty {
    val instance: KProperty1<LibraryGame, String> = LibraryGame::title
}
