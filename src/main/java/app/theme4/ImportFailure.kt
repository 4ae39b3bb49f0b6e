package app.theme4

/** Why a theme import was refused. */
enum class ImportFailure {
    NotATheme,
    TooLarge,
    TooManyEntries,
    Damaged,
}
