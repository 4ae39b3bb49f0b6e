package app.settings3

/**
 * How the systems (and the games) are laid out: a grid of tiles or a carousel.
 * [key] is the name SettingsStore stores it by; [parse] gives the first entry for a missing or unknown key.
 */
enum class SystemView(@JvmField val key: String) {
    Grid("grid"),
    Carousel("carousel"),
    ;

    companion object {
        @JvmStatic
        fun parse(key: String?): SystemView = entries.firstOrNull { it.key == key } ?: entries.first()
    }
}
