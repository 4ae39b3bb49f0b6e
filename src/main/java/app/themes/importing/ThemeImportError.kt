package app.themes.importing

/** Why a theme import failed. */
enum class ThemeImportError {
    FileUnreadable,
    NotAZip,
    TooManyEntries,
    ZipBomb,
    ZipSlip,
    UnsafePath,
    InvalidThemeSpecJson,
}
