/*
 * Holds a reusable property reference to LibrarySystem.id.
 */
package app.library5

internal val IdPropertyReference = LibrarySystem::id
