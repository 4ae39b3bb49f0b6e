package app.themeeditor

/** The tabs of the theme editor's tool panel, in the order the tab strip shows them. */
enum class EditorTab {
    Layers,
    Inspect,
    Colors,
    Preview,
}
