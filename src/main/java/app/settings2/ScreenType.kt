package app.settings2

/** The full-screen panels the settings open over themselves, in the order the panel host lists them. */
enum class ScreenType {
    Tools,
    Utilities,
    Audio,
    DockApps,
    WhatsNew,
    CopyScript,
    BackShortcuts,
    RecentApps,
    Monitor,
    Volume,
}
