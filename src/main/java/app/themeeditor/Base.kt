package app.themeeditor

/** The base of the view, selected. */
object Base : EditorSelection
