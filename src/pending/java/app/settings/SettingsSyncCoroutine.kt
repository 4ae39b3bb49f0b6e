/*
 * Runs one of several suspending jobs, chosen by the integer kind fixed at construction: reading
 * or recovering stored data, updating stored data through a transform, writing a preferences file
 * and syncing it to disk, applying a canvas change, or building an import preview. The receiver,
 * extra and captured fields are untyped, and each job casts them to the types it expects, so a
 * kind paired with the wrong arguments fails with a ClassCastException. The two secondary
 * constructors fix kinds 0 and 1 and their argument order; every other kind comes only through the
 * primary constructor. Each job reports its result only through its return value and through the
 * objects passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import calvivio.ui.util.a_2
import android.net.Uri
import backup.BackgroundChoice
import backup.BackupParseFailure
import backup.BackupParseSuccess
import backup.FolderPut
import backup.FolderRemoval
import backup.HomeLayout
import backup.ItemKey
import backup.LookSettings
import backup.folderChanges
import backup.folderKey
import backup.listDiff
import backup.otherSettings
import backup.scraperKey
import backup.sectionDiff
import canvas.CanvasChange
import app.settings.a0_2
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFileSerializer
import app.settings.c_2
import app.settings.j0_2
import app.settings.u0_2
import fonts.LauncherFont
import home.ImageElement
import icons.IconShape
import importer.SettingsImporter
import importing.Added
import importing.Changed
import importing.DiffStatus
import importing.ImportError
import importing.ImportFailed
import importing.ImportLoaded
import importing.ImportSummary
import importing.NotIncluded
import importing.Section
import importing.SectionDiff
import importing.Unchanged
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import look.BadgeStyle
import look.ClockStyle
import look.ColorChoice
import look.CornerStyle
import look.GridStyle
import look.HeaderStyle
import look.SoundTheme
import look.TransitionStyle
import preview.ImportPreview
import store.CanvasStore

/**
 * The fields mean different things per kind: for 0 the store, the version ref and the data ref;
 * for 1 the store, the transform and the coroutine context; for 2 a j0_2 whose a is the target
 * file, and the Preferences; for 3 a CanvasChange and a CanvasStore; for any other kind a
 * SettingsImporter and a Uri.
 */
