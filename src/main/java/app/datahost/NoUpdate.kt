package app.datahost

/** The check found no newer release than the installed one. */
data object NoUpdate : UpdateState
