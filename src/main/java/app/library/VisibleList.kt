package app.library

/**
 * The items that are shown, together with how many were left out.
 */
data class VisibleList<T>(val items: List<T>, val hiddenCount: Int)
