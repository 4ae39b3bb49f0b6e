package app.library2

import app.library5.LibraryRepository
/** Returns a job that merges [entries] through [repository] when run. */
internal fun scanSource(
    repository: LibraryRepository,
    sourceId: Long,
    systemId: String,
    entries: ArrayList<GameEntity>,
    clearTallaRa: Boolean,
    removeMissing: Boolean
): suspend () -> Unit = {
    mergeEntries(repository, sourceId, systemId, entries, clearTallaRa, removeMissing)
}
