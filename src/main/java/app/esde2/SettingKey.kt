package app.esde2

/**
 * A setting of ES-DE's es_settings.xml that the launcher reads. [names] are the setting's names in
 * the order EsdeSettings2.findSetting tries them: ES-DE 2 stores the theme as "Theme", older
 * versions as "ThemeSet".
 */
enum class SettingKey(@JvmField vararg val names: String) {
    ROMDirectory("ROMDirectory"),
    ThemeSet("Theme", "ThemeSet"),
    ThemeVariant("ThemeVariant"),
    ThemeColorScheme("ThemeColorScheme"),
    ThemeAspectRatio("ThemeAspectRatio"),
}