@Suppress("UNCHECKED_CAST")
class SettingsSyncCoroutine(
    private val kind: Int,
    private val receiver: Any?,
    private val extra: Any?,
    private val captured: Any? = null
) {
    /**
     * The store goes to receiver, the version ref to extra and the data ref to captured, which is
     * the order readDataOrRecover casts them back in.
     */
    constructor(dataRef: Ref.ObjectRef<Any?>, dataStore: a0_2<Any?>, versionRef: Ref.IntRef) :
        this(0, dataStore, versionRef, dataRef)

    /**
     * The transform goes to extra and the context to captured, and syncDataStore runs the
     * transform in that context.
     */
    constructor(dataStore: a0_2<Any?>, context: CoroutineContext, transform: suspend (Any?) -> Any?) :
        this(1, dataStore, transform, context)

    /**
     * Any kind outside 0 to 3, negatives included, falls through to previewImport. The return type
     * is Any? because the jobs return Boolean, Unit, the transformed value or an import result.
     */
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> readDataOrRecover()
        1 -> syncDataStore()
        2 -> writeFileAtomically()
        3 -> applyCanvas()
        else -> previewImport()
    }

    /**
     * Applies the change only when both ids exist in the store and both stored blobs still equal
     * the values the change expects; any mismatch returns false before anything is written.
     */
    private suspend fun applyCanvas(): Any? {
        val change = receiver as CanvasChange
        val store = extra as CanvasStore
        val settings = store.settings
        val blobs = store.blobs
        val snap = change.snapshot
        val flatId = snap.flatId
        val controlsId = snap.controlsId
        if (!store.contains(flatId) || !store.contains(controlsId)) return false
        if (blobs.read(flatId) != change.expectedFlat) return false
        if (blobs.read(controlsId) != change.expectedControls) return false

        val logic = change.logic
        if (logic != null && change.compileLogic) {
            // A null shader returns false before any blob is written, so a failed compile leaves
            // the store as it was.
            val shader = store.compileShader(controlsId, logic) ?: return false
            // The shader is stored under the flat id, while the logic further down is stored under
            // the controls id.
            settings.putShader(snap.flatId, shader, "canvas")
        }
        // Both blobs are written only after every check and the optional compile have passed.
        blobs.write(snap.flatId, change.flatValue)
        blobs.write(controlsId, change.controlsValue)
        // storeLogic is checked apart from compileLogic, so logic can be stored without being
        // compiled or compiled without being stored.
        if (logic != null && change.storeLogic) {
            settings.putLogic(controlsId, logic, "canvas")
        }
        return true
    }

    /**
     * Serializes the Preferences through a u0_2 built on the output stream, then syncs the
     * descriptor. A FileNotFoundException is replaced by what a_2.L returns for the parent path
     * and the cause; any other exception is rethrown unchanged.
     */
    private suspend fun writeFileAtomically(): Any? {
        val file = (receiver as j0_2).a
        try {
            FileOutputStream(file).use { output ->
                PreferencesFileSerializer.writeTo(extra as Preferences, u0_2(output))
                // The sync must run inside use, before the stream is closed, because it needs an
                // open descriptor.
                output.fd.sync()
            }
        } catch (failure: Exception) {
            throw if (failure is FileNotFoundException) {
                a_2.L(file.parent, failure)
            } else {
                failure
            }
        }
        return Unit
    }

    /**
     * Reads the backup text on the IO dispatcher, parses it on Default and takes the current
     * snapshot on Main, then compares section by section without changing anything. A null read
     * returns ImportFailed(Unreadable), and a parse failure returns ImportFailed with the parser's
     * error.
     */
    private suspend fun previewImport(): Any? {
        val importer = receiver as SettingsImporter
        val url = extra as Uri
        val text = withContext(Dispatchers.IO) { importer.readText(url) }
            ?: return ImportFailed(ImportError.Unreadable)
        val imported = when (val parsed = withContext(Dispatchers.Default) { importer.parseBackup(text) }) {
            is BackupParseFailure -> return ImportFailed(parsed.error)
            is BackupParseSuccess -> parsed.backup
        }
        val repository = importer.repository
        val current = withContext(Dispatchers.Main) { repository.snapshot() }

        val importedFolders = imported.folders
        val importedHome = imported.home
        val importedWallpapers = imported.wallpapers
        val importedPrefs = imported.preferences
        val currentHome = current.home
        val currentFolders = current.folders
        val currentPrefs = current.preferences
        val importedVersion = imported.version
        val currentVersion = current.version
        // Any failure to parse the timestamp gives null rather than failing the whole preview.
        val exportedAt = runCatching {
            Instant.parse(imported.exportedAt).toEpochMilli()
        }.getOrNull()
        val importedHidden = imported.hidden
        val currentWallpapers = current.wallpapers
        val currentHidden = current.hidden

        // Empty folders are dropped on the current side, so a folder with no items counts the same
        // as no folder.
        val currentFolderMap = currentFolders.contents.filterValues { it.isNotEmpty() }
        // Imported folder edits replayed over the current non-empty folders.
        val mergedFolders = LinkedHashMap(currentFolders.contents.filterValues { it.isNotEmpty() })
        // Changes are applied in the order folderChanges yields them, so a later put or removal
        // for the same key wins over an earlier one.
        for (change in folderChanges(importedFolders.contents)) {
            val name = change.name
            val key = folderKey(change.group, name)
            when (change) {
                is FolderPut -> mergedFolders[key] = change.items
                is FolderRemoval -> mergedFolders.remove(key)
            }
        }

        // Both homes pass through the same copyOf call before comparing, and folder order and
        // style count toward this section as well.
        val homeLayout = sectionDiff(
            Section.HomeLayout,
            importedHome.items.size,
            currentHome.items.size,
            listOf(HomeLayout.copyOf(importedHome, null, null, 31), importedFolders.order, importedFolders.style) ==
                listOf(HomeLayout.copyOf(currentHome, null, null, 31), currentFolders.order, currentFolders.style)
        )
        // Counts are total items across folders; merged folders of 3 and 2 items give 5.
        val folders = sectionDiff(
            Section.Folders,
            mergedFolders.values.sumOf { it.size },
            currentFolderMap.values.sumOf { it.size },
            mergedFolders == currentFolderMap
        )
        val dock = sectionDiff(
            Section.Dock,
            importedPrefs.dock.apps.size,
            currentPrefs.dock.apps.size,
            importedPrefs.dock == currentPrefs.dock
        )
        val pinnedApps = listDiff(Section.PinnedApps, importedPrefs.pinnedApps, currentPrefs.pinnedApps, ItemKey(0))

        val importedGameFolders = importedPrefs.gameFolders
        val currentGameFolders = currentPrefs.gameFolders
        // A null list means the backup did not carry the section, reported as NotIncluded rather
        // than as removing every game folder.
        val gameFolders = if (importedGameFolders == null) {
            SectionDiff(Section.GameFolders, null, currentGameFolders?.size, NotIncluded)
        } else {
            val currentById = (currentGameFolders ?: emptyList()).associateBy { it.id }
            // Counts distinct imported ids missing from the current list; imported a, a, b against
            // current a gives 1.
            val added = importedGameFolders.map { it.id }.distinct().count { !currentById.containsKey(it) }
            // An existing folder counts as edited only if the import gives it a label and the
            // label or collapsed flag differs; a null collapsed is read as false, so null against
            // false is no change.
            val edited = importedGameFolders.any { folder ->
                val existing = currentById[folder.id]
                existing != null && folder.label != null &&
                    Pair(folder.label, folder.collapsed == true) != Pair(existing.label, existing.collapsed == true)
            }
            // Added wins over Changed, so one new folder plus several edits reports Added(1).
            val status: DiffStatus = if (added > 0) Added(added) else if (edited) Changed else Unchanged
            SectionDiff(Section.GameFolders, importedGameFolders.size, currentGameFolders?.size ?: 0, status)
        }

        // Comparing as sets makes order and duplicates irrelevant.
        val hiddenSystems = sectionDiff(
            Section.HiddenSystems,
            importedHidden.systems.size,
            currentHidden.systems.size,
            importedHidden.systems.toSet() == currentHidden.systems.toSet()
        )
        val hiddenGames = listDiff(
            Section.HiddenGames,
            importedHidden.games?.toSet(),
            currentHidden.games?.toSet(),
            ItemKey(1)
        )
        val artChoices = listDiff(Section.ArtChoices, importedPrefs.artChoices, currentPrefs.artChoices, ItemKey(2))

        val importedCollections = importedPrefs.collections
        val currentCollections = currentPrefs.collections
        val currentCollectionCount = currentCollections?.size
        val collections = if (importedCollections == null) {
            SectionDiff(Section.Collections, null, currentCollectionCount, NotIncluded)
        } else {
            val others = currentCollections ?: emptyList()
            // Games missing from a matching collection, or a whole new named collection and its games.
            val missing = importedCollections.sumOf { collection ->
                val match = others.firstOrNull {
                    // Names match after trimming and ignoring case, so " Arcade" matches "arcade".
                    it.name.trim().equals(collection.name.trim(), ignoreCase = true)
                }
                when {
                    // Duplicates in the imported list count once.
                    match != null -> collection.games.distinct().count { !match.games.contains(it) }
                    // A new named collection counts one for itself plus its distinct games: games
                    // x, x, y give 3. A blank-named collection with no match adds nothing.
                    !collection.name.isBlank() -> collection.games.distinct().size + 1
                    else -> 0
                }
            }
            // Collections only report Added or Unchanged; collections present now but absent from
            // the import are not counted.
            val status: DiffStatus = if (missing > 0) Added(missing) else Unchanged
            SectionDiff(Section.Collections, importedCollections.size, currentCollectionCount ?: 0, status)
        }

        val importedFavorites = importedPrefs.favorites
        val currentFavorites = currentPrefs.favorites
        val favorites = if (importedFavorites == null) {
            SectionDiff(Section.Favorites, null, currentFavorites?.size, NotIncluded)
        } else {
            val known = (currentFavorites ?: emptyList()).toSet()
            // Entries with a blank system or game id are ignored, and duplicates count once.
            val missing = importedFavorites
                .filter { !it.systemId.isBlank() && !it.gameId.isBlank() }
                .distinct()
                .count { !known.contains(it) }
            val status: DiffStatus = if (missing > 0) Added(missing) else Unchanged
            SectionDiff(Section.Favorites, importedFavorites.size, currentFavorites?.size ?: 0, status)
        }

        val recentlyPlayed = sectionDiff(
            Section.RecentlyPlayed,
            importedPrefs.recentlyPlayed.size,
            currentPrefs.recentlyPlayed.size,
            importedPrefs.recentlyPlayed == currentPrefs.recentlyPlayed
        )

        val importedLayout = importedPrefs.layout
        // Only this section and look use three states without counts: missing in the backup, equal
        // to current, or different.
        val layoutStatus: DiffStatus = if (importedLayout == null) {
            NotIncluded
        } else if (importedLayout == currentPrefs.layout) {
            Unchanged
        } else {
            Changed
        }
        val layout = SectionDiff(Section.Layout, null, null, layoutStatus)

        val importedLook = importedPrefs.look
        val lookEnabled = importedPrefs.lookEnabled
        val lookCompact = importedPrefs.lookCompact
        val lookAnimated = importedPrefs.lookAnimated
        val lookOverride = importedPrefs.lookOverride
        val lookPreset = importedPrefs.lookPreset
        // The look counts as included if any of these six imported fields is non-null.
        val lookStatus: DiffStatus = if (lookPreset != null || lookEnabled != null || importedLook != null ||
            lookCompact != null || lookAnimated != null || lookOverride != null
        ) {
            val currentLook = currentPrefs.look
            // Imported look values win; unknown option keys fall back to the current ones.
            val mergedLook = if (importedLook != null) {
                // Keys checked by fromKey are kept only when recognized, keys passed through parse
                // are replaced by the parsed key, and color lists are sorted so their order does
                // not count as a change.
                LookSettings(
                    importedLook.iconScale ?: currentLook?.iconScale,
                    importedLook.labelScale ?: currentLook?.labelScale,
                    importedLook.showLabels ?: currentLook?.showLabels,
                    importedLook.showClock ?: currentLook?.showClock,
                    importedLook.clockStyle?.takeIf { ClockStyle.fromKey(it) != null } ?: currentLook?.clockStyle,
                    importedLook.showBattery ?: currentLook?.showBattery,
                    importedLook.showNetwork ?: currentLook?.showNetwork,
                    importedLook.font?.let { LauncherFont.parse(it).key } ?: currentLook?.font,
                    importedLook.accentColor?.let { ColorChoice.parse(it).key } ?: currentLook?.accentColor,
                    importedLook.highlightColor?.let { ColorChoice.parse(it).key } ?: currentLook?.highlightColor,
                    importedLook.iconShape?.let { IconShape.parse(it).key } ?: currentLook?.iconShape,
                    importedLook.showStatusBar ?: currentLook?.showStatusBar,
                    importedLook.showNavigationBar ?: currentLook?.showNavigationBar,
                    importedLook.blurBackground ?: currentLook?.blurBackground,
                    importedLook.animateTransitions ?: currentLook?.animateTransitions,
                    importedLook.showGameCount ?: currentLook?.showGameCount,
                    importedLook.showSystemLogos ?: currentLook?.showSystemLogos,
                    importedLook.showTitles ?: currentLook?.showTitles,
                    importedLook.showDescriptions ?: currentLook?.showDescriptions,
                    importedLook.showRatings ?: currentLook?.showRatings,
                    importedLook.gridStyle?.takeIf { GridStyle.fromKey(it) != null } ?: currentLook?.gridStyle,
                    importedLook.showSearch ?: currentLook?.showSearch,
                    importedLook.showSettingsButton ?: currentLook?.showSettingsButton,
                    importedLook.showNotifications ?: currentLook?.showNotifications,
                    importedLook.transitionStyle?.takeIf { TransitionStyle.fromKey(it) != null }
                        ?: currentLook?.transitionStyle,
                    importedLook.soundTheme?.takeIf { SoundTheme.fromKey(it) != null } ?: currentLook?.soundTheme,
                    importedLook.playSounds ?: currentLook?.playSounds,
                    importedLook.hiddenWidgets ?: currentLook?.hiddenWidgets,
                    importedLook.widgetOrder ?: currentLook?.widgetOrder,
                    importedLook.showShortcuts ?: currentLook?.showShortcuts,
                    importedLook.cornerStyle?.takeIf { CornerStyle.fromKey(it) != null } ?: currentLook?.cornerStyle,
                    importedLook.badgeStyle?.takeIf { BadgeStyle.fromKey(it) != null } ?: currentLook?.badgeStyle,
                    importedLook.pinnedColors?.let { it.sorted() } ?: currentLook?.pinnedColors,
                    importedLook.recentColors?.let { it.sorted() } ?: currentLook?.recentColors,
                    importedLook.useSystemFont ?: currentLook?.useSystemFont,
                    importedLook.headerStyle?.takeIf { HeaderStyle.fromKey(it) != null } ?: currentLook?.headerStyle,
                    importedLook.compactMode ?: currentLook?.compactMode,
                    importedLook.showBorders ?: currentLook?.showBorders,
                    importedLook.showShadows ?: currentLook?.showShadows,
                    importedLook.highContrast ?: currentLook?.highContrast
                )
            } else {
                currentLook
            }
            // A null imported flag keeps the current one and so compares equal; lookPreset null
            // against current x gives x == x.
            if ((lookPreset ?: currentPrefs.lookPreset) == currentPrefs.lookPreset &&
                (lookEnabled ?: currentPrefs.lookEnabled) == currentPrefs.lookEnabled &&
                (lookCompact ?: currentPrefs.lookCompact) == currentPrefs.lookCompact &&
                (lookAnimated ?: currentPrefs.lookAnimated) == currentPrefs.lookAnimated
            ) {
                // lookOverride true marks a change only when the current value is not already
                // true; a false or null import never marks a change by itself.
                if ((lookOverride != true || currentPrefs.lookOverride == true) && mergedLook == currentLook) {
                    Unchanged
                } else {
                    Changed
                }
            } else {
                Changed
            }
        } else {
            NotIncluded
        }
        val look = SectionDiff(Section.Look, null, null, lookStatus)

        val importedBackground = importedPrefs.background
        val currentBackground = currentPrefs.background
        val secondaryWallpaper = importedWallpapers.secondary
        // Any difference in the primary or secondary wallpaper makes this section differ without
        // the background being looked at.
        val wallpaperSame = if (importedWallpapers.primary == currentWallpapers.primary &&
            secondaryWallpaper == currentWallpapers.secondary
        ) {
            val mergedBackground = if (importedBackground == null) {
                currentBackground
            } else {
                // When useDefault resolves to true, the imported image path is dropped, so the
                // merged choice carries a null path.
                val useDefault = importedBackground.useDefault ?: currentBackground?.useDefault
                BackgroundChoice(useDefault, if (useDefault == true) null else importedBackground.imagePath)
            }
            mergedBackground == currentBackground
        } else {
            false
        }
        val wallpaper = sectionDiff(Section.Wallpaper, null, null, wallpaperSame)
        val scraper = sectionDiff(
            Section.Scraper,
            null,
            null,
            scraperKey(importedPrefs.scraper.sources) == scraperKey(currentPrefs.scraper.sources)
        )
        // The import merged over the current state is compared against otherSettings applied to
        // the current state alone.
        val otherSettingsDiff = sectionDiff(
            Section.OtherSettings,
            null,
            null,
            otherSettings(imported, current) == otherSettings(current, current)
        )

        val sections = listOf(
            homeLayout, folders, dock, pinnedApps, gameFolders, hiddenSystems, hiddenGames, artChoices,
            collections, favorites, recentlyPlayed, layout, look, wallpaper, scraper, otherSettingsDiff
        )

        // Distinct non-blank image paths the imported backup refers to.
        val files = buildSet {
            // Blank paths are skipped, and the set keeps each path once, so an image used twice
            // counts once in files.size.
            for (image in listOf(importedWallpapers.primary, secondaryWallpaper)) {
                listOfNotNull(image.firstImage, image.secondImage, image.thirdImage, image.fourthImage)
                    .filterNotTo(this) { it.isBlank() }
            }
            val backgroundPath = importedBackground?.imagePath
            if (!backgroundPath.isNullOrBlank()) add(backgroundPath)
            for (entry in importedFolders.contents.values.flatten()) {
                val icon = entry.icon
                if (!icon.isNullOrBlank()) add(icon)
            }
            for (element in importedHome.screens.values.flatMap { it.elements }.filterIsInstance<ImageElement>()) {
                val path = element.path
                if (!path.isNullOrBlank()) add(path)
            }
        }
        // True only for this exact pair of theme names, compared case-sensitively.
        val themeMigration = importedPrefs.theme == "Classic" && currentPrefs.theme == "CalviVio"

        val summary = ImportSummary(importedVersion, currentVersion, exportedAt, sections, files.size, themeMigration)
        return ImportLoaded(ImportPreview(imported, summary))
    }

    /**
     * Runs the transform in the captured context on b of the c_2 that g(true) returns, then checks
     * that b's hash still equals c and throws IllegalStateException if it does not. A new value
     * equal to the old one is returned without calling j.
     */
    private suspend fun syncDataStore(): Any? {
        val dataStore = receiver as a0_2<Any?>
        val data = dataStore.g(true) as c_2<Any?>
        val transform = extra as suspend (Any?) -> Any?
        val newData = withContext(captured as CoroutineContext) { transform(data.b) }
        // A null b hashes as 0 here.
        check((data.b?.hashCode() ?: 0) == data.c) {
            "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
        }
        // Equality is by equals, so a transform that returns an equal copy leads to no call to j.
        if (data.b == newData) return newData
        dataStore.j(newData, true)
        return newData
    }

    /**
     * Results go into the two refs, not the return value, which is always Unit.
     */
    private suspend fun readDataOrRecover(): Any? {
        val dataStore = receiver as a0_2<Any?>
        val dataRef = captured as Ref.ObjectRef<Any?>
        val versionRef = extra as Ref.IntRef
        try {
            dataRef.element = dataStore.i()
            versionRef.element = dataStore.h().a()
        } catch (corruption: CorruptionException) {
            // On CorruptionException, whatever dataRef holds is written back through j and its result becomes the
            // version. That is the value read above if i() succeeded, otherwise what dataRef held
            // before.
            versionRef.element = dataStore.j(dataRef.element, true)
        }
        return Unit
    }
}
