/*
 * One class serves as many single-argument callbacks. kind, fixed at construction, picks a branch
 * of invoke, and state holds the object that branch casts and uses. Every branch casts state, and
 * often input, to the types it expects, so state must hold the right object before the first call
 * or the cast fails. Branches change the held object, draw into a scope, store preferences, or
 * return a derived value such as a copied settings state. Most of them return Unit. Any kind not
 * listed, including those above 28, falls to the final branch.
 */
package app.ui.support

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import app.actions.DeviceStats
import app.canvas.CanvasBounds
import app.canvas.CanvasBoardGeometry
import app.canvas.CanvasPointerTarget
import app.canvas.CanvasTileParams
import app.canvas.PressFrameLayout
import app.canvas.SelectionController
import app.filecache.ThemeChoice
import app.input.ActionType
import app.input.KeyBindingTable
import app.launcher4.AppDrawerFabSettings
import app.launcher4.FocusLockMode
import app.launcher4.FocusLockPrefs
import app.launcher4.HiddenAppsStore
import app.launcher4.PageTypeStore
import app.launcher4.UpdatePrefs
import app.layout.ImageResolver
import app.layout.EsdeNamedOption as NamedOption
import app.settings3.SystemView as FilterState
import app.settings3.SettingsState
import app.systems.SystemCatalog
import app.theme3.ThemeStateHolder
import app.theme4.EsdeImportRecord
import app.theme4.EsdeStorage
import app.ui.DisposeDispatcher
import deck.TouchTimer
import serialization.Serializer
import java.io.File
import kotlin.text.Regex

