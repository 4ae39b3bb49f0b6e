/*
 * Runs one of many numbered actions as a plain no-argument function: the constructor fixes kind,
 * target and argument hold the captured values, and invoke casts both to the types the chosen
 * branch expects before running it. Most branches return Unit after a side effect such as updating
 * Compose state, moving the settings editor, launching a coroutine or writing preferences. A few
 * return a value instead: a Boolean, a Dp, a descriptor, a name map or an AnnotatedString. The
 * file-level suppression lets the code refer to internal declarations such as those in
 * kotlinx.serialization.internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.shell

import androidx.compose.foundation.text.TextLinkScope
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import app.coroutines.SuspendActionTask
import app.game.flow.LaunchState
import app.dranenor.JarnBackChoice
import app.jingle.model.CrashLog
import app.launcher.SettingsLoader
import app.launcher4.LastSeenVersionStore
import app.launcher4.ScreenFlags
import app.library.ComposeHelpers
import app.library5.SystemItem
import app.navigation.Screen
import app.navigation.SearchStageState
import app.navigation.SettingsEditor
import app.prefs.AnimationStyle
import app.prefs.AppSortOrder
import app.prefs.GameInfo
import app.prefs.MusicVideoBehavior
import app.prefs.OverlayMediaType
import app.prefs.PrefsState
import app.prefs.ScreensaverBehavior
import app.prefs.SystemImageType
import app.prefs.VideoScaleMode
import app.prefs.WallpaperState
import androidx.activity.compose.ManagedActivityResultLauncher
import app.pritenex.PriteNexViewModel
import app.dialog.ScraperSetupEffect
import app.spotlight.DeckFocus
import app.spotlight.LibraryItem
import app.spotlight.PopupOwner
import app.spotlight.SpotlightStateHolder
import app.state.StateUpdater
import app.systems2.PickerState
import app.ui.DispatchAdapter
import app.ui2.FocusRequesterFactory
import java.lang.invoke.VarHandle
import brian.home.R
import kotlin.jvm.internal.Ref
import search.SearchAppStates
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.Json
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.coroutines.Dispatchers

/** A `() -> Any?` whose work is picked by [kind] and runs on the captured values. */
class ActionRunner : () -> Any? {
    /** Selects which action [invoke] runs. */
    @JvmField
    val kind: Int

    /** First captured value. */
    @JvmField
    var target: Any? = null

    /** Second captured value. */
    @JvmField
    var argument: Any? = null

    /**
     * Fixes kind to 8, the branch that saves the current value of argument through target.
     */
    constructor(target: LastSeenVersionStore, argument: MutableState<*>) {
        this.kind = 8
        this.target = target
        this.argument = argument
    }

