package app.prefs

/** The single item that ResultLambda and ActionRunner3 hand to HapticSelectionState.open for some of their kinds. */
object Defaults
