package app.themeeditor

/** The dimension a theme editor resize acts on. */
enum class EditorAxis {
    Width,
    Height,
}
