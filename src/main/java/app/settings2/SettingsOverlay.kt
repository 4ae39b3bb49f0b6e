package app.settings2

/** The overlays the settings panels show over themselves: the icon pack picker and the clear-RSS prompt. */
enum class SettingsOverlay {
    IconPack,
    ClearRss,
}
