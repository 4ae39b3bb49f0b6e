package app.prefs

/** Setup step shown when all-files access is already granted. */
object ExternalStorageStep : SetupStep
