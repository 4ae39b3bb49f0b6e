/*
 * Packs many small UI callbacks into one callable object: the integer kind chosen at construction
 * selects a branch of invoke, and the two untyped slots receiver and argument carry that branch's
 * inputs. Callers must fill both slots with the types the chosen branch casts to before invoking,
 * or the cast throws ClassCastException. Branches range from view-model and preference updates to
 * building enum serial descriptors, mapping JSON alternative names, placing a point for
 * text-selection dragging and trimming a navigation back stack. Most branches return Unit; kinds
 * 8, 13, 16 and 18 return a computed value.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.lifecycle.CoroutineBlock
import app.actions.ProviderActionBlock
import app.actions.SuspendCallBlock
import app.data.MediaLocalDataSource
import app.launcher.NotificationItem
import app.home.HomeViewModel
import app.home.LandatroSearchUiState
import app.home.MediaViewModel
import app.home.WidgetViewModel
import rss.model.RssFeed
import rss.model.RssItem
import app.locals.SettingsViewModel
import app.display.HandleState
import app.ui.compose3.TextActionDispatcher
import app.delete.result.WidgetUiState
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import androidx.navigation.Navigator
import kotlinx.serialization.internal.EnumSerializer

/** Runs the action selected by [kind] on [receiver] and [argument]. */
class ActionLambda(val kind: Int) : () -> Any? {
    /**
     * First input of the selected branch; its required type depends on kind, and invoke casts it
     * without a check.
     */
    var receiver: Any? = null

    /**
     * Second input of the selected branch, cast in the same unchecked way as receiver.
     */
    var argument: Any? = null

    /**
     * Shortcut for kind 0, which turns off edit mode on every page of the widget view model that
     * has it on.
     */
    constructor(state: State<*>, widget: WidgetViewModel) : this(0) {
        receiver = state
        argument = widget
    }

