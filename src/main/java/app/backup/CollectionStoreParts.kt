package app.backup

import androidx.sqlite.SQLiteConnection
import app.launcher.QueryDispatcher
import app.library.GameDbAction
import app.library2.CollectionEntity
import app.library2.CollectionGameEntity
import app.library2.CollectionMemberRow
import app.library2.CollectionRepository
import app.library2.GameTransaction

// What CollectionStore (another version of the collection DAO's callers) calls, over the build's compiled
// queries that hold its SQL: QueryDispatcher 5-7, GameDbAction 1, GameTransaction 0 and 2, CollectionRepository.insertMembers
// (the positions), its insert adapters.

typealias CollectionGameListModel = CollectionMemberRow
typealias CollectionCommitResult = CollectionResult

/** A collection's name is empty. */
object BlankName : CollectionResult

/** Another collection has the name (case aside). */
object DuplicateName : CollectionResult

/** The database refused the write. */
object LazyItemsFactory : CollectionResult

/** No collection has the id. */
object EditorBlock : CollectionResult

val CollectionEntity.entityId: Long get() = id

@Suppress("UNCHECKED_CAST")
fun CollectionRepository.readCollections(connection: SQLiteConnection) = QueryDispatcher(7).invoke(connection) as List<CollectionEntity>

@Suppress("UNCHECKED_CAST")
fun CollectionRepository.readCollectionGameList(connection: SQLiteConnection) = QueryDispatcher(5).invoke(connection) as List<CollectionMemberRow>

@Suppress("UNCHECKED_CAST")
fun CollectionRepository.readCollectionGames(connection: SQLiteConnection) = QueryDispatcher(6).invoke(connection) as List<CollectionGameEntity>

@Suppress("UNCHECKED_CAST")
fun CollectionRepository.readCollectionIdsForGame(connection: SQLiteConnection, systemId: String, relativePath: String) =
    GameDbAction(1).also { it.firstArg = systemId; it.secondArg = relativePath }.invoke(connection) as List<Long>

val CollectionRepository.collectionInsertAdapter get() = collectionDao
val CollectionRepository.collectionGameInsertAdapter get() = memberDao

fun CollectionRepository.setImagePath(connection: SQLiteConnection, path: String?, collectionId: Long) =
    GameTransaction(0).also { it.text = path; it.id = collectionId }.invoke(connection) as Int

fun CollectionRepository.renameCollection(connection: SQLiteConnection, name: String, collectionId: Long) =
    GameTransaction(2).also { it.text = name; it.id = collectionId }.invoke(connection) as Int

/** Gives each collection its index in [ids] as its position. */
suspend fun CollectionRepository.updateCollectionPositions(ids: List<Long>) = insertMembers(ArrayList(ids))

/** Copies the image at [uriString] into the collection art folder (CollectionArtSaver); its path, or null. */
@Suppress("UNCHECKED_CAST")
suspend fun AppContextHolder.copyToArtDir(uriString: String, collectionId: Long): String? =
    kotlinx.coroutines.coroutineScope { (CollectionArtSaver(uriString, this@copyToArtDir, collectionId, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?).invoke(this) as String? }
