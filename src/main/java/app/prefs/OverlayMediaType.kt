package app.prefs

/** Media shown in the overlay; stored by constant name. */
enum class OverlayMediaType {
    Marquees;

    companion object {
        /** The constant of that name; an unknown name gives Marquees. */
        @JvmStatic
        fun parseMarquee(name: String): OverlayMediaType = entries.firstOrNull { it.name == name } ?: Marquees
    }
}
