package app.model

/**
 * What a back-button shortcut opens. The constants follow BackButtonShortcut's order, because
 * choices are mapped to it by ordinal.
 */
enum class AppOrigin {
    NONE,
    SETTINGS,
    APP_SEARCH,
    ROM_SEARCH,
    POWERED_OFF,
    BELTELIO,
    CUSTOM_THEME,
    MONITOR,
    CONTROL_PAD,
    VOLUME_CONTROLS,
    RECENT_APPS,
    APP,
}
