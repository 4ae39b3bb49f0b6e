package app.library5

/**
 * The now-panel marker when nothing is selected.
 */
data object NoNowState : Marker4
