package app.prefs

/** Setup step that creates the companion scripts in the scripts folder. */
object CreateScriptsStep : SetupStep
