package app.datahost

/** The check could not tell which release is current: the release has no page to offer. */
data object MissingVersion : UpdateState
