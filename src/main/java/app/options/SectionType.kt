package app.options

/** The app drawer's sections, in the order the drawer lists them. */
enum class SectionType {
    Pinned,
    All,
    Hidden,
}
