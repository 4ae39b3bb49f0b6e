/*
 * Exposes the LibraryGame::systemId reference for reading systemId from any LibraryGame.
 */
package app.canvas

import app.library.LibraryGame
import kotlin.reflect.KProperty1

object SystemIdProperty {
    val instance: KProperty1<LibraryGame, String> = LibraryGame::systemId
}
