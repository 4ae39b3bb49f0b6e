package app.spotlight

/**
 * The deck button that had focus when spotlight opened: the [source] it belongs to and
 * the [item] it shows.
 */
internal data class DeckFocus(val source: PopupOwner, val item: LibraryItem)
