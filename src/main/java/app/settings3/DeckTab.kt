package app.settings3

/**
 * The tabs of the deck, in the order the deck shows and labels them (now, apps, canvas). The tab
 * order is stored by [name] and read back through [fromName].
 */
enum class DeckTab {
    Now,
    Apps,
    Canvas,
    ;

    companion object {
        /** The tab of that name, or null for an unknown one. */
        @JvmStatic
        fun fromName(name: String): DeckTab? = entries.firstOrNull { it.name == name }
    }
}
