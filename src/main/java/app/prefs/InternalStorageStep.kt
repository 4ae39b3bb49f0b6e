package app.prefs

/** Setup step asking for all-files access, shown when it is not granted yet. */
object InternalStorageStep : SetupStep
