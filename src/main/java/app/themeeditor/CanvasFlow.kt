package app.themeeditor

/** Which screen the theme editor's preview renders. */
enum class CanvasFlow {
    Library,
}
