/*
 * Wraps the Room-backed collection tables in three table-watching flows, one per-game membership
 * flow and a set of suspend mutators. Each mutator holds the shared mutex for its whole sequence.
 * It reads the current collection list through database.clearMembers(), checks that list (name
 * availability, existence or index), then runs one write via performSuspending. Constraint
 * failures come back as result values rather than exceptions. Image files are deleted only after
 * the database write and only when toArtFile confirms they sit directly in
 * filesDir/collection_art. The flows and getCollectionsWithGames read without taking the mutex.
 */
package app.backup

import android.database.sqlite.SQLiteConstraintException
import androidx.room.coroutines.createFlow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import app.library2.CollectionEntity
import app.library2.CollectionGameEntity
import app.library2.CollectionRepository
import brirevan.helpers.HomeUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Reads and writes collections and collection games.
 *
 * Mutating operations are serialized by [mutex].
 */
class CollectionStore(
    val database: CollectionRepository,
    val fileStore: AppContextHolder
) {

    /**
     * The mutex is not reentrant, so a method holding it must not call another locking method.
     * deleteCollectionArt therefore calls updateCollectionArt without holding the lock itself.
     */
    val mutex = Mutex()

    /**
     * createFlow reruns the query and emits whenever the named tables are invalidated. The false
     * flag means the read is not wrapped in a transaction.
     */
    val collectionsFlow: Flow<List<CollectionEntity>> =
        createFlow(database.database, false, arrayOf("collections")) { connection ->
            database.readCollections(connection)
        }

    /**
     * Both collection_games and games are watched, so a change to either table refreshes the
     * joined list.
     */
    val collectionGamesJoinFlow: Flow<List<CollectionGameListModel>> =
        createFlow(database.database, false, arrayOf("collection_games", "games")) { connection ->
            database.readCollectionGameList(connection)
        }

    val collectionGamesFlow: Flow<List<CollectionGameEntity>> =
        createFlow(database.database, false, arrayOf("collection_games")) { connection ->
            database.readCollectionGames(connection)
        }

    /**
     * Converting to a set and applying distinctUntilChanged drops emissions where collection_games
     * changed but this game's memberships did not, such as adding a different game.
     */
    fun observeCollectionsForGame(
        systemId: String, relativePath: String
    ): Flow<Set<Long>> =
        createFlow(database.database, false, arrayOf("collection_games")) { connection ->
            database.readCollectionIdsForGame(connection, systemId, relativePath)
        }.map { ids -> ids.toSet() }.distinctUntilChanged()

    /**
     * Returns [SavedCollectionKey] with the new collection id, the name check's
     * result when it rejects the name, or [LazyItemsFactory] on a constraint violation.
     */
    suspend fun createCollection(
        name: String
    ): CollectionCommitResult {
        // The lock is taken before try, so finally only unlocks a mutex this call actually
        // acquired.
        mutex.lock()
        try {
            val trimmedName = name.trim()
            val all = database.clearMembers()
            // Null is passed as the id because the new collection has none yet. A non-null result
            // is returned unchanged as the commit result.
            val cnErr = HomeUtils.checkNameAvailability(trimmedName, all, null)
            if (cnErr != null) return cnErr

            val timestamp = System.currentTimeMillis()
            // COALESCE yields 0 for an empty table, otherwise max plus one; positions 0, 1 and 4
            // give 5. The held mutex keeps two creates from reading the same maximum.
            val nextPos = performSuspending(database.database, true, false) { connection ->
                connection.prepare("SELECT COALESCE(MAX(position) + 1, 0) FROM collections").use { statement ->
                    if (statement.step()) statement.getLong(0).toInt() else 0
                }
            }
            // Id 0 lets the insert adapter assign the row id, and the image path starts out null.
            val entity = CollectionEntity(0L, trimmedName, timestamp, nextPos, null)
            return try {
                val newId = performSuspending(database.database, false, true) { connection ->
                    database.collectionInsertAdapter.insertAndReturnId(connection, entity)
                }
                SavedCollectionKey(newId)
            } catch (e: SQLiteConstraintException) {
                LazyItemsFactory
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Returns true on success.
     */
    suspend fun deleteCollection(collectionId: Long): Boolean {
        mutex.lock()
        try {
            val cur = database.clearMembers()
            // The image path is captured before the delete because the row is gone afterwards.
            val imagePath = cur.firstOrNull { it.entityId == collectionId }?.imagePath
            val affected = performSuspending(database.database, false, true) { connection ->
                connection.prepare("DELETE FROM collections WHERE id = ?").use { statement ->
                    statement.bindLong(1, collectionId)
                    statement.step()
                    // This reports the rows changed by this statement on the connection, which is
                    // 0 when no collection has this id.
                    getTotalChangedRows(connection)
                }
            }
            val success = affected > 0
            // The file is removed only after a row was actually deleted, so a no-op delete leaves
            // the art in place.
            if (success && imagePath != null) {
                imagePath.toArtFile(fileStore = fileStore)?.delete()
            }
            return success
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Sets a new image path; returns false if the collection is not found.
     * Deletes the previous file if it lived in the collection_art dir.
     */
    suspend fun updateCollectionArt(collectionId: Long, newImagePath: String): Boolean {
        mutex.lock()
        try {
            val cur = database.clearMembers()
            // An unknown id leaves both the database and the files untouched.
            val existing = cur.firstOrNull { it.entityId == collectionId } ?: return false
            val oldImagePath = existing.imagePath
            performSuspending(database.database, false, true) { connection ->
                database.setImagePath(connection, newImagePath, collectionId)
            }
            // Equal paths skip deletion; otherwise re-setting the same path would delete the file
            // the row now points to.
            if (oldImagePath != newImagePath) {
                oldImagePath.toArtFile(fileStore = fileStore)?.delete()
            }
            return true
        } finally {
            mutex.unlock()
        }

    }

    suspend fun deleteCollectionArt(collectionId: Long, sourcePath: String): Boolean {
        // The source is copied into the art dir on the IO dispatcher before any lock is taken.
        // Then updateCollectionArt records the path and may remove the previous art.
        val copiedPath = withContext(Dispatchers.IO) {
            fileStore.copyToArtDir(sourcePath, collectionId)
        } ?: return false
        val success = updateCollectionArt(collectionId, copiedPath)
        // When the collection is missing, the fresh copy is removed so no unreferenced file
        // remains.
        if (!success) copiedPath.toArtFile(fileStore = fileStore)?.delete()
        return success
    }

    /**
     * Adds a game to a collection.
     * Returns true if the game was added, false on a constraint violation.
     */
    suspend fun addGame(
        collectionId: Long, systemId: String, relativePath: String
    ): Boolean {
        mutex.lock()
        try {
            val entity = CollectionGameEntity(
                systemId = systemId,
                relativePath = relativePath,
                collectionId = collectionId,
                addedAt = System.currentTimeMillis())
            return try {
                performSuspending(database.database, false, true) { connection ->
                    database.collectionGameInsertAdapter.insert(connection, entity)
                }
                true
            } catch (e: SQLiteConstraintException) {
                false
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Moves a collection by [direction] in the ordered list.
     * Returns true if the move was applied, false if at boundary or not found.
     */
    suspend fun moveCollection(collectionId: Long, direction: Int): Boolean {
        mutex.lock()
        try {
            val currentList = database.clearMembers()
            val ids = currentList.map { it.entityId }
            // indexOf returns -1 for an absent id, which leaves mutated null and returns false.
            val currentIndex = ids.indexOf(collectionId)
            var mutated: MutableList<Long>? = null
            if (currentIndex >= 0) {
                // The target is clamped to the list bounds. For ids [5, 7, 9], moving 9 by -1
                // gives index 1 and the order [5, 9, 7]. Moving 5 by -1 clamps to 0, equals the
                // current index, and changes nothing.
                val targetIndex = (currentIndex + direction).coerceIn(0, ids.lastIndex)
                if (targetIndex != currentIndex) {
                    mutated = ids.toMutableList()
                    val item = mutated.removeAt(currentIndex)
                    mutated.add(targetIndex, item)
                }
            }
            if (mutated != null) {
                val newOrder: List<Long> = mutated
                // All positions are rewritten in one transaction, so the collections flow never
                // observes a half-applied order.
                performInTransactionSuspending(database.database) {
                    database.updateCollectionPositions(newOrder)
                }
                return true
            }
            return false
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Removes a game from a collection.
     * Returns true if the game was removed, false if it wasn't in the collection.
     */
    suspend fun removeGame(
        collectionId: Long, systemId: String, relativePath: String
    ): Boolean {
        mutex.lock()
        try {
            val affected = performSuspending(database.database, false, true) { connection ->
                connection.prepare(
                    "\n        DELETE FROM collection_games\n        WHERE collectionId = ? AND systemId = ? AND relativePath = ?\n        "
                ).use { statement ->
                    statement.bindLong(1, collectionId)
                    statement.bindText(2, systemId)
                    statement.bindText(3, relativePath)
                    statement.step()
                    // Zero changed rows means no row matched all three keys.
                    getTotalChangedRows(connection)
                }
            }
            return affected > 0
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Renames a collection. It returns EditorBlock for an unknown id, the name check's result when
     * that rejects the name, LazyItemsFactory on a constraint failure, and otherwise
     * SavedCollectionKey with the same id.
     */
    suspend fun findOrCreateCollection(collectionId: Long, name: String): Any {
        mutex.lock()
        try {
            val trimmedName = name.trim()
            val model = database.clearMembers()

            if (!model.any { it.entityId == collectionId }) return EditorBlock
            // Unlike createCollection, the collection's own id is passed to the name check here.
            val cnErr = HomeUtils.checkNameAvailability(trimmedName, model, collectionId)
            if (cnErr != null) return cnErr
            try {
                performSuspending(database.database, false, true) { connection ->
                    database.renameCollection(connection, trimmedName, collectionId)
                }
            } catch (e: SQLiteConstraintException) {
                return LazyItemsFactory
            }
            return SavedCollectionKey(collectionId)
        } finally {
            mutex.unlock()
        }
    }

    // Returns the file only if it lies directly in the collection_art dir.
    private fun String?.toArtFile(fileStore: AppContextHolder): File? {
        if (this == null) return null
        val f = File(this)
        // Canonical paths resolve ".." segments and links before comparing, so only the real
        // parent directory counts. A path with no parent yields null and never matches.
        val pc = f.parentFile?.canonicalPath
        val pd = File(fileStore.context.filesDir, "collection_art").canonicalPath
        return f.takeIf { pc == pd }
    }

    suspend fun deleteArtIfOrphaned(
        collectionId: Long, sourcePath: String?
    ) {
        // Returns early unless sourcePath is an existing regular file directly in the art dir.
        // This check runs before the lock is taken.
        sourcePath?.toArtFile(fileStore = fileStore)?.takeIf { it.isFile } ?: return
        mutex.lock()
        try {
            val currentList = database.clearMembers()
            val col = currentList.firstOrNull { it.entityId == collectionId }
            // The path is written only when no image is recorded; an existing image path is kept.
            if (col?.imagePath == null) {
                performSuspending(database.database, false, true) { connection ->
                    database.setImagePath(connection, sourcePath, collectionId)
                }
            }
        } finally {
            mutex.unlock()
        }
    }

    suspend fun getCollectionsWithGames(): List<CollectionSnapshot> {
        val rows = performSuspending(database.database, true, false) { connection ->
            database.readCollectionGames(connection)
        }
        // Game rows are grouped by collectionId so each collection can look up its members.
        val gamesByCollection = rows.groupBy { it.collectionId }
        return database.clearMembers().map { coll ->
            CollectionSnapshot().apply {
                collection = coll
                // A collection with no game rows gets an empty list. Snapshots follow the order
                // returned by clearMembers.
                members = gamesByCollection[coll.entityId] ?: emptyList() }
        }
    }
}
