package app.prefs

/** Setup step shown once setup is complete; moving on from it enters the library. */
object CompleteStep : SetupStep
