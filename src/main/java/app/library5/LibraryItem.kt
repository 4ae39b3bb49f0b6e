package app.library5

/** An entry of the library that a tile action receives; [App] is one. */
interface LibraryItem
