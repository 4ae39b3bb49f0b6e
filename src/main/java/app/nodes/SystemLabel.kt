package app.nodes

import app.library5.LibrarySystem

/**
 * The property reads of the merged kinds that SearchInput names by number: kind 13 is a system's
 * title, the label the search ranks systems by. No file names another kind of it.
 */
@Suppress("UNUSED_PARAMETER")
fun ComposeHelpers(kind: Int): (LibrarySystem) -> String = LibrarySystem::title
