/*
 * Bundles three suspend lambdas in one class. The secondary constructors fix a kind and pack their
 * arguments into seven untyped slots, and invoke casts the slots back by kind. Kind 0 installs
 * handler objects on the activity's esdeEventListener. Kind 1 counts existing documents for a
 * sample of game folders. Kind 2 finishes a navigation transition and prunes a z-index map,
 * editing internal MutableObjectFloatMap fields that the file-level suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package brian.home

import androidx.collection.MutableObjectFloatMap
import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.compose.runtime.State
import app.launcher4.DisplayTarget
import documents.DocumentLambda
import app.esde.AppUtils
import history.HistoryRepository
import kotlinx.coroutines.CoroutineScope
import launcher.FolderTypeFilter
import app.library.DispatchLambda
import library.buildDocumentUri
import library.resolveFileName
import prefs.GameFolder
import app.prefs.LaunchTrigger
import rules.FolderRule
import scan.EmptyImportState
import app.ui.settings.SearchResult
import app.settings2.SwitchedAction
import app.ui.ComposeLambdaHost
import app.ui.HomeScreenLambda
import ui.ScreenCallback
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.compose.animation.core.Transition

/**
 * Sammelklasse fuer mehrere Coroutine-Lambdas.
 * kind 0: setzt die Callbacks der MainActivity
 * kind 1: zaehlt, fuer wie viele Ordner ein Dokument existiert
 * kind 2: schliesst einen beendeten Navigationsuebergang ab
 */
