package app.prefs

/** The last setup screen before setup is marked completed. */
object DoneStep : SetupStep
