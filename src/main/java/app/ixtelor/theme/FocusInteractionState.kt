package app.ixtelor.theme

/**
 * Focus timing shared by every focusable item, so an entrance can tell how soon it follows the
 * previous one.
 */
internal object FocusInteractionState {
    /** Uptime in milliseconds when an item last gained focus; null before the first focus. */
    var lastFocusAt: Long? = null
}
