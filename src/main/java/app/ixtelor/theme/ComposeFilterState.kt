package app.ixtelor.theme

/**
 * The cue shown when the screen switches: a pulse, a dim, or a mark on the tab. [label] is the
 * name it is stored by.
 */
enum class ComposeFilterState(val label: String) {
    Pulse("pulse"),
    Dim("dim"),
    TabMark("tab_mark"),
}
