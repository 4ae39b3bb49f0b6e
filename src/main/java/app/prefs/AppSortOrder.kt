package app.prefs

/** Which media a ROM search card shows; stored by constant name, PhysicalMedia by default. */
enum class AppSortOrder {
    PhysicalMedia,
    BOX_ART,
    COVER,
    SCREENSHOT,
    TITLE_SCREEN,
    MARQUEE,
    MIXIMAGE,
    BACKGROUND,
}
