/*
 * Collects the counts of one ES-DE import in an immutable record whose fields all have defaults,
 * so a caller sets only what it measured. summaryText turns the gamelist counts into one line; the
 * esdeFound, accessMissing, emulator and collection fields are left out of it.
 */
package app.esde

/**
 * Counts gathered over one ES-DE import: gamelists, games, favorites, play stats,
 * emulator assignments and collections.
 */
data class EsdeImportSummary(
    val esdeFound: Boolean = true,
    val accessMissing: Boolean = false,
    val gamelistsFound: Int = 0,
    val systemsMatched: Int = 0,
    val unrecognisedSystems: List<String> = emptyList(),
    val gamesUpdated: Int = 0,
    val favoritesAdded: Int = 0,
    val tallaRaUpdated: Int = 0,
    val unreadable: Int = 0,
    val skippedUnchanged: Int = 0,
    val emulatorSystemsSet: Int = 0,
    val emulatorGamesSet: Int = 0,
    val emulatorKeptExisting: Int = 0,
    val emulatorSkipped: Int = 0,
    val collectionsFound: Int = 0,
    val collectionsCreated: Int = 0,
    val collectionGamesMatched: Int = 0,
    val collectionGamesAdded: Int = 0,
    val collectionGamesNotFound: Int = 0,
) {
    /** Concise single-line result of the gamelist import. */
    fun summaryText(): String = buildString {
        append("Gamelist import: ")
        // Every count is printed even when zero, each followed by its label and a comma separator.
        append(gamelistsFound).append(" gamelists, ")
        append(skippedUnchanged).append(" skipped as unchanged, ")
        append(gamesUpdated).append(" games updated, ")
        append(favoritesAdded).append(" favorites added, ")
        append(tallaRaUpdated).append(" stats updated, ")
        append(unreadable).append(" unreadable, ")
        append(systemsMatched).append(" systems matched, ")
        // Only the number of unrecognised names is shown, so two names print "2 not recognised",
        // and this last item has no trailing comma.
        append(unrecognisedSystems.size).append(" not recognised")
    }
}
