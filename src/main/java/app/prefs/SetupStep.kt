package app.prefs

/** A screen of the ES-DE setup wizard; the wizard's step state holds one of these. */
sealed interface SetupStep
