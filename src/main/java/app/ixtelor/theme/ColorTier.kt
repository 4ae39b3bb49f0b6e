package app.ixtelor.theme

/** How much of a look's colors came from outside the saved look. */
enum class ColorTier {
    FullPalette,
    AccentOnSavedLook,
    SavedLook,
}
