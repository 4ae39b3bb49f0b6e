package app.layout

/** One entry of a theme import's report. */
interface ImportItem
