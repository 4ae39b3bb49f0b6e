package app.prefs

/** Setup step where the ES-DE scripts folder is picked. */
object FolderPickStep : SetupStep
