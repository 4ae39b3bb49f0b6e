/*
 * Parses theme files, launches ROMs and keeps a cache that is cleared after content changes, all
 * through seven untyped fields whose contents depend on which constructor built the object. On the
 * theme side, parseInclude checks for include cycles and excess depth, parses a file and hands its
 * root to parseTheme. parseTheme collects variables into host, follows includes back through
 * parseInclude, stores view properties in lookupCache, recurses into matching variant and
 * aspectRatio blocks, and reports problems through addError. launchRom passes the launch to the
 * RomLauncher held in lookupCache and turns each LaunchResult into a toast, closing the activity,
 * or a forwarded request. registerObserver registers a content observer on its first call and
 * empties the cached maps after a change has been flagged.
 */
package app.theme

import androidx.work.Configuration
import app.ui.ViewCallbackLambda
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.work.impl.WorkDatabase
import app.theme.d0_2
import app.theme.e_2
import emulator.EmulatorCatalog
import emulator.EmulatorSelection
import emulator.EmulatorStore
import games.Game
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import brirevan.helpers.l5
import brirevan.helpers.y4
import app.emulator.AppNotInstalled
import launch.Crashed
import launch.IntentBuildFailed
import launch.LaunchFailed
import launch.LaunchOptions
import launch.LaunchResult
import app.emulator.Launched
import launch.NoEmulator
import launch.NoRomAccess
import launch.NotInstalled
import launch.PendingRequest
import launch.Rejected
import launch.RomPathNotFound
import launcher.RomLauncher
import parser.DiagnosticKind
import app.layout.ThemeLoader
import parser.ThemeNode
import app.layout.EsdeThemeSelection as ThemeOptions
import parser.ThemeSlot
import parser.ThemeVariables
import parser.ViewKey
import repository.GameRepository
import repository.RomRepository
import ui.ClosableActivity
import kotlinx.coroutines.Job
import androidx.activity.ComponentActivity

/**
 * Reads theme files (variables, includes, views, variants), launches ROMs and
 * keeps a content-observer backed cache.
 */
class ThemeResolver {
    companion object {

        /** Children named [childName] whose names contain "all" or [value]. */
        @JvmStatic
        fun filterByTag(
            node: ThemeNode,
            childName: String,
            value: String
        ): ArrayList<ThemeNode> = node.childrenNamed(childName).filter { child ->
            val tags = child.names()
            // A child named "all" is kept for every value. A child named "dark" is kept only when
            // value is "dark".
            tags.any { it == "all" || it == value }
        }.toCollection(ArrayList())
    }

    /**
     * This is an AtomicBoolean when built by the no-argument constructor and is read by
     * registerObserver. It is the activity when built by the launch constructor and is closed by
     * launchRom.
     */
    @JvmField var dirty: Any? = null
    @JvmField var settings: Any? = null
    @JvmField var themeLoader: Any? = null
    @JvmField var host: Any? = null
    /**
     * This holds the RomLauncher from the launch constructor. parseTheme and registerObserver
     * treat it as a map instead.
     */
    @JvmField var lookupCache: Any? = null
    @JvmField var diagnostics: Any? = null
    @JvmField var includeStack: Any? = null

    constructor() {
        // settings starts as null so that the first registerObserver call does the observer
        // registration.
        dirty = AtomicBoolean()
        settings = null
        themeLoader = HashMap<Any?, Any?>(16, 1.0f)
        host = HashMap<Any?, Any?>(16, 1.0f)
        lookupCache = HashMap<Any?, Any?>(16, 1.0f)
        diagnostics = HashMap<Any?, Any?>(16, 1.0f)
        includeStack = null
    }

    /**
     * Wires the launch dependencies. onDismiss is stored in themeLoader, and onRequest is stored
     * in host, where launchRom invokes it.
     */
    constructor(
        activity: ComponentActivity,
        romRepository: RomRepository,
        emulatorCatalog: EmulatorCatalog,
        emulatorStore: EmulatorStore,
        gameRepository: GameRepository,
        onDismiss: () -> Unit,
        onRequest: (Any?) -> Unit,
    ) {
        dirty = activity
        settings = gameRepository
        themeLoader = onDismiss
        host = onRequest
        lookupCache = RomLauncher(romRepository, emulatorCatalog, emulatorStore)
        val callback = y4(2)
        // The y4 instance refers back to this resolver, and launchRom passes it to
        // RomLauncher.launch.
        callback.c = this
        diagnostics = callback
    }

    /**
     * Leaves every field null.
     */
    constructor(i: Int)

