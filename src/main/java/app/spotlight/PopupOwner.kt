package app.spotlight

/**
 * The deck that owns the spotlight focus, so only its owner clears it.
 */
enum class PopupOwner {
    Apps,
}
