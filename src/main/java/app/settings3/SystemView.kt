package app.settings3

/**
 * How the systems (and the games) are laid out: a grid of tiles or a carousel; a theme's choice
 * may also be SameAsLayout, which keeps the layout's own.
 * [key] is the name SettingsStore stores it by; [parse] gives the first entry for a missing or unknown key.
 */
enum class SystemView(@JvmField val key: String) {
    Grid("grid"),
    Carousel("carousel"),
    SameAsLayout("same_as_layout"),
    ;

    companion object {
        @JvmStatic
        fun parse(key: String?): SystemView = entries.firstOrNull { it.key == key } ?: entries.first()
    }
}
