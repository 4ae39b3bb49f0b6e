package app.esde

import app.library.GameDbAction
import app.library2.GameDao
import app.library2.GameEntity
import app.systems.SystemCatalog

// What EsdeCollectionImporter and its job (another version) call, over the build's classes of the same meaning:
// a collection line's parsed forms are CollectionSource's, a matched game its EsdeCollectionKey.

typealias EsdeCollectionEntry = CollectionSource
typealias EsdeCollectionMatch = EsdeCollectionKey

fun RomPath(folder: String, relativePath: String) = RomPath().also {
    it.folder = folder
    it.relativePath = relativePath
}

fun AbsolutePath(path: String) = AbsolutePath().also { it.path = path }

/** A path with forward slashes only and no repeated or trailing slash ("C:\roms\\snes/" gives "C:/roms/snes"). */
fun normalizePath(path: String): String = path.replace('\\', '/').replace(Regex("/+"), "/").let { if (it.length > 1) it.trimEnd('/') else it }

/** An ES-DE collection line's path part as a path ([normalizePath]). */
fun String.substringMappedAbsolute(): String = normalizePath(this)

/** The system whose id or ES-DE folder name is [folder], by its id. */
fun SystemCatalog.systemFor(folder: String): String? = (getSystemById(folder) ?: findSystem(folder))?.id

/** The game at [absolutePath], hidden or not. */
suspend fun GameDao.findByAbsolutePath(absolutePath: String): GameEntity? = getGameByPath(absolutePath)

/** The game of [systemId] at [relativePath], hidden or not. */
suspend fun GameDao.findBySystemAndPath(systemId: String, relativePath: String): GameEntity? =
    androidx.room.util.performSuspending(database, true, false, GameDbAction(4).also { it.firstArg = systemId; it.secondArg = relativePath }) as GameEntity?
