package app.themeeditor

import app.library5.LibrarySystem
import kotlin.reflect.KProperty1

/** Reference to [LibrarySystem.id]. */
val systemIdProperty: KProperty1<LibrarySystem, String> = LibrarySystem::id
