/*
 * Wraps many one-argument callbacks in a single bound function reference type: each instance
 * stores a receiver and an integer kind, and invoke casts the argument and the receiver to the
 * types that kind expects before running that member's body. The kinds cover form field updates,
 * JSON checks on scraper responses, canvas drag and page layout updates, coordinate conversion,
 * settings toggles, XML parsing, theme editor frame stepping, hover cleanup and storage path
 * naming. A receiver must be paired with the kind that expects its type, because a mismatch fails
 * with a ClassCastException only when invoke runs. The arity, owner, name and signature passed to
 * the constructors describe the reference but play no part in dispatch.
 */
package app.ui.settings

import android.net.Uri
import android.provider.DocumentsContract
import android.util.Xml
import app.actions.DeviceStats
import app.actions.UpdateChecker
import app.actions.VideoCacheManager
import app.callbacks.ThemeFrameStep
import app.canvas.CanvasLayoutCoordinates
import app.canvas.CanvasPageMover
import app.canvas.CanvasTouchState
import app.canvas3.CanvasViewModel
import config.AppConfig
import config.ConfigStore
import app.bralevex.RulesXmlReader
import app.form.FormState
import app.form.FormStateUpdates
import app.gestures.TapEvent
import app.gestures.TapGestureNode
import app.hover.HoverCancelJob
import app.hover.HoverNode
import app.input.InputState
import app.jobs.TapJob
import app.launcher.model.CanvasLayout
import app.launcher.model.Orientation
import app.bridge.AppHelpers
import listeners.ListenerRegistry
import app.lookup.StringResolver
import app.scraper.ScraperClient
import app.tapping.LocalTapHandler
import app.themeeditor.ThemeEditorController
import app.themeeditor.ThemeEditorState
import app.util.findTarget
import app.util.toStoragePath
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.currentValueOf
import java.io.InputStream
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.xmlpull.v1.XmlPullParser
import uc.g1

/**
 * One-argument function reference bound to a receiver; [invoke] dispatches on [kind] to the
 * behaviour of the referenced member.
 */
class FunctionAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Chooses the branch taken by invoke; set once by the constructor and never changed
     * afterwards.
     */
    val kind: Int

    /** Generic constructor: arity, bound receiver, owner class, member name and JVM signature. */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
        super(arity, receiver, owner, name, signature, flags) { this.kind = kind }

    /** References to [CanvasViewModel] setters; any kind other than 25 or 26 refers to `setOrientation`. */
    constructor(viewModel: CanvasViewModel, kind: Int) : super(
        1, viewModel, CanvasViewModel::class.java, when (kind) { 25 -> "setEditMode"; 26 -> "setMenuButtonVisible"; else -> "setOrientation" },
        when (kind) { 25 -> "setEditMode(Z)V"; 26 -> "setMenuButtonVisible(Z)V"; else -> "setOrientation(Ljr/brian/home/canvas/model/CanvasScrollOrientation;)V" },
        0,
    ) { this.kind = kind }

    /** Reference to `reportVisibleCells`. */
    constructor(touch: CanvasTouchState) : super(
        1, touch, CanvasTouchState::class.java, "reportVisibleCells", "reportVisibleCells(I)V", 0,
    ) { this.kind = 7 }

    /** Reference to `hasTarget`. */
    constructor(pager: CanvasPageMover) : super(
        1, pager, CanvasPageMover::class.java, "hasTarget", "hasTarget(I)Z", 0,
    ) { this.kind = 8 }

    /**
     * Setter-like kinds return Unit and the others return the member's own result; any kind
     * without a branch, including negative values and values above 28, falls through to the
     * path-naming branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> { val text = p1 as String; FormStateUpdates.setText(receiver as FormState, text); Unit }
    1 -> { val checked = p1 as Boolean; FormStateUpdates.setChecked(receiver as FormState, checked); Unit }
    2 -> { val text = p1 as String; FormStateUpdates.setSecondaryText(receiver as FormState, text); Unit }
    3 -> { val s = p1 as String; (receiver as StringResolver).resolve(s) }
    4 -> { val include = p1 as Boolean; (receiver as UpdateChecker).preferences.setAutoUpdateEnabled(include); Unit }
    5 -> run {
        val body = p1 as String
        val client = receiver as ScraperClient
        try {
            // Returns true only when the top-level object has a response object containing an
            // ssuser key; malformed JSON, or an element that is not an object, surfaces as
            // IllegalArgumentException and yields false.
            val response = client.json.parseToJsonElement(body).jsonObject["response"]
            (if (response != null) response.jsonObject["ssuser"] else null) != null
        } catch (_: IllegalArgumentException) {
            false
        }
    }
    6 -> run {
        val body = p1 as String
        val client = receiver as ScraperClient
        var success = false
        try {
            val element = client.json.parseToJsonElement(body).jsonObject["success"]
            if (element != null) {
                // Content other than a boolean gives a null booleanOrNull, which counts as false;
                // jsonPrimitive on an object or array throws and is caught below.
                success = element.jsonPrimitive.booleanOrNull == true
            }
        } catch (_: IllegalArgumentException) {
            // Malformed responses count as unsuccessful.
        }
        success
    }
    7 -> {
        // Always stores the new visible count, but rewrites the drag state only while a drag is in
        // progress and its stored count differs. For example, an active drag holding 4 with input
        // 6 is copied with 6, while an idle drag or an equal count is left untouched.
        val intValue = (p1 as Number).toInt()
        val touch = receiver as CanvasTouchState
        touch.visibleCellCount.intValue = intValue
        var dragState = touch.dragState()
        if (dragState != null) {
            if (!dragState.isDragging() || dragState.visibleCellCount == intValue) {
                dragState = null
            }
            if (dragState != null) {
                touch.updateDragState(dragState.copy(visibleCellCount = intValue))
            }
        }
        Unit
    }
    8 -> {
        // True only when a drag is in progress and findTarget locates a target for its source cell
        // at this index; with no drag state, the targets are never read.
        val intValue = (p1 as Number).toInt()
        val pager = receiver as CanvasPageMover
        val dragState = pager.touchState.dragState()
        if (dragState != null) {
            val list = pager.targets()
            findTarget(dragState.sourceCell, intValue, list) != null
        } else {
            false
        }
    }
    9 -> {
        // Converts only while the layout coordinates exist and are attached; otherwise it returns
        // Offset.Unspecified instead of a stale position.
        val offset = p1 as Offset
        val coordinates = (receiver as CanvasLayoutCoordinates).coordinates
        if (coordinates != null && coordinates.isAttached) coordinates.localToWindow(offset) else Offset.Unspecified
    }
    10 -> {
        val offset = p1 as Offset
        val coordinates = (receiver as CanvasLayoutCoordinates).coordinates
        if (coordinates != null && coordinates.isAttached) coordinates.windowToLocal(offset) else Offset.Unspecified
    }
    11 -> {
        // The flag is stored first, and turning it off also calls clear on the settings; turning
        // it on leaves existing state alone.
        val isExternal = p1 as Boolean
        val settings = (receiver as VideoCacheManager).settings
        settings.enabled = isExternal
        if (!isExternal) {
            settings.clear()
        }
        Unit
    }
    12 -> {
        val pos = p1 as Offset
        val node = receiver as TapGestureNode
        // With no tap handler provided at this node, the tap is dropped. Otherwise the event is
        // filled and a TapJob is launched in the node's scope, so handling runs after invoke has
        // already returned.
        val handler = node.currentValueOf(LocalTapHandler)
        if (handler != null) {
            val event = TapEvent()
            event.node = node
            event.position = pos
            node.coroutineScope.launch(block = TapJob(node, pos, handler, event, null, 2) as suspend CoroutineScope.() -> Unit)
        }
        Unit
    }
    13 -> { val listener = p1 as Function1<*, *>; (receiver as ListenerRegistry).listeners.register(listener); Unit }
    // Builds a map from lowercased system name to its (label, command text) pairs, and the
    // LinkedHashMap keeps systems in document order.
    14 -> {
        val stream = p1 as InputStream
        val map = LinkedHashMap<String, Collection<Pair<String, String>>>()
        val parser = Xml.newPullParser()
        parser.setInput(stream, "UTF-8")
        // A fresh list is made at each system start so stored lists are never shared; commands
        // that appear before the first system go into a list that is never stored.
        var commands: MutableCollection<Pair<String, String>> = ArrayList()
        // Collects text between tags and is cleared at every start and end tag, so a closing tag
        // sees only the text directly before it.
        val builder = StringBuilder()
        var eventType = parser.eventType
        var systemName: String? = null
        // Taken from the latest command start tag; a missing label attribute becomes an empty
        // string.
        var label = ""
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    builder.setLength(0)
                    when (parser.name) {
                        "system" -> {
                            commands = ArrayList()
                            systemName = null
                        }
                        "command" -> label = parser.getAttributeValue(null, "label") ?: ""
                    }
                }
                // On a closing tag, a command with blank text is skipped, and a system without a
                // name element is dropped. A later system with the same lowercased name replaces
                // the earlier entry.
                XmlPullParser.END_TAG -> {
                    val text = builder.toString().trim()
                    when (parser.name) {
                        "command" -> if (text.isNotEmpty()) commands.add(Pair(label, text))
                        // Only the first name inside a system is used.
                        "name" -> if (systemName == null) systemName = text.lowercase(Locale.ROOT)
                        "system" -> if (systemName != null) map[systemName] = commands
                    }
                    // Cleared after use so text that follows this closing tag is not carried into
                    // the next one.
                    builder.setLength(0)
                }
                XmlPullParser.TEXT -> builder.append(parser.text)
            }
            eventType = parser.next()
        }
        map
    }
    // Parsing is handed off entirely, and this kind ignores the receiver.
    15 -> { val stream = p1 as InputStream; RulesXmlReader.read(stream) }
    // Kinds 16 to 20 each set one tracking flag on the same stats settings object.
    16 -> { val enabled = p1 as Boolean; (receiver as DeviceStats).statsSettings.cpuTracking = enabled; Unit }
    17 -> { val enabled = p1 as Boolean; (receiver as DeviceStats).statsSettings.batteryTracking = enabled; Unit }
    18 -> { val enabled = p1 as Boolean; (receiver as DeviceStats).statsSettings.memoryTracking = enabled; Unit }
    19 -> { val enabled = p1 as Boolean; (receiver as DeviceStats).statsSettings.networkTracking = enabled; Unit }
    20 -> { val enabled = p1 as Boolean; (receiver as DeviceStats).statsSettings.processTracking = enabled; Unit }
    // Decodes with the store's Json instance; malformed input throws from decodeFromString rather
    // than returning null.
    21 -> { val raw = p1 as String; (receiver as ConfigStore).json.decodeFromString(AppConfig.serializer(), raw) }
    22 -> { val next = p1 as InputState; (receiver as ThemeEditorController).theme = next; Unit }
    23 -> {
        // Frame callback time in nanoseconds, used to measure time since the previous frame.
        val timeNanos = (p1 as Number).toLong()
        val controller = receiver as ThemeEditorController
        val lastFrameNanos = controller.lastFrameNanos
        // The first frame, while lastFrameNanos is still 0, gets 0; frames at 1_000_000_000 and
        // 1_016_000_000 ns give 0.016 seconds.
        val dt = if (lastFrameNanos == 0L) 0f else (timeNanos - lastFrameNanos) / 1_000_000_000f
        controller.lastFrameNanos = timeNanos
        val theme = controller.theme
        // Holding left and right together zeroes the controller bounds and calls undo instead of
        // advancing the frame.
        if (theme.left.held && theme.right.held) {
            val bounds = controller.bounds
            bounds.left = 0f
            bounds.top = 0f
            bounds.right = 0f
            bounds.bottom = 0f
            ThemeEditorState.undo()
        } else {
            // The current spec is saved once in pendingRestore, and only when nothing is pending
            // yet and the current entry has a held value, so later frames do not overwrite it.
            if (ThemeEditorState.pendingRestore == null) {
                if (ThemeEditorState.getCurrent()?.held != null) {
                    ThemeEditorState.pendingRestore = ThemeEditorState.getCurrent()?.spec
                }
            }
            // The step receives this frame's input, elapsed seconds and controller, then is
            // applied to the current entry; with no current entry, current stays null.
            val step = ThemeFrameStep(7)
            step.input = theme
            step.deltaSeconds = dt
            step.controller = controller
            val current = ThemeEditorState.getCurrent()
            ThemeEditorState.setCurrent(if (current != null) step.invoke(current) else null)
        }
        Unit
    }
    24 -> {
        val orientation = p1 as Orientation
        val viewModel = receiver as CanvasViewModel
        // Without a current page nothing changes. Otherwise the page's layout, or a default
        // CanvasLayout when the page has none, is copied with the new orientation, verified,
        // published and saved.
        val pageId = viewModel.currentPageId()
        if (pageId != null) {
            val id = pageId.toInt()
            val repo = viewModel.repository
            val current = repo.pages.value[id]
            val updated = (current ?: CanvasLayout()).copy(activeOrientation = orientation)
            AppHelpers.verifyArrangementKeys(updated)
            // Replaces the whole map through the value setter rather than mutating it, and only
            // afterwards saves the page.
            repo.pages.value = repo.pages.value + (id to updated)
            repo.savePage(id, updated)
        }
        Unit
    }
    25 -> { val locked = p1 as Boolean; (receiver as CanvasViewModel).setEditMode(locked); Unit }
    // Follows the same flow as kind 24, except that moveOffReservedCells runs on the copy that has
    // the new menu-button flag before verification.
    26 -> {
        val include = p1 as Boolean
        val viewModel = receiver as CanvasViewModel
        val pageId = viewModel.currentPageId()
        if (pageId != null) {
            val id = pageId.toInt()
            val repo = viewModel.repository
            val current = repo.pages.value[id]
            val updated = AppHelpers.moveOffReservedCells((current ?: CanvasLayout()).copy(menuButtonVisible = include))
            AppHelpers.verifyArrangementKeys(updated)
            repo.pages.value = repo.pages.value + (id to updated)
            repo.savePage(id, updated)
        }
        Unit
    }
    27 -> { val throwable = p1 as Throwable; (receiver as g1).k(throwable); Unit }
    28 -> {
        // Enabling only calls initializeState. Disabling launches a cancel job for each tracked
        // hover and for the pending one when an interaction source exists, then clears hovers,
        // pendingHover and state in every case.
        val enabled = p1 as Boolean
        val node = receiver as HoverNode
        val hovers = node.hovers
        if (enabled) {
            node.initializeState()
        } else {
            if (node.interactionSource != null) {
                hovers.forEach { hover ->
                    node.coroutineScope.launch(block = HoverCancelJob(node, hover, null, 0) as suspend CoroutineScope.() -> Unit)
                }
                val pendingHover = node.pendingHover
                if (pendingHover != null) {
                    node.coroutineScope.launch(block = HoverCancelJob(node, pendingHover, null, 1) as suspend CoroutineScope.() -> Unit)
                }
            }
            // The list is iterated for the launches above before it is cleared here.
            hovers.clear()
            node.pendingHover = null
            node.clearState()
        }
        Unit
    }
    else -> {
        // Plain paths give the part after the last slash, so /storage/a/b.txt gives b.txt and a
        // trailing slash gives an empty name. Content URIs give a name only for external-storage
        // document trees whose document id maps to a storage path.
        val path = p1 as String
        var name: String? = null
        if (!path.startsWith("content://")) {
            name = path.substringAfterLast('/')
        } else {
            val tree = runCatching { Uri.parse(path) }.getOrNull()
            if (tree != null && tree.authority == "com.android.externalstorage.documents") {
                // getTreeDocumentId throws for URIs that are not trees; runCatching turns that
                // into null, so the result is null.
                val documentId = runCatching { DocumentsContract.getTreeDocumentId(tree) }.getOrNull()
                if (documentId != null) {
                    val storagePath = documentId.toStoragePath()
                    if (storagePath != null) {
                        name = storagePath.substringAfterLast('/')
                    }
                }
            }
        }
        name
    }
    }
}
