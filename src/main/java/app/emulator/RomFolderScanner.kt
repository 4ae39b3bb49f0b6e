/*
 * Finds game files for references that have no absolute path, and lists installed apps and cores
 * with their labels. A record key is parsed into a source, a system and a relative path. The
 * source's tree URI is then searched through the documents provider: first the child folders that
 * map to the key's system, then the tree root. The first candidate that answers a query becomes
 * the game's path, and every failed step leaves the reference unchanged. App listings read the
 * package manager and fall back to the package name when a label cannot be read.
 */
package app.emulator

import app.game.flow.GameRef
import storage.toStoragePath
import app.systems.SystemCatalog
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import cores.CoreCatalog
import app.launcher.SettingsLoader
import app.library2.GameDao
import app.library2.SourceDao
import keys.parseRecordKey
import model.AppOption
import app.game.flow.CoreOption
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RomFolderScanner(internal val context: Context, private val gameSource: SettingsLoader, private val settingsStore: GameDao, private val romPreferences: SourceDao, private val safPathResolver: SystemCatalog) {
    /**
     * A reference is resolved only when it has no absolute path and its key parses; the lookup
     * then runs on the IO dispatcher. Any other reference is returned as given.
     */
    suspend fun resolveSafSource(ref: GameRef, key: String): GameRef {
        val needsSaf = ref.absolutePath == null
        val parsedKey = if (needsSaf) parseRecordKey(key) else null
        return if (parsedKey != null) withContext(Dispatchers.IO) {
            resolveSafSourceOrBlock(parsedKey, ref)
        } else ref
    }

    /**
     * A key that does not parse gives null. Otherwise the key's source id, system id and relative
     * path go to updateGameFields, and its result is returned.
     */
    suspend fun loadFromSafKey(key: String): Any? {
        val parsedKey = parseRecordKey(key) ?: return null
        val sysId = parsedKey.systemId
        return settingsStore.updateGameFields(parsedKey.sourceId, sysId, parsedKey.relativePath)
    }

    /**
     * Any Throwable, such as one for a package that is not installed, makes the package name
     * itself the label.
     */
    private fun getAppLabel(packageName: String): String = try {
        context.packageManager.run {
            getApplicationLabel(getApplicationInfo(packageName, 0)).toString()
        }
    }
    catch (_: Throwable) {
        packageName
    }

    fun listInstalledApps(): List<CoreOption> = CoreCatalog.installedCores(context).map { (label, path) ->
        CoreOption(label!!, path!!)
    }

    /**
     * For example, systemName "snes" and path "games/a.sfc" give "snes/games/a.sfc".
     */
    fun joinPathString(ref: GameRef): String {
        return ref.systemName + "/" + ref.path
    }

    fun findTreeDocumentPath(treeUri: Uri, keyParts: LibraryKeyParts): String? {
        val resolver = context.contentResolver
        // Only the external storage documents provider is searched; a tree from any other
        // authority gives null.
        if (treeUri.authority != "com.android.externalstorage.documents") return null

        val parentDocId = DocumentsContract.getTreeDocumentId(treeUri)
        val targetSysId = keyParts.systemId

        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, parentDocId)
        val projection = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE
        )

        val matches = mutableListOf<String>()

        // Only the direct children of the tree root are listed. A directory is kept as a candidate
        // folder when findSystem maps its display name to the key's system.
        resolver.query(childrenUri, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 is the document ID, 1 the display
                // name, 2 the MIME type.
                val mime = cursor.getString(2)
                if (mime == DocumentsContract.Document.MIME_TYPE_DIR) {
                    val name = cursor.getString(1) ?: continue
                    if (safPathResolver.findSystem(name)?.systemId == targetSysId) {
                        matches.add(cursor.getString(0))
                    }
                }
            }
        }

        // System folders are tried first, the tree root last; a failed lookup counts as missing
        val found = (matches + parentDocId).asSequence()
            .map { docId -> "$docId/${keyParts.relativePath}" }
            .firstOrNull { docId ->
                runCatching {
                    // Each candidate is the folder's document ID plus "/" and the relative path. A
                    // folder "primary:Roms/SNES" and path "a.sfc" test "primary:Roms/SNES/a.sfc".
                    val testUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, docId)
                    // A document exists when its query returns at least one row; a null cursor
                    // counts as absent.
                    resolver.query(testUri, arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID), null, null, null)
                        ?.use { it.moveToFirst() } ?: false
                }.getOrDefault(false)
            }

        // The first existing document ID goes through toStoragePath; the result is null when no
        // candidate exists.
        return found?.toStoragePath()
    }

    /**
     * A game in a folder the launcher reads through the storage provider (its source's tree): its file path under
     * that tree; the game as it stands when its source or its file is not found there.
     */
    private suspend fun resolveSafSourceOrBlock(key: LibraryKeyParts, ref: GameRef): GameRef {
        val source = romPreferences.getSourceOrNull(key.sourceId) ?: return ref
        // Only tree URIs with the content scheme are searched; any other stored form keeps the
        // reference as it is.
        if (!source.treeUri.startsWith("content://")) return ref
        val path = findTreeDocumentPath(Uri.parse(source.treeUri), key) ?: return ref
        // The source's tree URI is stored next to the found path.
        return ref.copy(absolutePath = path, sourceTreeUri = source.treeUri)
    }

    /** The installed apps that can be started (the stage's emulator and companion pages), by label. */
    fun loadEmulatorOptions(): List<app.emulator.option.EmulatorOption> {
        val pm = context.packageManager
        val launcher = android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER)
        // A package with several launcher activities appears only once. The list is ordered by
        // lowercased label, so letter case does not change the order.
        return pm.queryIntentActivities(launcher, 0).map { it.activityInfo.packageName }.distinct()
            .map { app.emulator.option.EmulatorOption(it, getAppLabel(it), null) }.sortedBy { it.displayName.lowercase() }
    }

    /** The names of the RetroArch cores on the device, for the game under [key]. */
    fun loadCores(key: String): List<String> = listInstalledApps().map { it.label }

    /** The apps of [packageNames] with their labels (the stage's companion launch). */
    fun toChoices(packageNames: List<String>): List<AppOption> = toAppInfoList(packageNames)

    fun toAppInfoList(packageNames: List<String>): ArrayList<AppOption> {
        // The output keeps the input order and any duplicates, with one option for each package
        // name.
        val out = ArrayList<AppOption>(packageNames.size)
        for (pkg in packageNames) {
            val label = getAppLabel(pkg)
            out.add(AppOption(pkg, label))
        }
        return out
    }

}
