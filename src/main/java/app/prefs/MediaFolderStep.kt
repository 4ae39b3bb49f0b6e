package app.prefs

/** Setup step where the ES-DE media folder is picked. */
object MediaFolderStep : SetupStep
