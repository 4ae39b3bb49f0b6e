package app.sections

/** The sections of the settings screen, one tab each. */
enum class SettingsTab {
    LIBRARY,
    BACKUP,
    LOOK,
    DISPLAY,
    APPS,
    GENERAL,
    DATA,
}

/** The order of the settings tabs in the tab strip. */
val settingsTabOrder: List<SettingsTab> = SettingsTab.entries
