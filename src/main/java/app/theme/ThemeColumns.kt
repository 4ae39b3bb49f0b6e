package app.theme

/** Columns of a shared theme row: the version, the dark flag, then the colors in stored order. */
object ThemeColumns {
    val COLOR_COLUMNS = listOf(
        "primary", "on_primary", "background", "on_background", "surface", "on_surface", "surface_variant",
        "on_surface_variant", "outline", "error", "on_error", "accent", "on_accent", "highlight"
    )

    val ALL_COLUMNS = listOf("version", "is_dark") + COLOR_COLUMNS
}
