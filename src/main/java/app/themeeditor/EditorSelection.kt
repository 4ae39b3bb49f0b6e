package app.themeeditor

/** What the theme editor has selected: the base of the view or one of its layers. */
interface EditorSelection
