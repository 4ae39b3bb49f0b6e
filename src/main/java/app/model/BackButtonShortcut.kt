package app.model

/** What the back button opens; stored by constant name under "back_button_shortcut". */
enum class BackButtonShortcut {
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
