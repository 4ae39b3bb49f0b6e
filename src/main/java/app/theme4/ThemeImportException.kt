package app.theme4

/** Thrown while staging or swapping in a theme; [reason] becomes the rejected import's failure. */
class ThemeImportException(val reason: ImportFailure) : Exception(reason.name)
