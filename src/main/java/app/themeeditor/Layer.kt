package app.themeeditor

/** A layer of the current view, picked by its [id]. */
data class Layer(val id: String) : EditorSelection
