package app.theme3

/** The typed value a date field resolved to. */
internal data class ThemeDateValue(val year: Int, val epochMs: Long?)
