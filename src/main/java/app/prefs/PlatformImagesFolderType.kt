package app.prefs

/** How the ROM search platform images folder is laid out; stored by constant name. */
enum class PlatformImagesFolderType {
    Default,
    Smart,
}
