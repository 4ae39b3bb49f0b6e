package app.esde2

import android.content.Context
import app.esde.EsdeCollectionImportResult
import app.esde.EsdeImportSummary
import app.launcher.SettingsLoader
import app.launcher4.PageDependencies
import app.library2.GameDao
import app.library2.SourceDao
import app.library2.SourceEntity
import app.library2.SourceGameCount
import app.prefs.PrefsState
import app.prefs.SystemFolderMapping
import app.systems.SystemCatalog
import kotlinx.coroutines.flow.MutableStateFlow

// What LibrarySetup (another version) calls, over the build's classes of the same meaning:
// its setup states are the folder check results, its folder rows GameFolder, its connection states
// FolderStatus, its ES-DE detector RomFolderLocator.

typealias SetupState = FolderCheckResult
typealias ReconnectState = NeedsReconnect
typealias ConnectionState = FolderStatus

/** Connected folders wait for their first scan. */
object Preparing : FolderCheckResult

/** The library holds games. */
object Ready : FolderCheckResult

/** A scan finished and found no games. */
object NoGamesFound : FolderCheckResult

/** No game folder is linked. */
object NoSources : FolderCheckResult

/** Folders are linked but none is scanned. */
object NotScanned : FolderCheckResult

/** The answer of LibrarySetup.forgetPath. */
sealed interface RemoveSourceResult
object RemoveBlocked : RemoveSourceResult
object SourceNotFound : RemoveSourceResult
object SourceRemoved : RemoveSourceResult

val SourceEntity.path: String get() = treeUri
val SourceEntity.displayName: String get() = displayPath

/** Connected sources, those inside another source, and those whose grant is gone. */
val SourceGroups.connected: List<SourceEntity> get() = renderableGames
val SourceGroups.insideAnother: List<SourceEntity> get() = conflictingGames
val SourceGroups.needsReconnect: List<SourceEntity> get() = pathlessGames

fun classifySources(sources: List<SourceEntity>, roots: HashSet<String>, isReadable: (String) -> Boolean): SourceGroups =
    AppUtils.groupGamesByPath(sources, roots, isReadable)

/** The tree URIs this app holds a read grant for. */
fun storageRoots(context: Context): HashSet<String> = AppUtils.getPersistedReadUris(context)

/** A source's folder as a file path, or null when its tree URI names none. */
fun lastPathSegment(path: String): String? = AppUtils.uriToFilePath(path)

fun folderName(path: String): String = AppUtils.lastPathSegment(path)

fun matchSystem(folder: String, subfolders: List<String>, catalog: SystemCatalog): FolderMatch =
    AppUtils.resolveGroups(folder, subfolders, catalog)

val FolderMatch.system get() = singleSystem

suspend fun SourceDao.loadSources(): List<SourceEntity> = getAllSourcesOnce()
suspend fun GameDao.sourceGameCounts(): List<SourceGameCount> = getAllGamesOnce()

/** The system -> folder overrides kept in the ES-DE settings. */
val PageDependencies.pathOverrides get() = settings
fun app.esde.SafTreeUriStore.snapshot(): Map<String, String> = readTreeUris()
fun clearOverride(loader: SettingsLoader, systemName: String) = AppUtils.removeSafTreeUri(loader, systemName)

val PrefsState.pinnedFolders: List<SystemFolderMapping> get() = systemFolderMappings
val PrefsState.hiddenFolders: List<String> get() = romsPaths
val SystemFolderMapping.path: String get() = treeUri
fun removePinnedFolder(loader: SettingsLoader, mapping: SystemFolderMapping) = AppUtils.removeSystemFolderMapping(loader, mapping)
fun removeHiddenFolder(loader: SettingsLoader, path: String) = AppUtils.removeRomPath(loader, path)

/** Looks for ES-DE's folders: found when one stands, readable when one can be read. */
fun RomFolderLocator.detect(): EsdeDetection = EsdeDetection(hasAnyFolder(), listReadableFolders().any { it.canRead() })
val EsdeDetection.readable: Boolean get() = hasFileAccess
val EsdeDetection.installed: Boolean get() = found

@Suppress("UNCHECKED_CAST")
val EsdeImportStore.state: MutableStateFlow<EsdeImportSummary?> get() = importState as MutableStateFlow<EsdeImportSummary?>
val EsdeImportStore.prefs get() = preferences

val EsdeImportSummary.gamelists get() = gamelistsFound
val EsdeImportSummary.systems get() = systemsMatched
val EsdeImportSummary.unrecognised get() = unrecognisedSystems
val EsdeImportSummary.games get() = gamesUpdated
val EsdeImportSummary.favorites get() = favoritesAdded
val EsdeImportSummary.tallaRa get() = tallaRaUpdated
val EsdeImportSummary.emulatorSystems get() = emulatorSystemsSet
val EsdeImportSummary.emulatorGames get() = emulatorGamesSet
val EsdeImportSummary.emulatorKept get() = emulatorKeptExisting
val EsdeImportSummary.collections get() = collectionsFound
val EsdeImportSummary.collectionGames get() = collectionGamesMatched
val EsdeImportSummary.collectionGamesMissing get() = collectionGamesNotFound

fun EsdeImportSummary.copy(esdeInstalled: Boolean) = copy(esdeFound = esdeInstalled)

fun EsdeImportSummary.copy(emulatorSystems: Int, emulatorGames: Int, emulatorKept: Int, emulatorSkipped: Int) =
    copy(emulatorSystemsSet = emulatorSystems, emulatorGamesSet = emulatorGames, emulatorKeptExisting = emulatorKept, emulatorSkipped = emulatorSkipped)

fun EsdeImportSummary.copy(collections: Int, collectionsCreated: Int, collectionGames: Int, collectionGamesAdded: Int, collectionGamesMissing: Int) =
    copy(collectionsFound = collections, collectionsCreated = collectionsCreated, collectionGamesMatched = collectionGames,
        collectionGamesAdded = collectionGamesAdded, collectionGamesNotFound = collectionGamesMissing)

val EsdeCollectionImportResult.collections get() = collectionsFound
val EsdeCollectionImportResult.games get() = gamesMatched
val EsdeCollectionImportResult.gamesMissing get() = gamesNotFound

/** Stores [source] unless its tree is stored; its new id, or -1 when it was (CollectFoldersContinuation's restore). */
suspend fun SourceDao.insert(source: SourceEntity): Long =
    androidx.room.util.performSuspending(db, false, true) { insertAdapterOfSourceEntity.insertAndReturnId(it, source) }