/** Shared single-argument callback; [kind] selects what it does with [state] and the input. */
class ActionDispatcher(
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * The creator writes this after construction. Only the secondary constructor fills it itself.
     */
    var state: Any? = null

    /**
     * Sets kind to 11, the branch that casts state to CanvasPointerTarget.
     */
    constructor(target: CanvasPointerTarget) : this(11) {
        state = target
    }

    override fun invoke(input: Any?): Any? = when (kind) {
        // Returns the held Serializer and ignores input.
        0 -> state as Serializer
        1 -> {
            val catalog = state as SystemCatalog
            val string = input as String
            // Pairs the name with its system, or returns null when the catalog has no match.
            val system = catalog.findSystem(string)
            if (system != null) string to system else null
        }
        2 -> {
            val data = state as ByteArray
            val file = input as File
            // use closes the stream even if write throws. The file is truncated and overwritten
            // with the bytes, and true is returned only after the write.
            file.outputStream().use { output -> output.write(data) }
            true
        }
        3 -> {
            val provider = state as ImageResolver
            val option = input as NamedOption
            provider(option.name)
        }
        4 -> {
            val record = state as EsdeImportRecord
            val file = input as File
            EsdeStorage.writeImportRecord(file, record)
            Unit
        }
        5 -> {
            val animatedOffset = state as ThemeStateHolder
            val coords = input as LayoutCoordinates
            // Stores the node's root position in the holder's second state on each call.
            animatedOffset.second.value = coords.positionInRoot()
            Unit
        }
        6 -> {
            val overlayBrush = state as Brush
            val scope = input as ContentDrawScope
            with(scope) {
                // Content is drawn first so the brush rectangle, blended with Modulate, multiplies
                // over it. Reversing the order would leave the brush beneath the content.
                drawContent()
                drawRect(overlayBrush, blendMode = BlendMode.Modulate)
            }
            Unit
        }
        7 -> {
            val choice = state as ThemeChoice
            val settings = input as SettingsState
            // A null choice falls back to SameAsLayout, and the input settings are copied, not
            // changed.
            settings.copy(
                systems = choice.systems ?: FilterState.SameAsLayout,
                games = choice.games ?: FilterState.SameAsLayout,
            )
        }
        8 -> {
            val entry = state as app.filecache.ThemeEntry
            val settings = input as SettingsState
            val key = entry.id
            // Removes the entry's id from both theme id collections, and an absent id leaves them
            // as they were.
            settings.copy(
                primaryThemeIds = settings.primaryThemeIds.minus(key),
                secondaryThemeIds = settings.secondaryThemeIds.minus(key),
            )
        }
        9 -> {
            val target = state as app.canvas.CanvasLayoutCoordinates
            target.coordinates = input as LayoutCoordinates
            Unit
        }
        10 -> {
            val target = state as SelectionController
            target.containerCoordinates = input as LayoutCoordinates
            Unit
        }
        11 -> {
            val target = state as CanvasPointerTarget
            // Writes through layoutGeometry instead of replacing it.
            target.layoutGeometry.layout = input as CanvasBoardGeometry
            Unit
        }
        12 -> {
            val picture = state as android.graphics.Picture
            val scope = input as DrawScope
            scope.drawIntoCanvas { canvas ->
                canvas.nativeCanvas.drawPicture(picture)
            }
            Unit
        }
        13 -> {
            val rect = state as CanvasBounds
            // Only left and top are used, and input is ignored.
            rect.run { IntOffset(left, top) }
        }
        14 -> {
            val params = state as CanvasTileParams
            val layout = input as PressFrameLayout
            layout.setBinding(params)
            Unit
        }
        15 -> {
            val drawable = state as Drawable
            val scope = input as DrawScope
            scope.drawIntoCanvas { canvas ->
                drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
                drawable.draw(canvas.nativeCanvas)
            }
            Unit
        }
        16 -> {
            val rects = state as Array<Rect?>
            val coords = input as LayoutCoordinates
            // Only slot 0 is written, so the array needs at least one element.
            rects[0] = coords.boundsInRoot()
            Unit
        }
        17 -> {
            val task = state as r0.c_2
            val scope = input as TextContextMenuBuilderScope
            task.b.invoke(scope, task.currentValueOf(LocalContext))
            Unit
        }
        18 -> {
            val scope = state as TextContextMenuBuilderScope
            val op = input as Function1<TextContextMenuBuilderScope, Any?>
            op.invoke(scope)
            Unit
        }
        19 -> {
            val dispatcher = state as ActionDispatcher
            val node = input as TraversableNode
            // Any other node type throws IllegalStateException.
            if (node is r0.a_2) {
                dispatcher(node.b)
                true
            } else {
                throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                null
            }
        }
        20 -> {
            val holder = state as Regex
            val pair = input as Pair<*, *>
            val match = holder.find(pair.second as String)
            if (match != null) match.a()[1] else null
        }
        21 -> {
            val settings = state as AppDrawerFabSettings
            val enabled = input as Boolean
            // The flow is updated first, then the value is stored under "fab_enabled".
            settings.fabEnabledFlow.value = enabled
            settings.prefs.edit().putBoolean("fab_enabled", enabled).apply()
            Unit
        }

        22 -> {
            val store = state as HiddenAppsStore
            // The Float is truncated toward zero, so 14.9 becomes 14.
            store.setLabelFontSize((input as Float).toInt())
            Unit
        }

        23 -> {
            val prefs = state as FocusLockPrefs
            prefs.saveFocusLockMode(input as FocusLockMode)
            Unit
        }

        24 -> {
            val timer = state as TouchTimer
            val bindings = input as KeyBindingTable
            // Types for which isExcluded is true get no binding, and each remaining type gets its
            // own new action object holding the timer.
            val actionTypes = ActionType.all.filterNot { it.isExcluded() }
            actionTypes.forEach { type ->
                bindings.bind(type, overwrite = false, action = r0.k(6).also { it.c = timer })
            }
            Unit
        }

        25 -> {
            val stats = state as DeviceStats
            // Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2.
            stats.settings.update(Math.round(input as Float))
            Unit
        }

        26 -> {
            val block = state as rc.h_2
            block.b(input as Int)
        }

        27 -> {
            val holder = state as BasicTextContextMenuProvider
            // Returns a new DisposeDispatcher whose target is the provider, and input is ignored.
            DisposeDispatcher(20).apply { target = holder }
        }
        28 -> {
            val store = state as PageTypeStore
            store.removePage(input as Int)
            Unit
        }
        else -> {
            // Catches every kind not listed above, not only 29.
            val prefs = state as UpdatePrefs
            prefs.setNotificationsEnabled(input as Boolean)
            Unit
        }
    }
}
