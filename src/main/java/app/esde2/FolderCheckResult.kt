package app.esde2

/**
 * Result of checking the game folders.
 */
interface FolderCheckResult {
    /** The results under the names that the library's setup prompt (app.library5.resolveSetupState) reads them by. */
    companion object {
        val NoSources: FolderCheckResult get() = app.esde2.NoSources
        val NoGames: FolderCheckResult get() = NoGamesFound
    }
}
