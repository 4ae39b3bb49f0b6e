@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.library

import kotlinx.coroutines.sync.Mutex
import android.app.Dialog
import androidx.activity.ComponentDialog
import android.net.Uri
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Remeasurement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.controller.ScreenController
import app.editor.EditorItem
import app.editor.EditorState
import app.editor.ItemSelection
import app.ui.DisposeDispatcher
import app.entries.RegistryEntry
import app.focus.FocusTracker
import app.grouping.Group
import app.grouping.GroupItem
import app.library2.SystemEntity
import search.normalize
import app.position.CellPosition
import app.registry.Registry
import app.scan.ScanFolder
import app.values.ValueTriple
import app.viewmodel.ImportViewModel
import app.viewmodel.OptionsViewModel
import app.viewmodel.SelectionViewModel
import coil.disk.DiskLruCache
import java.io.IOException
import kotlin.math.abs
import kotlinx.coroutines.flow.update
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.jvm.internal.ClassReference
import kotlin.text.endsWith
import kotlin.text.removePrefix
import kotlin.text.trimStart
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.internal.throwIllegalStateException
import kotlinx.serialization.descriptors.buildSerialDescriptor
import androidx.compose.material3.TooltipState

/**
 * A single-argument function whose body is selected by [kind]; [captured] holds the value
 * the selected body works on.
 */
class SwitchFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Each kind casts captured to its own type, so it must be set to the matching object before
     * invoke or the cast throws.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Kinds that read only captured ignore arg. Any kind outside 0..28 falls to the last branch
     * and expects a g0.v0_2.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> captured as LibrarySnapshot
            1 -> {
                val viewModel = captured as OptionsViewModel
                // The flip runs inside update, so a concurrent change to the state is retried
                // rather than overwritten.
                viewModel.state.update { it.copy(isToggled = !it.isToggled) }
                Unit
            }
            2 -> {
                val controller = captured as ScreenController
                // The number passed to DisposeDispatcher selects how it handles target. Kinds 2,
                // 13, 17 and 28 and the last branch use 1, 2, 4, 8 and 10.
                val result = DisposeDispatcher(1)
                result.target = controller
                result
            }
            3 -> {
                val group = captured as Group
                val item = arg as GroupItem
                // For example, group "g1" and item "7" give the key "g1_7".
                group.id + "_" + item.id
            }
            4 -> {
                val position = captured as CellPosition
                IntOffset(position.x, position.y)
            }
            5 -> {
                val viewModel = captured as SelectionViewModel
                val key = arg as String
                viewModel.state.update { current ->
                    val updated = current.minus(key)
                    viewModel.save(updated)
                    updated
                }
                Unit
            }
            6 -> SnapshotStateObserver.c(captured as SnapshotStateObserver, arg)
            7 -> (arg as FontVariation.Setting).let { "'" + it.axisName + "'" + it.toVariationValue(captured as Density) }
            8 -> {
                val triple = captured as ValueTriple
                ValueTriple(normalize(triple.first), normalize(triple.second), normalize(triple.third))
            }
            9 -> {
                val viewModel = captured as ImportViewModel
                val uri = arg as Uri?
                if (uri != null) {
                    viewModel.importUri(uri)
                }
                Unit
            }
            10 -> {
                val registry = captured as Registry
                val entry = arg as RegistryEntry
                registry.lookup(entry.key, null)
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val vector = captured as MutableVector<MeasureResult>
                // Places each measured child in the order the vector holds them.
                vector.forEach { it.placeChildren() }
                Unit
            }
            12 -> {
                val paddingValues = captured as PaddingValues
                val info = arg as InspectorInfo
                // Registers one inspector entry, "padding", with the padding values as its only
                // property.
                info.name = "padding"
                info.properties["paddingValues"] = paddingValues
                Unit
            }
            13 -> {
                val dialog: Dialog = captured as ComponentDialog
                // The dialog is shown before the returned dispatcher takes hold of it.
                dialog.show()
                val result = DisposeDispatcher(2)
                result.target = dialog
                result
            }
            14 -> (arg as c1.b2).a == (captured as c1.r7_2)
            15 -> {
                val styles = captured as TextLinkStyles
                @Suppress("UNCHECKED_CAST")
                var range = arg as AnnotatedString.Range<AnnotatedString.Annotation>
                // Annotations other than Url and Clickable links are returned unchanged.
                val item = range.item
                // Links without their own styles take the given default styles.
                if (item is LinkAnnotation.Url && item.styles == null) {
                    return range.copy(item = item.copy(styles = styles))
                }
                if (item is LinkAnnotation.Clickable && item.styles == null) {
                    range = range.copy(item = item.copy(styles = styles))
                }
                range
            }
            16 -> DiskLruCache.d(captured as DiskLruCache, arg as IOException)
            17 -> {
                val holder = captured as TooltipState
                val result = DisposeDispatcher(4)
                result.target = holder
                result
            }
            18 -> {
                val connection = arg as SQLiteConnection
                // Rows come sorted by displayName, ignoring case. The finally block closes the
                // statement even when a column lookup below throws.
                val statement = connection.prepare("SELECT * FROM systems ORDER BY displayName COLLATE NOCASE")
                try {
                    // Each lookup throws if the table lacks that column.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val displayNameIndex = getColumnIndexOrThrow(statement, "displayName")
                    val folderAliasesIndex = getColumnIndexOrThrow(statement, "folderAliases")
                    val extensionsIndex = getColumnIndexOrThrow(statement, "extensions")
                    val screenScraperSystemIdIndex = getColumnIndexOrThrow(statement, "screenScraperSystemId")
                    val retroArchSystemIdIndex = getColumnIndexOrThrow(statement, "retroArchSystemId")
                    val list = ArrayList<SystemEntity>()
                    while (statement.step()) {
                        val id = statement.getText(idIndex)
                        val displayName = statement.getText(displayNameIndex)
                        // Multi-valued columns are stored as "|"-separated text.
                        val folderAliasesText = statement.getText(folderAliasesIndex)
                        // Null or empty text gives an empty list rather than [""]. For example,
                        // "gba|gb" gives ["gba", "gb"].
                        val folderAliases: List<String> =
                            if (!folderAliasesText.isNullOrEmpty()) folderAliasesText.split("|") else emptyList()
                        val extensionsText = statement.getText(extensionsIndex)
                        val extensions: Set<String> =
                            if (!extensionsText.isNullOrEmpty()) extensionsText.split("|").toSet() else emptySet()
                        val screenScraperSystemId: Int? =
                            if (statement.isNull(screenScraperSystemIdIndex)) null
                            else statement.getLong(screenScraperSystemIdIndex).toInt()
                        val retroArchSystemId: String? =
                            if (statement.isNull(retroArchSystemIdIndex)) null
                            else statement.getText(retroArchSystemIdIndex)
                        list.add(
                            SystemEntity(
                                id,
                                displayName,
                                folderAliases,
                                extensions,
                                screenScraperSystemId,
                                retroArchSystemId
                            )
                        )
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            19 -> {
                val tracker = captured as FocusTracker
                val state = arg as FocusState
                tracker.focused.value = state.isFocused
                Unit
            }
            20 -> {
                (captured as Mutex).unlock(null)
                Unit
            }
            21 -> {
                val provider: e0.w_2 = captured as e0.o_2
                provider.h(arg as Int, provider.d)
            }
            22 -> {
                val state = captured as LazyListState
                // The incoming amount is negated here, and the result is negated again on return,
                // so the caller sees its own sign.
                var delta = -(arg as Float)
                // If the state refuses movement in this direction, nothing is consumed and 0 is
                // returned.
                if (delta < 0.0f && !state.d() || delta > 0.0f && !state.b()) {
                    delta = 0.0f
                } else {
                    if (!(abs(state.h) <= 0.5f)) {
                        throwIllegalStateException("entered drag with non-zero pending scroll")
                    }
                    state.d = true
                    // Fractions build up in state.h. A whole-pixel shift is tried only once the
                    // total passes 0.5, e.g. 0.3 + 0.4 = 0.7 rounds to 1.
                    state.h += delta
                    if (abs(state.h) > 0.5f) {
                        val pending = state.h
                        // Math.round rounds half up: 0.7 gives 1, -0.7 gives -1, -0.5 gives 0.
                        val rounded = Math.round(pending)
                        var measureResult: LazyListMeasureResult? = null
                        val shifted = (state.f.value as LazyListMeasureResult).a(rounded, !state.b)
                        // The shifted result is used only if the shift succeeds and, when state.c
                        // is set, state.c can shift by the same amount. Otherwise a full remeasure
                        // is forced.
                        if (shifted != null) {
                            val current = state.c
                            if (current != null) {
                                val shiftedCurrent = current.a(rounded, true)
                                if (shiftedCurrent != null) {
                                    state.c = shiftedCurrent
                                    measureResult = shifted
                                }
                            } else {
                                measureResult = shifted
                            }
                        } else {
                            measureResult = shifted
                        }
                        if (measureResult != null) {
                            state.g(measureResult, state.b, true)
                            g0.p_2.l(state.v)
                            // pending - state.h is the part of the accumulated amount that this
                            // step consumed.
                            state.k(pending - state.h, measureResult)
                        } else {
                            val remeasurement: Remeasurement? = state.k
                            remeasurement?.forceRemeasure()
                            state.k(pending - state.h, state.j())
                        }
                    }
                    // Whatever could not be consumed is handed back to the caller.
                    if (!(abs(state.h) <= 0.5f)) {
                        // For example, delta 2.0 with 0.6 left over consumes 1.4, and the caller
                        // gets -1.4.
                        delta -= state.h
                        state.h = 0.0f
                    }
                }
                -delta
            }
            23 -> {
                val folder = captured as ScanFolder
                val base = arg as String
                val relative = folder.path.removePrefix("./").trimStart('/')
                // A base that endsWith matches against ":" gets relative appended directly. Any
                // other base is joined with "/", e.g. "/sdcard" and "roms" give "/sdcard/roms".
                if (base.endsWith(":", false)) base + relative else "$base/$relative"
            }
            24 -> {
                val serializer = captured as PolymorphicSerializer<*>
                val builder = arg as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                        *arrayOf<SerialDescriptor>()
                    )
                )
                builder.annotations = emptyList()
                Unit
            }
            25 -> (captured as f0.d0_2).d(arg as Int)
            26 -> {
                val store = captured as f2.a0_2
                val error = arg as Throwable?
                if (error != null) {
                    val cache = store.h
                    // On error, a state built with Int.MAX_VALUE and carrying the error is pushed
                    // to the cache before closing.
                    val finalState = f2.k0_2(Int.MAX_VALUE)
                    finalState.b = error
                    cache.c(finalState)
                }
                // store.j.value is read and closed only when store.j is already initialized.
                if (store.j.isInitialized()) {
                    (store.j.value as f2.h0_2).close()
                }
                Unit
            }
            27 -> {
                val item = captured as EditorItem
                val state = arg as EditorState
                // A fresh selection is built each call, and the state is copied rather than
                // changed.
                val selection = ItemSelection()
                selection.item = item
                state.copy(selection = selection)
            }
            28 -> {
                val pinned = captured as g0.i0_2
                val result = DisposeDispatcher(8)
                result.target = pinned
                result
            }
            else -> {
                val holder = captured as g0.v0_2
                val result = DisposeDispatcher(10)
                result.target = holder
                result
            }
        }
    }
}
