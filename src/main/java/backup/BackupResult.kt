package backup

/**
 * The shared result that the library's idle repository (app.library5.NullRepository) gives back
 * from an insert or a settings update that does nothing.
 */
object BackupResult
