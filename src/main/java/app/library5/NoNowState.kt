package app.library5

/** The now panel's marker while nothing is selected: no game, system, collection or app. */
object NoNowState : Marker4
