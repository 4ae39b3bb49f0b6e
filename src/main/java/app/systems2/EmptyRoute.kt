package app.systems2

/** The systems list itself, with no page open over it. */
object EmptyRoute : ChoiceState
