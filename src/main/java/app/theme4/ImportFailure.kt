package app.theme4

/** Why a theme import was refused. */
enum class ImportFailure {
    NotATheme,
    TooLarge,
    TooManyEntries,
    Damaged,
    /** An entry is a symlink, has an unsafe or duplicate path, or would land outside the theme folder. */
    UnsafeEntry,
    /** An entry decodes to more than 100 times its compressed size. */
    CompressionBomb,
}
