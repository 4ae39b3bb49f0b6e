package app.themeeditor

import app.library5.LibrarySystem

/** Property reference to [LibrarySystem.id]. */
internal object SettingsIdProperty {
    /**
     * This holds a reference, not a value: ID(system) reads that system's id.
     */
    val ID = LibrarySystem::id
}
