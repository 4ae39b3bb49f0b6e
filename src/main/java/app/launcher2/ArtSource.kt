package app.launcher2

/**
 * Where the system tiles' art comes from: the RetroHrai folders or the art bundled with the app.
 * The settings list one choice per entry in this order; the choice is stored by name.
 */
enum class ArtSource {
    RetroHrai,
    Bundled;

    companion object {
        /** The source used until one is chosen: the bundled art, which needs no folder. */
        @JvmField
        val DEFAULT = Bundled
    }
}
