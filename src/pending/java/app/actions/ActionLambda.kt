/*
 * Runs one of twenty-nine numbered small actions, or a fallback for every other number, chosen by
 * the kind fixed at construction; each action casts target to the receiver type it needs. A caller
 * builds an instance with a kind, sets target, then calls invoke, which reads target anew on each
 * call, so target must be set first and hold the type that kind expects, or the cast throws.
 * Actions range from redraw and dismiss triggers, through creating storage folders, building a
 * Controller and a CacheDriver, to flipping settings that are saved in SharedPreferences. Actions
 * without a result return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.actions

import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.unit.lerp
import androidx.lifecycle.n0_2
import androidx.lifecycle.z0_2
import androidx.media3.common.o_2
import jr.brian.home.MainActivity
import app.cache.driver.CacheDriver
import app.cache.session.CacheSession
import app.colorpicker.slider.OffsetHolder
import app.controller.Controller
import app.controller.ControllerOwner
import app.controller.core.ControllerCore
import app.controller.core.ControllerFlows
import app.controller.core.FlowDefaults
import app.controller.core.StateValue
import app.esde.ui.PriteNexResultsActivity
import app.launcher.AppTools
import app.launcher.ImageLoader2
import app.providers.IconShape
import app.locals.SettingsState
import app.providers.TabAnimationState
import app.storage.FlowHolder
import app.ui.components.ComponentsObserver
import app.ui.components.UpdateComponents
import app.ui.compose.LambdaAction
import app.ui.compose2.DialogState
import app.ui.compose2.DialogWindowHost
import app.ui.compose2.DismissHandle
import app.ui.compose2.DismissResult
import app.ui.menu.ActionRow
import app.ui.select.UpdateDialogContent
import app.ui.sizing.FractionProvider
import app.ui.sizing.SizeDefaults
import coil.decode.BitmapFactoryDecoder
import coil.decode.GifDecoder
import coil.decode.SvgDecoder
import database.DatabaseHelper
import java.io.File
import kotlin.jvm.internal.m_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

// A set of small actions selected by kind; target holds the receiver each action works on.
class ActionLambda(@JvmField val kind: Int) : Function0<Any?> {

    /**
     * Every kind except 2 casts this to a non-null type, so null or a value of the wrong type
     * throws there.
     */
    @JvmField
    var target: Any? = null

    override fun invoke(): Any? {
        when (kind) {
            // Only asks the draw node to be redrawn; the drawing itself happens later in the draw
            // phase.
            0 -> {
                (target as DrawNode).invalidateDraw()
                return Unit
            }
            // Writes false into the isShowing state; whatever observes that state reacts, not this
            // call.
            1 -> {
                (target as MainActivity).isShowing.value = false
                return Unit
            }
            // Hands back target unchanged, the only kind that accepts null.
            2 -> { return target }
            3 -> {
                return SnapshotStateObserver.a(target as SnapshotStateObserver)
            }
            4 -> {
                return n0_2.g(target as z0_2)
            }
            5 -> {
                (target as DialogWindowHost).onDismiss.invoke()
                return Unit
            }
            6 -> {
                // Interpolates between the two default sizes by the provider's fraction, so 0
                // gives startSize, 1 gives endSize and 0.5 the midpoint; fractions outside 0..1
                // extrapolate.
                return lerp(SizeDefaults.startSize, SizeDefaults.endSize, (target as FractionProvider).invoke())
            }
            7 -> {
                val dialogState = target as DialogState
                val shouldKeepTrue = dialogState.isBusy.value as Boolean
                // onIdle runs only while isBusy is false, and a null onIdle is skipped.
                if (shouldKeepTrue == false) {
                    dialogState.onIdle?.invoke()
                }
                return Unit
            }
            8 -> {
                val continuation = (target as DismissHandle).continuation
                // The isActive check avoids resuming a continuation that is already resumed or
                // cancelled, which would throw; true is returned either way.
                if (continuation.isActive) continuation.resumeWith(Result.success(DismissResult.Dismissed))
                return true
            }
            9 -> {
                var customIconsDir = File((target as ImageLoader2).context.filesDir, "custom_icons")
                // Creates the custom_icons folder inside the app's private files directory on
                // first use and returns the same File on later calls.
                if (customIconsDir.exists() == false) customIconsDir.mkdirs()
                return customIconsDir
            }
            10 -> {
                // Same pattern as kind 9, for the folder_backgrounds folder.
                val folderBgDir = File((target as AppTools).context.filesDir, "folder_backgrounds")
                if (folderBgDir.exists() == false) folderBgDir.mkdirs()
                return folderBgDir
            }
            11 -> {
                val owner = target as ControllerOwner
                val controller = Controller()
                // The callback keeps a reference back to the owner, so the new controller can
                // reach it.
                val callback = o_2(9)
                callback.c = owner
                val core = ControllerCore()
                core.callback = callback
                val flows = ControllerFlows()
                flows.items = MutableStateFlow(FlowDefaults.EMPTY_ITEMS)
                // The mutable flow is kept for writing, and asStateFlow gives readers a read-only
                // view of the same flow, so both always show one value.
                val selection = MutableStateFlow(StateValue())
                flows.mutableSelection = selection
                flows.selection = selection.asStateFlow()
                flows.queue = ArrayDeque()
                flows.pendingQueue = ArrayDeque()
                // LinkedHashSet keeps insertion order and drops duplicate keys.
                flows.addedKeys = LinkedHashSet()
                flows.removedKeys = LinkedHashSet()
                flows.visibleKeys = LinkedHashSet()
                core.flows = flows
                core.listeners = LinkedHashSet()
                core.pendingListeners = LinkedHashSet()
                core.attach(controller)
                controller.core = core
                return controller
            }
            12 -> {
                return BitmapFactoryDecoder.a(target as BitmapFactoryDecoder)
            }
            13 -> {
                return GifDecoder.a(target as GifDecoder)
            }
            14 -> {
                return SvgDecoder.a(target as SvgDecoder)
            }
            15 -> {
                val database = (target as FlowHolder).database
                return !database.h() || database.j()
            }
            16 -> {
                (target as UriHandler).openUri("https://github.com/example-user/example-repo")
                return Unit
            }
            17 -> {
                val indicatorNode = (target as ActionRow).indicatorNode
                if (indicatorNode != null) indicatorNode.invalidateDraw()
                return Unit
            }
            18 -> {
                val session = target as CacheSession
                val holder = session.driver
                val filePath = session.fileName
                val existingDb = holder.openHelper as DatabaseHelper
                val currentPath = existingDb.getDatabaseName()
                // A null name marks an in-memory helper, so only the request ":memory:" passes;
                // any other filePath throws IllegalStateException.
                if (currentPath == null) {
                    check(filePath == ":memory:") {
                        "This driver is configured to open an in-memory database but a file-based named '${filePath}' was requested."
                    }
                } else {
                    // Passes on an exact match or the same last path segment, e.g.
                    // "/data/app/cache.db" and "cache.db" both end in "cache.db"; a name without
                    // '/' is compared whole, because substringAfterLast then returns the string
                    // itself.
                    check(currentPath == filePath ||
                            currentPath.substringAfterLast('/', currentPath) == filePath.substringAfterLast('/', filePath)) {
                        "This driver is configured to open a database named '${existingDb.getDatabaseName()}' but '${filePath}' was requested."
                    }
                }
                val driver = CacheDriver()
                // The writable database is opened only after the name check passes, and is then
                // handed to a new driver.
                driver.database = existingDb.getWritableDatabase()
                return driver
            }
            19 -> {
                // The unchecked cast accepts any object array; the helper's result is returned as
                // is.
                @Suppress("UNCHECKED_CAST")
                return m_2.e(target as Array<Any?>)
            }
            20 -> {
                // Returns the third item; a list with fewer than three items, or a third item that
                // is not an Int, throws.
                return (target as List<*>)[2] as Int
            }
            21 -> {
                val file = (target as LambdaAction).invoke() as File
                // Rejects any other extension, e.g. "settings.preferences_pb" passes but
                // "settings.pb" throws; the absolute form resolves a relative path against the
                // working directory.
                check(file.extension == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                }
                return file.absoluteFile
            }
            // Only sets the flag; no recomputation happens here.
            22 -> {
                (target as OffsetHolder).isDirty = true
                return Unit
            }
            23 -> {
                val activity = target as PriteNexResultsActivity
                // The state is flipped before onToggle runs, so false becomes true and
                // onToggle(true) is called.
                val toAdd = !(activity.viewModel.toggleState.value as Boolean)
                val mutable = activity.viewModel.toggleState
                mutable.value = toAdd
                activity.resultsController.onToggle(toAdd)
                return Unit
            }
            24 -> {
                return target as Rect
            }
            25 -> {
                val content = target as UpdateDialogContent
                // Requests the opposite of the current checked value through the callback, leaving
                // checked itself unchanged here.
                content.onCheckedChange.invoke(!content.checked)
                return Unit
            }
            26 -> {
                return ShaderBrushSpan.a(target as ShaderBrushSpan)
            }
            27 -> {
                val lifecycleOwner = target as UpdateComponents
                val lifecycle = lifecycleOwner.lifecycle
                // A new observer instance is made on each call, so running this kind twice
                // registers two observers.
                val observer = ComponentsObserver(0)
                observer.owner = lifecycleOwner
                lifecycle.addObserver(observer)
                return Unit
            }
            28 -> {
                val settings = target as SettingsState
                // Swaps only between two shapes: ROUNDED becomes SQUARE, and any other shape
                // becomes ROUNDED.
                val newShape = (if (settings.getIconShape() === IconShape.ROUNDED) IconShape.SQUARE else IconShape.ROUNDED)
                settings.shapeState.value = newShape
                // Mode 0 is MODE_PRIVATE; apply writes the saved name in the background after the
                // in-memory state is already updated.
                val prefs = settings.context.getSharedPreferences("icon_shape_prefs", 0)
                val edit = prefs.edit()
                edit.putString("icon_shape", newShape.name)
                edit.apply()
                return Unit
            }
            else -> {
                // Handles every kind not listed above, not only 29, by flipping tab animation and
                // saving it under tab_animation_enabled.
                val tabAnimation = target as TabAnimationState
                val enabledState = tabAnimation.enabledState
                val enabled = !(enabledState.value as Boolean)
                enabledState.value = enabled
                val prefs = tabAnimation.context.getSharedPreferences("gaming_launcher_prefs", 0)
                val edit = prefs.edit()
                edit.putBoolean("tab_animation_enabled", enabled)
                edit.apply()
                return Unit
            }
        }
    }
}