    /**
     * Leaves target and argument null, so both must be assigned before invoke; otherwise the casts
     * to non-null types in most branches throw.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each branch reads target and argument through unchecked casts. Function types such as
        // (JarnBackChoice) -> Unit are checked only as raw function types, so a wrong parameter
        // type fails later, inside the called function.
        when (kind) {
            0 -> {
                val onBackChoiceSelected = target as (JarnBackChoice) -> Unit
                val choice = argument as JarnBackChoice
                onBackChoiceSelected(choice)
                return Unit
            }
            1 -> {
                val post = target as SearchStageState
                val state = argument as SettingsEditor
                // The search request flag is raised only on the Search screen. The actions panel
                // is shown and the editor moves to its search state on every path.
                if (post.screen() == Screen.Search) {
                    SearchAppStates.searchRequested.value = true
                }
                LaunchState.showActions()
                // dirty is set before updateState, and notifyChanged runs after it. Branches 2 and
                // 4 and BackShortcutHelper's settings action use the same three-step order.
                state.dirty = true
                val current = state.currentState()
                state.updateState(current.toSearch())
                FocusRequesterFactory.notifyChanged(state, state.adapter as DispatchAdapter)
                return Unit
            }
            2 -> {
                val partition = target as SystemItem
                val state = argument as SettingsEditor
                // Records the chosen system's path before the editor switches to the picker state.
                PickerState.lastPath = partition.system.path
                state.dirty = true
                val current = state.currentState()
                state.updateState(current.toPicker())
                FocusRequesterFactory.notifyChanged(state, state.adapter as DispatchAdapter)
                return Unit
            }
            3 -> {
                val navigate = target as SettingsEditor
                // Returns true without calling inner when the editor can go back. Otherwise it
                // returns inner's result, which must be a Boolean or the cast throws.
                val inner = argument as () -> Any?
                return navigate.currentState().canGoBack() || (inner() as Boolean)
            }
            4 -> {
                val choices = target as SettingsEditor
                // Steps the editor back when it can. Only when it cannot does addChip run, so the
                // two never both happen on one call.
                val addChip = argument as () -> Any?
                if (choices.currentState().canGoBack()) {
                    choices.dirty = true
                    val current = choices.currentState()
                    choices.updateState(current.back())
                    FocusRequesterFactory.notifyChanged(choices, choices.adapter as DispatchAdapter)
                } else {
                    addChip()
                }
                return Unit
            }
            5 -> {
                val descriptor = target as EnumSerializer<*>
                // A non-null c that casts to EnumDescriptor is returned as is. Otherwise a new
                // descriptor named name is built from the constants in b, passing each constant's
                // name with false to k.
                val name = argument as String
                (descriptor.c as EnumDescriptor?)?.let { return it }
                val values = descriptor.b as Array<Enum<*>>
                // For an enum with three constants, the descriptor is created with size 3 and k is
                // called three times, in array order.
                val newInstance = EnumDescriptor(name, values.size)
                for (enumerator in values) {
                    newInstance.k(enumerator.name, false)
                }
                return newInstance
            }
            6 -> {
                val scrapeSeries = target as CoroutineScope
                val fired = argument as Ref.IntRef
                // The block runs on Dispatchers.IO. fired is reset to 0 as soon as launch returns,
                // without waiting for the coroutine.
                scrapeSeries.launch(context = Dispatchers.IO, block = ScraperSetupEffect(2, 7, null))
                fired.element = 0
                return Unit
            }
            7 -> {
                val flags = target as ScreenFlags
                run {
                    // Passes the negation of the state's current value, so a true state yields
                    // false. That value goes to applyValue together with flags.isDarkMode and
                    // null.
                    val darkMode = !(argument as State<Boolean>).value
                    StateUpdater.applyValue(
                        darkMode,
                        flags.isDarkMode,
                        null,
                    )
                }
                return Unit
            }
            8 -> {
                val viewModel = target as LastSeenVersionStore
                val version = argument as MutableState<String>
                // Stores whatever string the state holds at the moment of the call.
                viewModel.saveLastSeenVersion(version.value)
                return Unit
            }
            9 -> {
                val host = target as Context
                val file = argument as ManagedActivityResultLauncher<Intent, *>
                try {
                    // The first intent carries a package: URI built from host's package name. Any
                    // exception while building or launching it falls back to a second intent that
                    // has no data.
                    val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                    intent.data = Uri.parse("package:" + host.packageName)
                    file.launch(intent)
                } catch (e: Exception) {
                    file.launch(Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"))
                }
                return Unit
            }
            10 -> {
                val generateThumbnail = target as WallpaperState
                val selectedNum = argument as MutableState<Boolean>
                // selectedNum becomes true only when a thumbnail exists; this branch never sets it
                // back to false.
                generateThumbnail.thumbnail?.let {
                    selectedNum.value = true
                }
                return Unit
            }
            11 -> {
                val dispatch = target as (AppSortOrder) -> Unit
                val newOrder = argument as AppSortOrder
                dispatch(newOrder)
                return Unit
            }
            12 -> {
                val cols = target as Density
                val gridWidth = argument as MutableIntState
                // Half the grid width in pixels, converted to Dp with this density. Integer
                // division drops an odd pixel: 1081 px gives 540 px, which is 270.dp at density
                // 2.0.
                return with(cols) {
                    (gridWidth.intValue / 2).toDp()
                }
            }
            13 -> {
                val vm = target as PriteNexViewModel
                val romClicked = argument as GameInfo
                // The task is launched in vm.scope with the view model and the clicked game;
                // invoke returns without waiting for it.
                vm.scope.launch(block = SuspendActionTask(vm, romClicked, null, 23))
                return Unit
            }
            14 -> {
                val viewModel = target as PriteNexViewModel
                // The query is cleared before openRomCard runs, so the card opens with an empty
                // query.
                val openRomCard = argument as () -> Any?
                viewModel.clearQuery()
                openRomCard()
                return Unit
            }
            15 -> {
                val vm = target as PriteNexViewModel
                val content = argument as State<String>
                // The result of concatTwo on the content's current value and "@" replaces the
                // value of the view model's query state.
                val query = ComposeHelpers.concatTwo(content.value, "@")
                val build = vm.state.query
                build.value = query
                return Unit
            }
            16 -> {
                val happensBefore = target as SettingsLoader
                val onDismiss = argument as AppSortOrder
                val atomicprobExclusionWatcher = happensBefore.dispatcher
                run {
                    // Copies the current preferences with only the card media type changed and
                    // writes the copy back, so all other fields are kept. The value is then also
                    // stored as its enum name under rom_search_card_media_type.
                    val old = atomicprobExclusionWatcher.value
                    atomicprobExclusionWatcher.value = (old as PrefsState).copy(priteNexCardMediaType = onDismiss)
                }
                val value = happensBefore.preferences.edit()
                value.putString("rom_search_card_media_type", onDismiss.name)
                value.apply()
                return Unit
            }
            17 -> {
                val safeContext = target as Context
                val log = argument as CrashLog
                val logText = log.content
                // The clip is labeled with the crash-log title string and holds the log's content.
                // A short toast then confirms the copy.
                val service = safeContext.getSystemService("clipboard")
                val primaryClip = ClipData.newPlainText(
                    safeContext.getString(R.string.crash_logs_title),
                    logText,
                )
                (service as ClipboardManager).setPrimaryClip(primaryClip)
                Toast.makeText(
                    safeContext,
                    safeContext.getString(R.string.crash_logs_copied_toast),
                    Toast.LENGTH_SHORT,
                ).show()
                return Unit
            }
            18 -> {
                val value = target as PopupOwner
                val owner = argument as LibraryItem
                // Builds a new focus that holds the popup owner and the item. The fence orders
                // these field writes before the object is published to the shared state.
                val focus = DeckFocus()
                focus.source = value
                focus.item = owner
                VarHandle.storeStoreFence()
                val nodeFocus = SpotlightStateHolder.state
                val currentFocus = nodeFocus.value
                // The shared state is written only when != reports that the new focus differs from
                // the current one.
                if (currentFocus as DeckFocus? != focus) {
                    nodeFocus.value = focus
                }
                return Unit
            }
            19 -> {
                val indexedNames = target as SerialDescriptor
                val json = argument as Json
                // Maps every suggested name to the index of the element that declares it. A name
                // already present throws kd.j_2 naming both elements, even when one element
                // repeats its own name; e.g. element 0 with names a and b and element 1 with b
                // fails on b. An empty result returns emptyMap() instead of the map.
                val builder = LinkedHashMap<String, Int>()
                kd.n_2.p(indexedNames, json)
                val elementsCount = indexedNames.elementsCount
                for (index in 0 until elementsCount) {
                    val annotations = indexedNames.getElementAnnotations(index)
                    val namesAnnotations = ArrayList<Any?>()
                    for (e in annotations) {
                        if (e is JsonNames) {
                            namesAnnotations.add(e)
                        }
                    }
                    // Only the result of singleOrNull over this element's JsonNames annotations is read;
                    // when it is null the element adds no names.
                    val namesAnnotation = namesAnnotations.singleOrNull() as JsonNames?
                    namesAnnotation?.names()?.let {
                        for (name in it) {
                            // Computed for each name, so the error text says "enum value" for an
                            // enum descriptor and "property" for any other kind.
                            val elementDescription = if (indexedNames.kind == SerialKind.ENUM) "enum value" else "property"
                            if (builder.containsKey(name)) {
                                throw kd.j_2("The suggested name '$name' for $elementDescription ${indexedNames.getElementName(index)} is already one of the names for $elementDescription ${indexedNames.getElementName((builder.getValue(name) as Number).toInt())} in $indexedNames")
                            }
                            builder.put(name, index)
                        }
                    }
                }
                return if (builder.isEmpty()) emptyMap<String, Int>() else builder
            }
            20 -> {
                val onValueChange = target as TextFieldValue
                val value = argument as MutableState<TextFieldValue>
                // Replaces the stored value only when the selection or the composition differs. A
                // new value that differs from the stored one in text alone is not written.
                if (onValueChange.selection != value.value.selection || onValueChange.composition != value.value.composition) {
                    value.value = onValueChange
                }
                return Unit
            }
            21 -> {
                val originalState = target as TextLinkScope?
                val originalText = argument as AnnotatedString
                // With a null scope, the original text is returned unchanged.
                if (originalState != null) {
                    var updatedText: AnnotatedString? = null
                    val currentScope = originalState
                    val closures = currentScope.c
                    val isEmpty = closures.isEmpty()
                    var dispatchedText = currentScope.b
                    // When c has entries, each one is invoked in order on a single l0.f1 whose a
                    // and b both start from the scope's b. The scope's b is then taken from that
                    // object's b after all entries have run.
                    if (!isEmpty) {
                        val closure = l0.f1()
                        closure.a = dispatchedText
                        closure.b = dispatchedText
                        VarHandle.storeStoreFence()
                        val count = closures.size
                        for (i in 0 until count) {
                            (closures[i] as (l0.f1) -> Unit).invoke(closure)
                        }
                        dispatchedText = closure.b
                    }
                    currentScope.b = dispatchedText
                    updatedText = dispatchedText
                    // Returns the scope's text when it is non-null and falls back to originalText
                    // only when it is null.
                    updatedText?.let {
                        return it
                    }
                }
                return originalText
            }
            22 -> {
                val range = target as AnnotatedString.Range<*>
                val uriHandler = argument as UriHandler
                // The cast throws if the range's item is not a LinkAnnotation.
                val annotation = range.item as LinkAnnotation
                // For a Url annotation, a listener takes the click instead of the link being
                // opened. Without a listener, openUri is tried and an IllegalArgumentException
                // from it is ignored. A Clickable annotation without a listener does nothing.
                if (annotation is LinkAnnotation.Url) {
                    val listener = annotation.linkInteractionListener
                    if (listener != null) {
                        listener.onClick(annotation)
                    } else {
                        try {
                            uriHandler.openUri(annotation.url)
                        } catch (_: IllegalArgumentException) {
                        }
                    }
                } else if (annotation is LinkAnnotation.Clickable) {
                    val listener = annotation.linkInteractionListener
                    if (listener != null) {
                        listener.onClick(annotation)
                    }
                }
                return Unit
            }
            23 -> {
                // Branches 23 to 28, like 0 and 11, only pass argument to the callback held in
                // target.
                val updateState = target as (AnimationStyle) -> Unit
                val animationStyle = argument as AnimationStyle
                updateState(animationStyle)
                return Unit
            }
            24 -> {
                val dispatcher = target as (MusicVideoBehavior) -> Unit
                val selected = argument as MusicVideoBehavior
                dispatcher(selected)
                return Unit
            }
            25 -> {
                val hasImages = target as (OverlayMediaType) -> Unit
                val newType = argument as OverlayMediaType
                hasImages(newType)
                return Unit
            }
            26 -> {
                val callback = target as (ScreensaverBehavior) -> Unit
                val newValue = argument as ScreensaverBehavior
                callback(newValue)
                return Unit
            }
            27 -> {
                val onTypeChange = target as (SystemImageType) -> Unit
                val newType = argument as SystemImageType
                onTypeChange(newType)
                return Unit
            }
            28 -> {
                val updateVideoScaleMode = target as (VideoScaleMode) -> Unit
                val selectedVideoScale = argument as VideoScaleMode
                updateVideoScaleMode(selectedVideoScale)
                return Unit
            }
            else -> {
                // Does nothing for an empty map; otherwise target receives toList of its
                // values.
                val content = argument as SnapshotStateMap<*, *>
                val hasImages = target as (Any?) -> Unit
                val images = content
                if (!images.isEmpty()) {
                    // toList copies the values, so the callback receives a list that later changes
                    // to the map do not alter.
                    val allImages = images.values.toList()
                    hasImages(allImages)
                }
                return Unit
            }
        }
    }
}