internal class HomeCoroutine private constructor(
    private val kind: Int,
    private val context: Any?,
    private val session: Any?,
    private val target: Any?,
    private val list: Any?,
    private val config: Any?,
    private val model: Any?,
) : suspend (CoroutineScope) -> Any? {

    constructor(
        context: Context,
        rootPath: String,
        uri: Uri,
        folders: List<GameFolder>,
        extensions: List<String>,
        preferences: FolderTypeFilter,
    ) : this(1, context, rootPath, uri, folders, extensions, preferences)

    /**
     * Kind 0 slots: activity goes in context, rule in session, directory in target, callback in
     * list, history in config and preferences in model. callback and history are swapped relative
     * to the parameter order.
     */
    constructor(
        activity: MainActivity,
        rule: FolderRule,
        directory: Function1<*, *>,
        preferences: FolderTypeFilter,
        history: HistoryRepository,
        callback: Function1<*, *>,
    ) : this(0, activity, rule, directory, callback, history, preferences)

    constructor(
        transition: Transition<*>,
        navController: NavHostController,
        entry: NavBackStackEntry,
        zIndices: MutableObjectFloatMap<*>,
        visibleEntries: State<*>,
        navigator: ComposeNavigator,
    ) : this(2, transition, navController, entry, zIndices, navigator, visibleEntries)

    /**
     * Only kind 1 returns a value of its own, either a SearchResult or EmptyImportState. Kinds 0
     * and 2 return Unit, including when kind 2 leaves the map unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val activity = context as MainActivity
                wireCallbacks(activity)
            }
            1 -> {
                val ctx = context as Context
                val rootPath = session as String
                val scanUri = target as Uri
                @Suppress("UNCHECKED_CAST")
                val folders = list as List<GameFolder>
                @Suppress("UNCHECKED_CAST")
                val extensions = config as List<String>
                val preferences = model as FolderTypeFilter
                return countMatches(folders, rootPath, scanUri, ctx, extensions, preferences)
            }
            else -> {
                val transition = context as Transition<*>
                val current = transition.currentState
                val targetState = transition.targetState
                // Pruning happens only when the value read as current equals targetState and
                // the second condition also holds; otherwise nothing is changed.
                if (current == targetState &&
                    ((session as NavHostController).b.f.f() == null || targetState == (target as NavBackStackEntry))
                ) {
                    // Each visible entry is reported to the navigator as transition-complete
                    // before the map is pruned. An element that is not a NavBackStackEntry throws
                    // ClassCastException.
                    val entries = (model as State<*>).value as List<*>
                    val navigator = config as ComposeNavigator
                    for (entry in entries) {
                        navigator.onTransitionComplete(entry as NavBackStackEntry)
                    }
                    // Entfernt alle Eintraege, deren Schluessel nicht zur ID des Ziels passt
                    val zIndices = list as MutableObjectFloatMap<*>
                    val metadata = zIndices.metadata
                    // The final metadata word is left out of the scan, so groups run from 0 to
                    // metadata.size - 2. A 3-word array visits groups 0 and 1, and a 1-word array
                    // is skipped.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // Gruppe mit mindestens einem belegten Platz
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 before the last group and 7 for it. With lastIndex 2,
                                // group 0 gives (-2).inv() = 1, ushr 31 = 0, so count is 8. Group
                                // 2 gives 0.inv() = -1, ushr 31 = 1, so count is 7.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A marker below 128, with its high bit clear, marks an
                                    // occupied slot. Empty and deleted markers have the high bit
                                    // set and are passed over.
                                    if ((slots and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val key = zIndices.keys[index]
                                        // The key is cast to String? before it is compared, so a
                                        // key that is not a String throws ClassCastException.
                                        if ((key as String?) != (targetState as NavBackStackEntry).id) {
                                            // Removal edits the map in place. The size drops by
                                            // one and the slot marker becomes 254, which means
                                            // deleted rather than empty, so probe chains through
                                            // it stay intact. The key is nulled, and the float
                                            // value is left in place.
                                            zIndices._size--
                                            val cleared = zIndices.metadata
                                            val capacity = zIndices._capacity
                                            val word = index shr 3
                                            // For index 11, word is 11 shr 3 = 1 and shift is (11
                                            // and 7) shl 3 = 24, so bits 24 to 31 of metadata[1]
                                            // hold the marker.
                                            val shift = (index and 7) shl 3
                                            cleared[word] = (cleared[word] and (255L shl shift).inv()) or (254L shl shift)
                                            // The updated word is copied to a second position.
                                            // With capacity 15 and index 11, that position is ((4
                                            // and 15) + 7) shr 3 = 1, the same word.
                                            cleared[(((index - 7) and capacity) + (capacity and 7)) shr 3] = cleared[word]
                                            zIndices.keys[index] = null
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                // Only the last group has count 7, so this ends invoke after it.
                                // The check at the loop end covers a last group that has no
                                // occupied slot.
                                if (count != 8) return Unit
                            }
                            if (group == lastIndex) return Unit
                            group++
                        }
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Assigns seven handler objects to esdeEventListener. Each is a numbered variant of a
     * multi-purpose class, filled with some of activity, rule, directory, preferences, history and
     * callback. ActionHandler kinds 0 and 1 get identical values.
     */
    private fun wireCallbacks(activity: MainActivity) {
        val rule = session as FolderRule
        val directory = target as Function1<*, *>
        val preferences = model as FolderTypeFilter
        activity.esdeEventListener.mediaPathSetter = DispatchLambda(18).also {
            it.listener = activity
            it.rule = rule
            it.directory = directory
            it.filter = preferences
        }
        activity.esdeEventListener.jingleListener = ComposeLambdaHost(16).also {
            it.identifier = activity
            it.currentVersion = rule
            it.currentCount = directory
            it.firestoreTimeMs = preferences
        }
        val history = config as HistoryRepository
        activity.esdeEventListener.localFolderHandler = ActionHandler(0).also {
            it.listener = activity
            it.lambda = rule
            it.filter = preferences
            it.historyRepository = history
        }
        activity.esdeEventListener.repoHandler = ActionHandler(1).also {
            it.listener = activity
            it.lambda = rule
            it.filter = preferences
            it.historyRepository = history
        }
        val callback = list as Function1<*, *>
        activity.esdeEventListener.scanHandler = SwitchedAction(1).also {
            it.filter = preferences
            it.handler = activity
            it.lambda = callback
            it.listener = rule
            it.launcher = directory
            it.repository = history
        }
        activity.esdeEventListener.pathCallback = HomeScreenLambda(4).also {
            it.parsed = activity
            it.version = callback
            it.filter = rule
            it.listener = directory
            it.launcher = preferences
            it.repository = history
        }
        activity.esdeEventListener.folderCallback = ScreenCallback(13).also {
            it.version = activity
            it.currentCount = rule
            it.firestoreTimeMs = directory
        }
    }

    /**
     * Prueft hoechstens [SAMPLE_LIMIT] Ordner und zaehlt die, deren Dokument existiert.
     */
    private suspend fun countMatches(
        roms: List<GameFolder>,
        rootPath: String,
        scanUri: Uri,
        ctx: Context,
        extensions: List<String>,
        preferences: FolderTypeFilter,
    ): Any {
        // Only the first 50 folders are checked. With 120 folders the total is 50, and with 20
        // folders it is 20.
        val limited = roms.take(SAMPLE_LIMIT)
        // An empty sample returns EmptyImportState instead of a SearchResult, which is why the
        // return type is Any.
        if (limited.isEmpty()) return EmptyImportState
        val uriStr = scanUri.toString()
        val fallback = DocumentLambda(12).also {
            it.listener = rootPath
            it.lambda = uriStr
            it.filter = preferences
        }

        var found = 0
        for (rom in limited) {
            // Folders without a resolvable file name or document URI are skipped but still count
            // toward total. For example, 50 sampled, 10 skipped and 30 present gives found 30 and
            // total 50.
            val fileName = resolveFileName(rom, extensions) ?: continue
            val doc = buildDocumentUri(rootPath, fileName, fallback, ctx) ?: continue
            if (documentExists(ctx, doc)) found++
        }
        val result = SearchResult()
        result.found = found
        result.total = limited.size
        return result
    }

    /** Prueft blockierend ob eine einzelne Datei per URI existiert; Fehler gelten als nicht vorhanden. */
    private fun documentExists(ctx: Context, docUri: Uri): Boolean {
        // Queries only the document-id column. A null cursor counts as missing, and use closes the
        // cursor after checking for a first row.
        return runCatching {
            val cursor: Cursor = ctx.contentResolver.query(
                docUri, arrayOf(android.provider.DocumentsContract.Document.COLUMN_DOCUMENT_ID), null, null, null
            ) ?: return@runCatching false
            cursor.use { it.moveToFirst() }
        }.getOrDefault(false)
    }

    companion object {
        private const val SAMPLE_LIMIT = 50

        /**
         * Startet die hinterlegte App, wenn fuer den Schluessel der angegebene Ausloeser eingestellt ist.
         */
        @JvmStatic
        fun launchIfTriggered(
            preferences: FolderTypeFilter,
            activity: MainActivity,
            key: String,
            trigger: LaunchTrigger,
        ) {
            val settings = preferences.settings
            val configured = settings.value.launchTriggers[key]
            // An unset trigger counts as NoAction, so a call with NoAction matches every key that
            // has no configured trigger.
            if ((configured ?: LaunchTrigger.NoAction) == trigger) {
                val launchTarget = settings.value.launchTargets[key]
                if (launchTarget != null) {
                    // Keys listed in primaryDisplayKeys launch on PRIMARY_DISPLAY, and all other
                    // keys launch on CURRENT_DISPLAY.
                    AppUtils.launchApp(
                        activity,
                        launchTarget,
                        if (settings.value.primaryDisplayKeys.contains(key)) DisplayTarget.PRIMARY_DISPLAY else DisplayTarget.CURRENT_DISPLAY,
                        null,
                    )
                }
            }
        }
    }
}
