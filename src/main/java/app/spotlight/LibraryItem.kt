package app.spotlight

/**
 * What the spotlight deck can focus: an app, a game, or an empty slot.
 */
internal sealed interface LibraryItem

/** A deck slot that holds nothing. */
internal object EmptySlot : LibraryItem
