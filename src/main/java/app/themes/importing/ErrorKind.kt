package app.themes.importing

/**
 * The outcome of a theme import that JarnHelpers.themeImportErrorMessage maps to a message: nothing
 * to show, a theme made by a newer version, or a failure with its reason.
 */
sealed interface ErrorKind
