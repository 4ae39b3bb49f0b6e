package app.layout

/** Outcome of importing an ES-DE theme, such as an [ImportedTheme]. */
interface ImportOutcome
