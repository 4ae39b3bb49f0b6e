/*
 * Holds a library system's id, display name and game count as one value.
 */
package app.library

data class LibrarySystem(val id: String, val displayName: String, val gameCount: Int)
