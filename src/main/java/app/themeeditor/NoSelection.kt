package app.themeeditor

/** Nothing selected. */
object NoSelection : EditorSelection
