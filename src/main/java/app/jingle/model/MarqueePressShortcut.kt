package app.jingle.model

/**
 * What a press on the marquee opens.
 */
enum class MarqueePressShortcut {
    NONE,
    APP,
    APP_SEARCH,
    CONTROL_PAD,
    CUSTOM_THEME,
    BELTELIO,
    SETTINGS,
    MONITOR,
    VOLUME_CONTROLS,
    RECENT_APPS,
    POWERED_OFF,
}