    /**
     * Each field is read under one fixed cast. d0.c is derived from d0.a and d0.f from d0.e, so
     * those fields must be assigned first.
     */
    fun buildParams(): d0_2 = d0_2().also { d0 ->
        d0.a = lookupCache as l4.o_2
        d0.b = includeStack as Context
        d0.c = d0.a.a
        d0.d = settings as n4.a_2
        d0.e = dirty as Configuration
        d0.f = d0.e.d
        d0.g = themeLoader as e_2

        val database = host as WorkDatabase
        d0.h = database
        d0.i = database.C()
        d0.j = database.x()
        d0.k = diagnostics as ArrayList<String>
        val list = d0.k
        // If d0.c is 42 and the tags are ["a","b"], this gives "Work [ id=42, tags={ a,b } ]".
        d0.l = "Work [ id=${d0.c}, tags={ ${list.joinToString(",")} } ]"
        d0.m = Job()
    }

    /**
     * Each child's text is expanded first. Empty results are skipped so they never replace an
     * earlier value. A later child with the same tag overwrites an earlier one.
     */
    fun collectProperties(node: ThemeNode, file: File) {
        node.nodes.forEach {
            val r = resolvePath(it.text, file, it.line)
            if (r.isNotEmpty()) {
                (host as LinkedHashMap<String, String>)[it.tag] = r
            }
        }
    }

