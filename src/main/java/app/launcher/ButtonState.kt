package app.launcher

import android.net.Uri
import android.provider.DocumentsContract
import app.esde2.AppUtils
import app.library.CommonKt
import app.filter.ScannedRom
import app.prefs.GameInfo
import app.scanner.FolderScanner
import app.systems.SystemDef
import brirevan.helpers.HomeUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import romscan.SystemsEntryPoint
import app.prefs.SystemFolderMapping
import appstate.AppSingletons
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import model.RomDirectory

/**
 * The ROM search state that the main activity, the front end and the ROM search screen share: the
 * system the front end's list has focus on, the list's button events, and the ROM folders picked
 * for systems through the activity's folder picker.
 */
class ButtonState {
    /** The ROM search's query as typed; empty when no search runs. */
    @JvmField
    val searchQuery = MutableStateFlow("")

    /** The game picked in the ROM search's results, or null. */
    @JvmField
    val selection = MutableStateFlow<Any?>(null)

    /** The ROMs that the ROM search's last scan of the mapped ROM folders found. */
    @JvmField
    val results = MutableStateFlow<List<GameInfo>>(emptyList())

    /** True while the ROM search scans the ROM folders. */
    @JvmField
    val progressVisible = MutableStateFlow(false)

    /** The system the front end's system list has focus on, or null. */
    val focusedSystem = MutableStateFlow<String?>(null)

    /** One event per press of the list's Y button. */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** One event each time the ROM search screen closes itself (an empty query's back); no file collects it. */
    @JvmField
    val closeEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Clears the typed query, and the selection with it, as the search's clearSearch does. */
    fun clear() {
        searchQuery.value = ""
        selection.value = null
    }

    private val pickerRequests = MutableSharedFlow<RomDirectory>(extraBufferCapacity = 1)

    /** Requests for the ROM folder of a system; the main activity opens the folder picker for each. */
    val directoryPickerRequests: SharedFlow<RomDirectory> = pickerRequests.asSharedFlow()

    /** Asks the main activity for [directory]'s ROM folder (a game's Change folder in the front end's details). */
    fun requestDirectory(directory: RomDirectory) = pickerRequests.tryEmit(directory)

    /**
     * Scans the ROM folder mapped to each system (the folder's storage path, or the picked file's path) with the
     * library's extensions of that system, and makes the ROMs found the search's [results]: a ROM's path is
     * relative to its folder, its name the file name without the system's extension. Mappings to systems that
     * the library doesn't know are passed over.
     */
    suspend fun scanRomFolders() {
        val settings = EntryPointAccessors.fromApplication(AppSingletons.appContext, ActivityEntryPoint::class.java)
            .esdePreferencesManager().settings.value
        val library = EntryPointAccessors.fromApplication(AppSingletons.appContext, SystemsEntryPoint::class.java)
        val systems = library.systemRepository().observeSystems().first()
        progressVisible.value = true
        try {
            results.value = withContext(Dispatchers.IO) {
                // The library's game of each ROM found: its facts, plays, favourite mark and own emulator, which the details read.
                val games = library.secondDao.observeAllGames().first().associateBy { it.absolutePath }
                settings.systemFolderMappings.flatMap { mapping ->
                    val system = systems.firstOrNull { it.id.equals(mapping.systemName, true) }
                        ?: systems.firstOrNull { s -> s.folderAliases.any { it.equals(mapping.systemName, true) } }
                        ?: return@flatMap emptyList()
                    val folder = File(Uri.parse(mapping.displayPath).path ?: mapping.displayPath)
                    val found = ArrayList<ScannedRom>()
                    FolderScanner.scan(folder, folder, SystemDef(system.id, system.displayName, system.folderAliases,
                        system.extensions, system.screenScraperSystemId, system.retroArchSystemId), found, HashSet(), 6)
                    found.map {
                        val game = games[it.absolutePath]
                        GameInfo(path = it.relativePath, name = HomeUtils.resolveDisplayName(it.relativePath, system.extensions),
                            systemName = system.id, romAbsolutePath = it.absolutePath, description = game?.description,
                            rating = game?.rating ?: 0f, developer = game?.developer, publisher = game?.publisher, genre = game?.genre,
                            players = game?.players, isFavorite = game?.isFavorite == true, playCount = game?.playCount ?: 0,
                            playTimeMinutes = game?.playTimeMinutes ?: 0, emulatorPackage = game?.emulatorPackage,
                            launchCommand = game?.launchCommand)
                    }
                }
            }
        } finally {
            progressVisible.value = false
        }
    }

    /**
     * Links [uri] as the ROM folder of [systemName] in the ES-DE settings' folder mappings, which the
     * library's sources follow (`PlaylistResolver`), shown by its storage path; a pick with no system
     * name is dropped.
     */
    fun onDirectorySelected(systemName: String?, uri: Uri) {
        if (systemName == null) return
        val settings = EntryPointAccessors.fromApplication(AppSingletons.appContext, ActivityEntryPoint::class.java)
            .esdePreferencesManager()
        // A URI that is no document tree, or names no volume, is shown as it is.
        val path = runCatching { CommonKt.toStoragePath(DocumentsContract.getTreeDocumentId(uri)) }.getOrNull()
        AppUtils.addSystemFolderMapping(settings, SystemFolderMapping(systemName, uri.toString(), path ?: uri.toString()))
    }
}
