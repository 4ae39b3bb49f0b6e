package app.theme4

/** What installing a theme gives: it was installed, it is too new for this build, or it was refused. */
sealed interface ImportResult