    fun launchRom(
        game: Game,
        context: Context,
        selection: EmulatorSelection
    ) {
        val result: LaunchResult = (lookupCache as RomLauncher).launch(
            diagnostics as y4,
            game,
            context,
            selection,
            LaunchOptions(false, null)
        )
        when (result) {
            is Launched -> {}
            is AppNotInstalled -> {
                Toast.makeText(context, "App not installed: ${result.packageName}", Toast.LENGTH_SHORT).show()
                val activity: Activity = dirty as ComponentActivity
                // A ClosableActivity is closed through its own close method. Any other activity is
                // finished.
                if (activity is ClosableActivity) activity.close() else activity.finish()
            }
            RomPathNotFound -> Toast.makeText(context, "ROM path not found", Toast.LENGTH_SHORT).show()
            is PendingRequest -> {
                // The game and context are kept in includeStack, and the request is passed to the
                // onRequest callback held in host.
                includeStack = Pair(result.game, context)
                (host as (Any?) -> Unit).invoke(result.request)
            }
            IntentBuildFailed -> Toast.makeText(context, "Failed to build launch intent", Toast.LENGTH_SHORT).show()
            is LaunchFailed -> {
                val e1 = result.error
                Log.e("RomGameLauncher", "Launch failed: $e1")
                // The when has no else branch, so each LaunchFailed error type needs its own
                // message here.
                val msg = when (e1) {
                    is NotInstalled -> "Not installed: ${e1.name}"
                    NoEmulator -> "No emulator set for this game — pick one from its details"
                    is Rejected -> e1.message ?: "${e1.emulatorName} wouldn't accept this ROM"
                    is NoRomAccess -> "${e1.emulatorName} didn't accept this ROM — check that both this app and the emulator have access to the ROMs folder"
                    is Crashed -> "Failed to launch: ${e1.cause.message}"
                }
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Runs in a fixed order: variables, then colorScheme and fontSize variables, then includes,
     * views, variant and aspectRatio blocks. The value i counts include depth and rises only for
     * includes.
     */
    fun parseTheme(node: ThemeNode, file: File, i: Int) {
        val loader = themeLoader as ThemeLoader
        val root = loader.rootDir
        val options = settings as ThemeOptions

        node.childrenNamed("variables").forEach { collectProperties(it, file) }

        filterByTag(node, "colorScheme", options.colorScheme)
            .forEach { it.childrenNamed("variables").forEach { v -> collectProperties(v, file) } }

        filterByTag(node, "fontSize", options.fontSize)
            .forEach { it.childrenNamed("variables").forEach { v -> collectProperties(v, file) } }

        node.childrenNamed("include").forEach {
            val r = resolvePath(it.text, file, it.line)
            // An include whose expanded path is blank is skipped without any diagnostic.
            if (r.isBlank()) return@forEach
            // The path is resolved against the including file's folder, or against root when there
            // is no parent. A null result is skipped without any diagnostic.
            val f = loader.resolveFile(file.parentFile ?: root, r, file, it.line) ?: return@forEach
            if (!f.isFile) {
                addError(DiagnosticKind.MissingInclude, file, "Missing include $r", it.line)
            } else {
                parseInclude(f, i + 1)
            }
        }

        node.childrenNamed("view").forEach { view ->
            val slotsIn = view.names()
            // Slot names that match no known slot are skipped.
            val slotsOut = slotsIn.mapNotNull { name -> ThemeSlot.entries.firstOrNull { it.key == name } }
            // A view whose names match no ThemeSlot stores nothing.
            if (slotsOut.isEmpty()) return@forEach

            view.nodes.forEach ID@{ child ->
                val ids = child.names()
                val layoutId = child.tag
                if (ids.isEmpty()) {
                    addError(DiagnosticKind.Malformed, file, "<$layoutId> has no name", child.line)
                    // An element with no name is reported and its properties are not stored.
                    return@ID
                }
                val arguments = ArrayList<Pair<String, String>>()
                child.nodes.forEach {
                    val resolved = resolvePath(it.text, file, it.line)
                    var a: String? = resolved
                    // A value starting with "~" is reported and dropped.
                    if (resolved.startsWith("~")) {
                        addError(DiagnosticKind.PathOutsideTheme, file, "Path leaves the theme folder: $resolved", it.line)
                        a = null
                    } else if (resolved.startsWith("./") || resolved.startsWith("../") || resolved.startsWith("/")) {
                        val f = loader.resolveFile(file.parentFile ?: root, resolved, file, it.line)
                        a = f?.relativeTo(root)?.invariantSeparatorsPath?.let { m -> "./$m" }
                    }
                    // Values that were rejected or could not be resolved are null here and are
                    // left out.
                    a?.let { r -> arguments.add(Pair(it.tag, r)) }
                }
                val cache = lookupCache as LinkedHashMap<ThemeSlot, LinkedHashMap<ViewKey, LinkedHashMap<String, String>>>
                slotsOut.forEach { slot ->
                    val bySlot = cache.getOrPut(slot) { LinkedHashMap() }
                    ids.forEach { id ->
                        val k = ViewKey(layoutId, id)
                        // Every slot and name pair gets the same properties, so 2 slots and 3
                        // names give 6 entries. putAll lets later blocks override earlier values
                        // for the same tag.
                        bySlot.getOrPut(k) { LinkedHashMap() }.putAll(arguments)
                    }
                }
            }
        }

        // Matching blocks are parsed as theme bodies from the same file at the same depth.
        filterByTag(node, "variant", options.variant).forEach { parseTheme(it, file, i) }
        filterByTag(node, "aspectRatio", options.aspectRatio).forEach { parseTheme(it, file, i) }

        // Only the first <feature> block is reported.
        node.childrenNamed("feature").firstOrNull()?.let {
            addError(DiagnosticKind.LegacyFormat, file, "<feature> blocks aren't read", it.line)
        }
    }

    fun parseInclude(file: File, i: Int) {
        val loader = themeLoader as ThemeLoader
        val stack = includeStack as ArrayDeque<File>
        // A file already on the active chain is a cycle. It is reported against the file that
        // tried to include it.
        if (file in stack) {
            addError(
                DiagnosticKind.IncludeCycle,
                stack.last(),
                "Includes loop back to ${file.relativeTo(loader.rootDir).invariantSeparatorsPath}",
                null
            )
            return
        }
        // Depths up to 8 are allowed, so a value of 9 is rejected.
        if (i > 8) {
            addError(DiagnosticKind.IncludeTooDeep, file, "More than 8 nested includes", null)
            return
        }
        // If parse returns null, nothing is stored or reported here.
        val root = loader.parse(file) ?: return
        if (root.tag != "theme") {
            addError(DiagnosticKind.Malformed, file, "Root is <${root.tag}>", root.line)
            return
        }
        // Pushing before parsing and popping afterwards keeps the stack equal to the active
        // include chain. Because of this, the same file included twice by siblings is not treated
        // as a cycle.
        stack.addLast(file)
        parseTheme(root, file, i)
        stack.removeLast()
    }

    /**
     * The diagnostic is built by ThemeLoader and appended to the diagnostics list.
     */
    fun addError(kind: DiagnosticKind, file: File, message: String, line: Int?) {
        (diagnostics as ArrayList<Any?>).add((themeLoader as ThemeLoader).diagnostic(kind, file, message, line))
    }

    /** Rewrites every match of the variable pattern in [value]. */
    fun resolvePath(value: String, file: File, line: Int): String {
        // The transform is given this resolver, the file and the line. The pattern's replace calls
        // it for every match and uses the text it returns.
        val transform = ViewCallbackLambda(4)
        transform.holder = this
        transform.payload = file
        transform.index = line
        return ThemeVariables.pattern.replace(value, transform)
    }

    /** First call registers the observer; later calls drop cached values once a change was seen. */
    fun registerObserver(resolver: ContentResolver) {
        // A null settings value marks the first call.
        val cache = settings as HashMap<*, *>?
        val changed = dirty as AtomicBoolean
        if (cache == null) {
            // The flag is cleared before registering, so only changes seen after registration
            // trigger a clear.
            changed.set(false)
            settings = HashMap<Any?, Any?>(16, 1.0f)
            includeStack = Any()
            resolver.registerContentObserver(l5.a, true, bb.a_2(this))
        } else if (changed.getAndSet(false)) {
            (settings as HashMap<*, *>).clear()
            (themeLoader as HashMap<*, *>).clear()
            (host as HashMap<*, *>).clear()
            (lookupCache as HashMap<*, *>).clear()
            (diagnostics as HashMap<*, *>).clear()

            // includeStack gets a new object both on registration and after each clear.
            includeStack = Any()
        }
    }

}
