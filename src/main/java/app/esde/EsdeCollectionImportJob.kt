/*
 * Imports ES-DE custom collection files for one system. Each file is read line by line, and each
 * line becomes a path entry. The entries are resolved against the system's source entries, which
 * are fetched once up front. The matches go to the importer, which syncs them into a collection
 * named after the file. Counts from each file are added into one result, which is logged and
 * returned.
 */
package app.esde

import android.util.Log

internal class EsdeCollectionImportJob(
    private val importer: EsdeCollectionImporter,
    private val systemName: String,
    private val collectionFiles: List<EsdeCollectionSource>,
) {
    /**
     * A file that fails to read, or whose sync returns null, adds nothing to the result, not even
     * its not-found count.
     */
    suspend fun run(): EsdeCollectionImportResult {
        var result = EsdeCollectionImportResult(0, 0, 0, 0, 0)
        val collectionEntries = importer.listSourceEntries(systemName)

        for (source in collectionFiles) {
            // Strips a leading byte-order mark and drops blank and duplicate entries. Any read or
            // decode failure logs a warning and skips this file.
            val entries = try {
                source.file.readBytes().decodeToString()
                    .removePrefix("\ufeff")
                    .lineSequence()
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .map(::entryFor)
                    .distinct()
                    .toList()
            } catch (error: Exception) {
                Log.w(TAG, "Could not read ES-DE collection ${source.file.path}", error)
                null
            } ?: continue

            // This is an ordered set, so two lines that resolve to the same game are passed on
            // once.
            val matchedEntries = linkedSetOf<EsdeCollectionMatch>()
            var notFound = 0
            entries.forEach { key ->
                val match = importer.resolveFilePath(key, systemName, collectionEntries)
                if (match == null) {
                    notFound++
                } else {
                    matchedEntries.add(match)
                }
            }

            val synced = importer.syncGames(source.name, matchedEntries) ?: continue
            result = EsdeCollectionImportResult(
                result.collectionsFound + synced.collectionsFound,
                result.collectionsCreated + synced.collectionsCreated,
                result.gamesMatched + synced.gamesMatched,
                result.gamesAdded + synced.gamesAdded,
                result.gamesNotFound + notFound,
            )
        }

        Log.i(
            TAG,
            "ES-DE collection import: ${result.collectionsFound} collections, " +
                "${result.collectionsCreated} created, ${result.gamesMatched} matched, " +
                "${result.gamesAdded} added, ${result.gamesNotFound} not found",
        )
        return result
    }

    companion object {
        private const val TAG = "EsdeCollectionImport"
    }
}