    /**
     * Dispatches on kind; any value outside 0 to 22 falls to the else branch, which passes a
     * notification item's id to a one-argument callback.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = receiver as State<*>
                val widget = argument as WidgetViewModel
                // Walks the edit-mode map of the current state snapshot and toggles only the
                // entries that are true, so pages already out of edit mode are left as they are.
                for ((index, value) in (state.value as WidgetUiState).editModeByPage.entries) {
                    if (value) {
                        widget.toggleEditMode(index)
                    }
                }
                return Unit
            }
            // Hands the callback the field's text with surrounding whitespace removed, so "  hi "
            // arrives as "hi".
            1 -> {
                (receiver as (String) -> Unit).invoke(
                    (argument as MutableState<String>).value.trim()
                )
                return Unit
            }
            2 -> {
                val viewModel: MediaViewModel = receiver as MediaViewModel
                val state: MutableState<Long> = argument as MutableState<Long>
                val dataSource: MediaLocalDataSource = viewModel.localDataSource
                // Clears the in-memory cache, the stored preferences and the size counter of the
                // data source, then resets the screen's own size state so the UI shows zero
                // straight away.
                dataSource.cache.clear()
                dataSource.preferences.edit { clear() }
                dataSource.cacheSize.value = 0
                state.value = 0L
                return Unit
            }
            3 -> {
                val clipboard = receiver as ClipboardManager
                val state: MutableState<String> = argument as MutableState<String>
                // getText gives null when the clipboard holds no text; in that case the state
                // keeps its old value.
                val annotated: AnnotatedString? = clipboard.getText()
                if (annotated != null) {
                    state.value = annotated.text
                }
                return Unit
            }
            4 -> {
                val clipboard = receiver as ClipboardManager
                val item = argument as RssFeed
                // Copies the feed's url to the clipboard as a plain AnnotatedString without
                // styling.
                clipboard.setText(AnnotatedString(item.url))
                return Unit
            }
            5 -> {
                val item = receiver as RssItem
                val state = argument as MutableState<String?>
                // An empty video url leaves the state unchanged, so an earlier selection is not
                // cleared.
                if (item.videoUrl.length > 0) {
                    state.value = item.videoUrl
                }
                return Unit
            }
            6 -> {
                val player = receiver as ExoPlayer
                var isVideoPlaying = argument as MutableState<Boolean>
                // Flips playWhenReady and mirrors the new value into the state, so the state keeps
                // matching the player.
                val newIsPlaying: Boolean = !player.getPlayWhenReady()
                player.setPlayWhenReady(newIsPlaying)
                isVideoPlaying.value = newIsPlaying
                return Unit
            }
            7 -> {
                val context = receiver as Context
                val permissionGranted = argument as MutableState<Boolean>
                // Tests write access by writing 1 to a global setting and reading it back; any
                // exception, such as a denied write, leaves the result false.
                var hasPermission = false
                try {
                    Settings.Global.putInt(context.getContentResolver(), "test_dual_volume_permission", 1)
                    val value = Settings.Global.getInt(context.getContentResolver(), "test_dual_volume_permission")
                    hasPermission = value == 1
                } catch (ignored: Exception) {
                }
                permissionGranted.value = hasPermission
                return Unit
            }
            8 -> {
                val serializer = receiver as EnumSerializer
                val serialName = argument as String
                // The descriptor's element count equals the number of enum constants; its m field
                // gets a lazy value built from an e7.y3_2 instance given that count, the serial
                // name and the descriptor.
                val values = serializer.b as Array<Enum<*>>
                val length = values.size
                val descriptor = PluginGeneratedSerialDescriptor(serialName, null, length)
                descriptor.l = SerialKind.ENUM
                val elementDescriptors = e7.y3_2(3)
                elementDescriptors.c = length
                elementDescriptors.d = serialName
                elementDescriptors.e = descriptor
                descriptor.m = lazy(elementDescriptors)
                // Adds each constant's name as an element in declaration order, with the optional
                // flag false.
                for (value in values) {
                    descriptor.k(value.name, false)
                }
                return descriptor
            }
            9 -> {
                val viewModel = receiver as HandleState
                val activity = argument as HomeViewModel
                // Dismisses the handle state first, then replaces the search state with a new
                // default LandatroSearchUiState.
                viewModel.dismiss()
                activity.landatroSearchState.value = LandatroSearchUiState()
                return Unit
            }
            10 -> {
                val preferences = receiver as SharedPreferences
                val state = argument as HandleState
                // Stores the seen flag before dismissing, so the flag is written whether or not
                // later code runs on dismissal.
                preferences.edit {
                    putBoolean("landatro_info_seen", true)
                }
                state.dismiss()
                return Unit
            }
            11 -> {
                val teamRepository = receiver as HomeViewModel
                val teamName = argument as String
                val dispatcher = TextActionDispatcher(12)
                // Starts a job only when no name is in progress, so a second call while
                // currentName is set does nothing; progress is reset to 0 and the launched job is
                // kept in currentJob.
                if (teamRepository.currentName.value == null) {
                    teamRepository.currentName.value = teamName
                    teamRepository.progress.value = 0.0f
                    teamRepository.currentJob = teamRepository.viewModelScope.launch(
                        block = CoroutineBlock(teamRepository, teamName, dispatcher, null, 11)
                    )
                }
                return Unit
            }
            12 -> {
                (receiver as Channel<Any?>).trySend(argument)
                return Unit
            }
            13 -> {
                val descriptor = receiver as SerialDescriptor
                val json = argument as Json
                // Maps each alternative name from an element's JsonNames annotation to that
                // element's index, keeping insertion order.
                val result = LinkedHashMap<String, Int>()
                u9.k.o(descriptor, json)
                for (i in 0 until descriptor.elementsCount) {
                    val jsonNames = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()
                    if (jsonNames != null) {
                        for (names in jsonNames.names) {
                            val propertyKind = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                            // A name claimed by two elements is rejected: if elements 0 and 2 both
                            // list "id", the second one throws with a message naming both
                            // elements.
                            if (result.containsKey(names)) {
                                throw u9.i_2("The suggested name '$names' for $propertyKind ${descriptor.getElementName(i)}" +
                                    " is already one of the names for $propertyKind " +
                                    "${descriptor.getElementName(result.getValue(names))} in $descriptor")
                            }
                            result[names] = i
                        }
                    }
                }
                // With no alternative names at all, a shared empty map is returned instead of the
                // empty LinkedHashMap.
                return if (result.isEmpty()) emptyMap<String, Int>() else result
            }
            14 -> {
                val node = receiver as w.n_2
                val drawScope = argument as ContentDrawScope
                // Stores in node.j the outline built by node.e for the current draw size and
                // layout direction, with the draw scope passed as the density.
                node.j = node.e.createOutline(drawScope.size, drawScope.layoutDirection, drawScope)
                return Unit
            }
            15 -> {
                val containerRef = receiver as Ref.ObjectRef<Any?>
                val node = argument as w.p0_2
                // Reads LocalPinnableContainer at the node and hands the value out through the
                // ref; the value may be null.
                containerRef.element = node.currentValueOf(LocalPinnableContainer)
                return Unit
            }
            16 -> {
                receiver as da.q_2
                val node = argument as w.n1_2
                node.requireDensity()
                node.f.intValue
                // Returns a third of node.g's value, rounded: 900 gives 300 and 100 gives 33.
                val maxHeight = node.g.intValue
                return (maxHeight * 0.33333334f).roundToInt()
            }
            17 -> {
                val coroutineScope = receiver as CoroutineScope
                val block = argument as suspend () -> Unit
                // Launches the suspend block with default start, so it is scheduled at once and
                // the call returns without waiting for it.
                coroutineScope.launch(start = CoroutineStart.DEFAULT, block = SuspendCallBlock(block, null))
                return Unit
            }
            18 -> {
                // Clamps the drag position to the line of the dragged handle and returns that line's centre.
                val controller = receiver as TextFieldSelectionManager
                // The size held in the state; IntSize.Zero switches off the distance check further
                // down.
                val size = (argument as MutableState<IntSize>).value
                val dragPosition = controller.j()
                val result: Offset
                // Each missing input (no drag position, empty text, no handle, no layout or no
                // annotated text) yields Offset.Unspecified.
                if (dragPosition != null) {
                    val text = controller.n()
                    if (text != null && text.length != 0) {
                        val handle = controller.s.value as Handle?
                        val mapping = if (handle == null) -1 else w0.z0_2.`$SwitchMap$l0$l0_2`[handle.ordinal]
                        if (mapping != -1) {
                            val rawOffset: Int
                            // Switch-table values 1 and 2 take the selection start, 3 takes the
                            // selection end, and any other value throws.
                            if (mapping != 1 && mapping != 2) {
                                if (mapping != 3) {
                                    throw NoWhenBranchMatchedException()
                                    return null
                                }
                                rawOffset = controller.o().selection.end
                            } else {
                                rawOffset = controller.o().selection.start
                            }
                            val layoutResult = controller.d?.d()
                            if (layoutResult != null) {
                                val annotated = controller.d?.a?.a
                                if (annotated != null) {
                                    // Maps the raw offset into transformed text and clamps it to
                                    // the text length, so the offset never points past the end.
                                    val offset = controller.b.originalToTransformed(rawOffset).coerceIn(0, annotated.length)
                                    val dragX = layoutResult.d(dragPosition).x
                                    val textLayout: TextLayoutResult = layoutResult.a
                                    val lineIndex = textLayout.getLineForOffset(offset)
                                    val lineLeft = textLayout.getLineLeft(lineIndex)
                                    val lineRight = textLayout.getLineRight(lineIndex)
                                    // Clamps the drag x between the line's two edges, using min
                                    // and max so the range is valid whichever edge is larger.
                                    val clampedX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                    // A drag lying more than half the size's width outside the
                                    // line yields no position: with width 100, a line right edge
                                    // at 200 and a drag x of 260, the gap of 60 exceeds 50.
                                    if (size != IntSize.Zero && abs(dragX - clampedX) > size.width / 2) {
                                        result = Offset.Unspecified
                                    } else {
                                        val lineTop = textLayout.getLineTop(lineIndex)
                                        // Vertical centre of the line: top 40 and bottom 80 give
                                        // (80 - 40) / 2 + 40 = 60.
                                        val centerY = (textLayout.getLineBottom(lineIndex) - lineTop) / 2 + lineTop
                                        result = Offset(clampedX, centerY)
                                    }
                                } else {
                                    result = Offset.Unspecified
                                }
                            } else {
                                result = Offset.Unspecified
                            }
                        } else {
                            result = Offset.Unspecified
                        }
                    } else {
                        result = Offset.Unspecified
                    }
                } else {
                    result = Offset.Unspecified
                }
                return result
            }
            19 -> {
                // Keeps only the back stack entries in front of [match].
                val navigatorState = receiver as NavigatorState
                val match = argument as NavBackStackEntry
                // Holds the monitor of navigatorState.a while reading and replacing the back
                // stack, so other updates synchronized on it cannot interleave.
                synchronized(navigatorState.a) {
                    val backStack = navigatorState.b
                    val kept = ArrayList<Any?>()
                    // Copies entries up to, but not including, the first one equal to match; if
                    // match is absent, the whole stack is kept.
                    for (entry in backStack.value as Iterable<*>) {
                        if (entry as NavBackStackEntry == match) {
                            break
                        }
                        kept.add(entry)
                    }
                    backStack.value = kept
                }
                return Unit
            }
            20 -> {
                val viewModel = receiver as SettingsViewModel
                val providerId = argument as String
                // Launches the provider action only when the view model's scope is set; with a
                // null scope nothing happens.
                viewModel.scope?.let { scope1 ->
                    scope1.launch(block = ProviderActionBlock(viewModel, providerId, null))
                    return@let Unit
                }
                return Unit
            }
            21 -> {
                val controller = receiver as Navigator<*>
                val data = argument as NavBackStackEntry
                // Pops the given entry and every entry above it; false asks for no saved state.
                controller.popBackStack(data, false)
                return Unit
            }
            22 -> {
                val controller = receiver as UriHandler
                val element = argument as String
                // Passes the string unchanged to the URI handler.
                controller.openUri(element)
                return Unit
            }
            else -> {
                (receiver as (Any?) -> Unit).invoke((argument as NotificationItem).id)
                return Unit
            }
        }
    }
}
