// Two branches size their lists with the stdlib's internal collectionSizeOrDefault, as the compiled code did.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.library

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.JvmAnnotatedString_jvmKt
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.lerp
import apps.AppKeyLambda
import apps.AppLaunchState
import apps.AppLauncher
import apps.AppListState
import browser.BrowserHintLambda
import browser.BrowserSettings
import browser.BrowserState
import browser.LayoutOption
import browser.MainTab
import browser.SortOrder
import browser.SystemItem
import browser.TabbedPage
import config.ImportConfig
import app.ui.dialog.ListItemLambda
import app.ui.compose2.RssController
import app.ui.compose2.RssEntry
import app.ui.compose2.RssHints
import app.ui.compose2.RssItem
import app.ui.compose2.RssPlayerViewModel
import app.ui.compose2.RssSettings
import app.canvas.DisplayTarget
import editor.EditorBackLambda
import editor.EditorField
import editor.EditorState
import editor.SelectionGroup
import entries.SystemDefaults
import entries.SystemEntry
import events.SelectionEvents
import gamelist.CleanupTask
import gamelist.FileHelpers
import gamelist.GameListEntry
import gamelist.ItemIdLambda
import gamelist.ListEntry
import hints.HintBarBuilder
import hints.HintButton
import importer.FileImporter
import importer.ImportRules
import java.io.File
import java.util.Collections
import java.util.LinkedHashMap
import brian.home.LaunchNavigator
import brian.home.MainActivity
import brian.home.R
import kotlin.jvm.internal.Ref
import layout.GridCell
import layout.ViewportState
import listing.SectionedItems
import model.GameInfo
import model.ScannedFile
import notices.NoticeHost
import options.SelectableOption
import picker.SystemPicker
import prefs.SystemPreferences
import prompts.PromptHandler
import routes.LaunchOrigin
import sections.SectionViewModel
import session.SessionState
import storage.StorageSettings
import systems.KeyLambda
import systems.SystemsCallbacks
import systems.SystemsRepository
import systems.SystemsStore
import systems.SystemsViewModel
import transfer.TransferViewModel
import ui.ActionReference
import ui.ColorEditor
import app.ui.ComposableLambdas4
import ui.HeaderLambda
import app.ui.ItemContentLambda
import ui.ItemKeyLambda
import ui.ItemTypeLambda
import ui.SectionLambda
import ui.ValueActionReference
import volume.ObserverDisposer
import app.keyboard.VolumeObserver
import widgets.ContextActionLambda
import widgets.RowTypeLambda
import widgets.StateSetterLambda
import androidx.compose.foundation.gestures.Orientation
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.text.isBlank
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.animation.core.Animatable

/**
 * Several lambda bodies in one function class: [branch] picks the body, and the capture
 * fields hold the values that body closed over.
 */
class DispatchLambda(val branch: Int) : Function1<Any?, Any?> {

    /**
     * Untyped slots shared by every branch. Each branch casts all four slots, and the argument, to
     * its own types on every call, so the slots must hold exactly the types the chosen branch
     * expects. A value meant for one branch fails with a ClassCastException at the first
     * mismatched cast of another. Slots a branch never reads may stay null.
     */
    var capture1: Any? = null
    var capture2: Any? = null
    var capture3: Any? = null
    var capture4: Any? = null

    /**
     * Builds a branch-1 instance in one step. The parameters land in capture1 to capture4 in
     * order, matching the casts at the top of branch 1: the height holder, the flag state, the
     * scope and the list state.
     */
    constructor(
        capture1: MutableIntState,
        capture2: MutableState<*>,
        capture3: CoroutineScope,
        capture4: LazyListState
    ) : this(1) {
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture4 = capture4
    }

    /**
     * Each branch casts p1 and the captures to its own types. Branches 0, 4, 13, 16 and 19 return
     * a computed value, and all the others return Unit. Any branch number outside 0 to 28 falls
     * through to the final drawing branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            // Updates one screen's choice map inside a ScreenAssignments. capture1 picks top or
            // bottom, capture2 is the choice key, capture3 is the key looked up in that screen's
            // entries, and capture4 is the preference to store. For example, Default on the top
            // screen with capture3 absent from topEntries removes capture2 from topChoices. If
            // capture2 was not in the map, its contents stay the same.
            0 -> {
                val capture1 = capture1 as ScreenPosition
                val capture2 = capture2 as String
                val capture3 = capture3 as String
                val capture4 = capture4 as DisplayPreference
                val p1 = p1 as ScreenAssignments
                val bottomChoices = p1.bottomChoices
                val topChoices = p1.topChoices
                val bottomEntries = p1.bottomEntries
                val topEntries = p1.topEntries
                // A default choice is dropped unless the screen's entries already hold the key.
                val map = if (capture4 == DisplayPreference.Default && !(if (capture1 == ScreenPosition.Top) topEntries else bottomEntries).containsKey(capture3)) {
                    (if (capture1 == ScreenPosition.Top) topChoices else bottomChoices).minus(capture2)
                } else {
                    // In every other case the preference is written under capture2, replacing any
                    // earlier value. For example, top choices {a=P} with capture2 b and capture4 Q
                    // become {a=P, b=Q}.
                    val prev = if (capture1 == ScreenPosition.Top) {
                        topChoices
                    } else {
                        bottomChoices
                    }
                    // An empty map is replaced by a one-entry immutable map. A non-empty one is
                    // copied with toMutableMap before the write, so p1's own maps are not changed.
                    if (prev.isEmpty()) {
                        Collections.singletonMap(capture2, capture4)
                    } else {
                        prev.toMutableMap().also { it[capture2] = capture4 }
                    }
                }
                // The chosen screen's entries map goes back unchanged next to the new choice map.
                // The two copyWith calls differ only in which slots they fill and in their
                // trailing int.
                val entries = if (capture1 != ScreenPosition.Top) bottomEntries else topEntries
                return if (capture1 == ScreenPosition.Top) {
                    ScreenAssignments.copyWith(p1, entries, null, map, null, 10)
                } else {
                    ScreenAssignments.copyWith(p1, null, entries, null, map, 5)
                }
            }

            // Stores the reported height in capture1 on every call. The scroll coroutine is
            // launched only while the capture2 flag is false, and it receives the list state and
            // that same flag.
            1 -> {
                val capture1 = capture1 as MutableIntState
                val capture2 = capture2 as MutableState<Boolean>
                val capture3 = capture3 as CoroutineScope
                val capture4 = capture4 as LazyListState
                capture1.intValue = (p1 as IntSize).height
                if (!(capture2.value)) {
                    capture3.launch(block = ScrollTask(
                            capture4,
                            capture2,
                            null,
                            2
                        ))
                    return kotlin.Unit
                }
                return kotlin.Unit
            }

            // Routes a picked color to one of two states. capture3 gets it when the flag read from
            // capture1 is set, or when capture2 currently equals "primary". Otherwise capture4
            // gets it. Exactly one of the two is written per call.
            2 -> {
                val capture1 = capture1 as MutableState<Any?>
                val capture2 = capture2 as State<String>
                val capture3 = capture3 as MutableState<Any?>
                val capture4 = capture4 as MutableState<Any?>
                val p1 = p1 as w4.g_2
                val color = p1.a
                if (!ColorEditor.readFlag(capture1) && capture2.value != "primary") {
                    capture4.value = color
                } else {
                    capture3.value = color
                }
                return kotlin.Unit
            }

            // Fills a lazy list from the sectioned items. The view model, the context and the
            // launcher reach the item lambdas only through their capture fields.
            3 -> {
                val capture1 = capture1 as ManagedActivityResultLauncher<*, *>
                val capture2 = capture2 as State<SectionedItems>
                val capture3 = capture3 as SectionViewModel
                val capture4 = capture4 as Context
                val p1 = p1 as LazyListScope
                // The leading item, which carries the launcher, is emitted first on every call,
                // whatever the two lists hold.
                val functionK = HeaderLambda(1)
                functionK.capture1 = capture1
                p1.item(null, null, composableLambdaInstance(1201788700, true, functionK))
                // For non-empty items, the order is a fixed header, one row per item, then two
                // section items. The row count is the list size read here. The rows' content
                // lambda receives the list, the view model and the context.
                if (capture2.value.items.isNotEmpty()) {
                    p1.item(null, null, ComposableLambdas4.itemsHeader)
                    val list = capture2.value.items
                    val size = list.size
                    val functionK2 = ItemTypeLambda(3)
                    functionK2.capture1 = list
                    val functionK3 = ItemContentLambda(0)
                    functionK3.capture1 = list
                    functionK3.capture2 = capture3
                    functionK3.capture3 = capture4
                    p1.r(
                        size,
                        null,
                        functionK2,
                        composableLambdaInstance(802480018, true, functionK3)
                    )
                    val functionK4 = SectionLambda(0)
                    functionK4.capture1 = capture3
                    functionK4.capture2 = capture2
                    p1.item(null, null, composableLambdaInstance(-591086866, true, functionK4))
                    val functionK5 = SectionLambda(1)
                    functionK5.capture1 = capture3
                    functionK5.capture2 = capture2
                    p1.item(null, null, composableLambdaInstance(452701103, true, functionK5))
                } else {
                    // Empty items get only the fixed empty item, with no section items around it.
                    p1.item(null, null, ComposableLambdas4.itemsEmpty)
                }
                // The extras part follows the same pattern, except that one section item comes
                // before the rows and one after. Here the rows' content lambda receives the state
                // instead of the context.
                if (capture2.value.extraItems.isNotEmpty()) {
                    p1.item(null, null, ComposableLambdas4.extrasHeader)
                    val functionK6 = SectionLambda(2)
                    functionK6.capture2 = capture2
                    functionK6.capture1 = capture3
                    p1.item(null, null, composableLambdaInstance(-108037211, true, functionK6))
                    val list2 = capture2.value.extraItems
                    val size2 = list2.size
                    val functionK7 = ItemTypeLambda(4)
                    functionK7.capture1 = list2
                    val functionK8 = ItemContentLambda(1)
                    functionK8.capture1 = list2
                    functionK8.capture2 = capture3
                    functionK8.capture3 = capture2
                    p1.r(
                        size2,
                        null,
                        functionK7,
                        composableLambdaInstance(802480018, true, functionK8)
                    )
                    val functionK9 = SectionLambda(3)
                    functionK9.capture2 = capture2
                    functionK9.capture1 = capture3
                    p1.item(null, null, composableLambdaInstance(-2050146266, true, functionK9))
                } else {
                    // With no extras, the extras-empty item appears only when items exist and
                    // extrasChecked is false. For example, empty items and empty extras give just
                    // the leading item and the items-empty item.
                    if (capture2.value.items.isNotEmpty() && !capture2.value.extrasChecked) {
                        p1.item(null, null, ComposableLambdas4.extrasEmpty)
                    }
                }
                return kotlin.Unit
            }

            // Passes all four captures and the list argument straight through and returns that
            // call's result unchanged.
            4 -> {
                val capture1 = capture1 as Ref.ObjectRef<Any?>
                val capture2 = capture2 as Function3<Any?, Any?, Any?, Any?>
                val capture3 = capture3 as AnnotatedString
                val capture4 = capture4 as LinkedHashMap<Any?, Any?>
                return JvmAnnotatedString_jvmKt.a(
                    capture1,
                    capture2,
                    capture3,
                    capture4,
                    p1 as List<AnnotatedString>
                )
            }

            5 -> {
                val capture1 = capture1 as Ref.BooleanRef
                val capture2 = capture2 as b3.g_2
                val capture3 = capture3 as NavDestination
                val capture4 = capture4 as Bundle
                val p1 = p1 as NavBackStackEntry
                // The BooleanRef is set before the forwarding call, so any holder of the same ref
                // sees true even if that call throws. The call is given an empty list as its last
                // argument.
                capture1.element = true
                capture2.a(capture3, capture4, p1, emptyList<Any?>())
                return kotlin.Unit
            }

            6 -> {
                val capture1 = capture1 as RssPlayerViewModel
                val capture2 = capture2 as () -> Unit
                val capture3 = capture3 as State<Boolean>
                val capture4 = capture4 as State<Boolean>
                val p1 = p1 as HintBarBuilder
                // While capture3 is false, the confirm hint is labelled pause when capture4 is
                // true and play otherwise. In both cases it runs togglePlaying on capture1 through
                // a function reference.
                if (!capture3.value) {
                    HintBarBuilder.addHint(
                        p1,
                        HintButton.Confirm,
                        if (capture4.value) R.string.calvivio_rss_hint_pause else R.string.calvivio_rss_hint_play,
                        false,
                        null,
                        null,
                        null,
                        null,
                        ActionReference(
                            0,
                            capture1,
                            RssPlayerViewModel::class.java,
                            "togglePlaying",
                            "togglePlaying()V",
                            0,
                            14
                        ),
                        124
                    )
                    // The seek hints are bound to seekBy on the same view model and are added only
                    // in the same case as the play/pause hint.
                    RssHints.addSeekHints(
                        p1,
                        ValueActionReference(
                            1,
                            capture1,
                            RssPlayerViewModel::class.java,
                            "seekBy",
                            "seekBy(J)V",
                            0,
                            6
                        )
                    )
                }
                // The switch-screen hint and the back hint are added on every call, after any
                // player hints. The back action is the capture2 callback itself.
                HintBarBuilder.addHint(
                    p1,
                    HintButton.SwitchScreen,
                    R.string.calvivio_hint_switch_screen,
                    false,
                    null,
                    null,
                    null,
                    null,
                    c1.o5_2(12),
                    124
                )
                HintBarBuilder.addHint(
                    p1,
                    HintButton.Back,
                    R.string.calvivio_hint_back,
                    false,
                    null,
                    null,
                    null,
                    null,
                    capture2,
                    124
                )
                return kotlin.Unit
            }

            7 -> {
                val capture1 = capture1 as List<RssItem>
                val capture2 = capture2 as RssItem
                val capture3 = capture3 as Map<*, *>
                val capture4 = capture4 as (RssItem) -> Unit
                val p1 = p1 as LazyListScope
                // Item keys come from KeyLambda(24) wrapped together with the list, and item types
                // also come from the list. The row content gets the list, the capture2 item, the
                // map and the callback. The list size sets the number of rows.
                val functionK10 = KeyLambda(24)
                val size3 = capture1.size
                val functionK11 = ItemKeyLambda(8)
                functionK11.capture2 = functionK10
                functionK11.capture1 = capture1
                val functionK12 = ItemTypeLambda(12)
                functionK12.capture1 = capture1
                val functionK13 = ListItemLambda(0)
                functionK13.capture1 = capture1
                functionK13.capture2 = capture2
                functionK13.capture3 = capture3
                functionK13.capture4 = capture4
                p1.r(
                    size3,
                    functionK11,
                    functionK12,
                    composableLambdaInstance(802480018, true, functionK13)
                )
                return kotlin.Unit
            }

            8 -> {
                val capture1 = capture1 as RssController
                val capture2 = capture2 as List<*>
                val capture3 = capture3 as RssSettings
                val capture4 = capture4 as (RssEntry, Boolean) -> Unit
                val p1 = p1 as RssEntry
                // An entry that has a source but is not yet loaded starts a background task on the
                // controller's scope, using its repository, the list and the settings. capture4 is
                // not called on that path. Any other entry goes straight to capture4 with false.
                if (p1.hasSource() && !p1.isLoaded()) {
                    capture1.scope.launch(block = BackgroundTask(
                            capture1.repository,
                            p1,
                            capture2,
                            capture3,
                            null,
                            5
                        ))
                    return kotlin.Unit
                } else {
                    capture4(p1, false)
                    return kotlin.Unit
                }
            }

            9 -> {
                val capture1 = capture1 as EditorState
                val capture2 = capture2 as EditorField
                val capture3 = capture3 as MutableState<EditorState>
                val capture4 = capture4 as MutableState<Any?>
                // Blank input, including whitespace-only input, is stored as null rather than as
                // the text itself. For example, "  " clears the field.
                var nextString: String? = p1 as String
                if (nextString.isBlank()) {
                    nextString = null
                }
                // The field's ordinal picks which of three copyWith slots gets the new value:
                // ordinals 0, 1 and 2 each fill a different slot. Any other ordinal throws before
                // any state is written.
                val updated: EditorState = when (capture2.ordinal) {
                    0 -> {
                        EditorState.copyWith(
                            capture1,
                            null,
                            false,
                            false,
                            nextString,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            4079
                        )
                    }

                    1 -> {
                        EditorState.copyWith(
                            capture1,
                            null,
                            false,
                            false,
                            null,
                            nextString,
                            null,
                            null,
                            null,
                            null,
                            false,
                            4063
                        )
                    }

                    2 -> {
                        EditorState.copyWith(
                            capture1,
                            null,
                            false,
                            false,
                            null,
                            null,
                            nextString,
                            null,
                            null,
                            null,
                            false,
                            4031
                        )
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                }
                // Editing a field clears that field's error.
                val map = capture1.fieldErrors
                // minus returns a new map without the field's key. When the key is absent, the
                // errors keep the same contents.
                val remainingErrors = map.minus(capture2.key)
                // The second copy starts from the updated state, so the new field value and the
                // trimmed errors reach capture3 in a single assignment.
                capture3.value = EditorState.copyWith(
                    updated,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    remainingErrors,
                    false,
                    3583
                )
                // capture4 is reset to null after every successful edit.
                capture4.value = null
                return kotlin.Unit
            }

            10 -> {
                val capture1 = capture1 as MutableState<*>
                val capture2 = capture2 as MutableState<*>
                val capture3 = capture3 as MutableState<*>
                val capture4 = capture4 as PromptHandler
                val p1 = p1 as HintBarBuilder
                // The confirm button gets a label with no action. Back runs EditorBackLambda built
                // from the three states and the prompt handler.
                p1.addLabel(HintButton.Confirm, R.string.calvivio_hint_confirm)
                HintBarBuilder.addHint(
                    p1,
                    HintButton.Back,
                    R.string.calvivio_hint_back,
                    false,
                    null,
                    null,
                    null,
                    null,
                    EditorBackLambda(capture1, capture2, capture3, capture4, 0),
                    124
                )
                return kotlin.Unit
            }

            11 -> {
                val capture1 = capture1 as (EditorState) -> Unit
                val capture2 = capture2 as EditorState
                val capture3 = capture3 as SelectionGroup
                val capture4 = capture4 as SelectableOption
                // Toggles the option in the chosen selection set.
                val updated: EditorState = when (capture3.ordinal) {
                    // Ordinal 0 edits primarySelection and ordinal 1 edits secondarySelection. Any
                    // other group throws before capture1 is called.
                    0 -> {
                        val list5 = capture2.primarySelection
                        EditorState.copyWith(
                            capture2,
                            null,
                            false,
                            false,
                            null,
                            null,
                            null,
                            if (list5.contains(capture4)) {
                                // List.minus drops only the first matching option, and plus
                                // appends at the end. For example, [A, B] toggled with B gives
                                // [A], and toggled with C gives [A, B, C].
                                list5.minus(capture4)
                            } else {
                                list5.plus(capture4)
                            },
                            null,
                            null,
                            false,
                            3967
                        )
                    }

                    1 -> {
                        val list6 = capture2.secondarySelection
                        EditorState.copyWith(
                            capture2,
                            null,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            if (list6.contains(capture4)) {
                                list6.minus(capture4)
                            } else {
                                list6.plus(capture4)
                            },
                            null,
                            false,
                            3839
                        )
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                }
                // The new state is only handed to capture1. Nothing in this branch writes it to a
                // state directly.
                capture1(updated)
                return kotlin.Unit
            }

            12 -> {
                val capture1 = capture1 as ArrayList<Int>?
                val capture2 = capture2 as Ref.IntRef
                val capture3 = capture3 as List<*>
                val capture4 = capture4 as LazyGridLayoutInfo
                val t1 = p1 as g0.t1_2
                val slotHandle = t1.e
                // A null slot counts as zero placeables, so a sum of 0 is still recorded.
                val i2 = slotHandle?.placeablesCount ?: 0
                // Sums the main-axis size of every placeable in the slot.
                var sizeSum = 0
                for (i3 in 0 until i2) {
                    // Each per-placeable value packs two ints into a Long. Vertical layouts add
                    // the low 32 bits and other orientations add the high 32 bits. For example,
                    // 0x00000064_00000032 adds 50 when vertical and 100 otherwise.
                    sizeSum += if (capture4.q == Orientation.Vertical) {
                        (t1.e(i3) and 0xffffffffL).toInt()
                    } else {
                        (t1.e(i3) shr 32).toInt()
                    }
                }
                // The sums list is optional. A null capture1 drops the sum, but the counter below
                // still advances.
                if (capture1 != null) {
                    capture1.add(sizeSum)
                }
                // capture2 grows by one per call until it equals capture3's size, then stays
                // there. For example, with 3 items it goes 1, 2, 3, 3.
                if (capture2.element != capture3.size) {
                    capture2.element++
                }
                return kotlin.Unit
            }

            13 -> {
                val capture1 = capture1 as Context
                val capture2 = capture2 as AudioManager
                val capture3 = capture3 as MutableFloatState
                val capture4 = capture4 as MutableFloatState
                // Both observers are built with their own Handler bound to the main looper. The
                // first also gets the AudioManager and the second gets the context.
                val handler = Handler(Looper.getMainLooper())
                val volHandle = VolumeObserver(
                    capture2,
                    capture3,
                    handler,
                    0
                )
                val handler2 = Handler(Looper.getMainLooper())
                val secHandle = VolumeObserver(
                    capture1,
                    capture4,
                    handler2,
                    1
                )
                try {
                    // The first observer watches Settings.System with descendants. The second
                    // watches only the single global secondary_screen_volume_level key, without
                    // descendants.
                    capture1.contentResolver.registerContentObserver(
                        Settings.System.CONTENT_URI,
                        true,
                        volHandle
                    )
                    val uriFor =
                        Settings.Global.getUriFor("secondary_screen_volume_level")
                    capture1.contentResolver.registerContentObserver(
                        uriFor,
                        false,
                        secHandle
                    )
                } catch (e2: Exception) {
                    // A failed registration is logged and not rethrown. The branch still goes on
                    // to return an object carrying both observers.
                    Log.e(
                        "DualVolumeControls",
                        "Failed to register volume observer",
                        e2
                    )
                }
                // The returned object carries the context and the exact observer instances created
                // above, and it is this branch's result.
                val functionK14 = ObserverDisposer(0)
                functionK14.context = capture1
                functionK14.systemObserver = volHandle
                functionK14.secondaryObserver = secHandle
                return functionK14
            }

            14 -> {
                val capture1 = capture1 as List<*>
                val capture2 = capture2 as List<*>
                val capture3 = capture3 as Function2<*, *, *>
                val capture4 = capture4 as FocusRequester
                val p1 = p1 as LazyListScope
                // Keys come from ItemIdLambda(1) wrapped by ItemKeyLambda(13) with the first list.
                // Rows get both lists, the callback and the focus requester. The first list's size
                // sets the row count.
                val functionK15 = ItemIdLambda(1)
                val size4 = capture1.size
                val functionK16 = ItemKeyLambda(13)
                functionK16.capture2 = functionK15
                functionK16.capture1 = capture1
                val functionK17 = ItemTypeLambda(17)
                functionK17.capture1 = capture1
                val functionK18 = ListItemLambda(1)
                functionK18.capture1 = capture1
                functionK18.capture2 = capture2
                functionK18.capture3 = capture3
                functionK18.capture4 = capture4
                p1.r(
                    size4,
                    functionK16,
                    functionK17,
                    composableLambdaInstance(2039820996, true, functionK18)
                )
                return kotlin.Unit
            }

            15 -> {
                val capture1 = capture1 as ListEntry
                val capture2 = capture2 as CoroutineScope
                val capture3 = capture3 as (String) -> Unit
                val capture4 = capture4 as Context
                val itemId = p1 as String
                val currentGame = SessionState.currentGame
                // The current game is cleared only when its id equals the removed item's id. A
                // null current game never matches.
                if ((currentGame.value as GameInfo?)?.id == itemId) {
                    currentGame.value = null
                }
                // For game entries whose game is the active one, the active game is cleared first,
                // then the cleanup task is launched with the context. Other entry types skip this
                // step.
                if (capture1 is GameListEntry) {
                    val game = capture1.game
                    val activeGame = SessionState.activeGame
                    if (game == activeGame.value) {
                        activeGame.value = null
                        capture2.launch(block = CleanupTask(capture4, null, 0))
                    }
                }
                // capture3 runs last with the same id, after the session state changes, for every
                // entry type.
                capture3(itemId)
                return kotlin.Unit
            }

            16 -> {
                val capture1 = capture1 as FileImporter
                val capture2 = capture2 as ArrayList<File>
                val capture3 = capture3 as ImportConfig
                val capture4 = capture4 as StorageSettings
                val scanned = p1 as ScannedFile
                val file = scanned.file
                // The rules come from the config and the scanned file, and the location comes from
                // the storage settings and the file. importFile's result becomes this call's
                // result.
                return capture1.importFile(
                    file,
                    capture2,
                    ImportRules.rulesFor(
                        capture3,
                        scanned
                    ),
                    FileHelpers.locationFor(capture4, file)
                )
            }

            17 -> {
                val capture1 = capture1 as CoroutineScope
                val capture2 = capture2 as TransferViewModel
                val capture3 = capture3 as NoticeHost
                val capture4 = capture4 as () -> Unit
                val uri = p1 as Uri?
                if (uri != null) {
                    // A null Uri does nothing. Otherwise the view model, the Uri, the notice host
                    // and the callback go to a background task on capture1.
                    capture1.launch(block = BackgroundTask(
                            capture2,
                            uri,
                            capture3,
                            capture4,
                            null,
                            21
                        ))
                    return kotlin.Unit
                }
                return kotlin.Unit
            }

            18 -> {
                val capture1 = capture1 as MainActivity
                val capture2 = capture2 as SystemPicker
                val capture3 = capture3 as (Boolean) -> Unit
                val capture4 = capture4 as SystemsRepository
                val playId = p1 as String
                // The steps run in this order: the change notice, clearing the activity's system
                // selection, selecting the id in the picker, calling capture3 with false, then
                // opening the system with SystemSelect as the origin.
                SelectionEvents.notifyChanged()
                capture1.viewModel.systems.selection.clear()
                capture2.select(playId)
                capture3(false)
                LaunchNavigator.openSystem(
                    capture4,
                    capture1,
                    playId,
                    LaunchOrigin.SystemSelect
                )
                return kotlin.Unit
            }

            19 -> {
                val capture1 = capture1 as l0.z0_2
                val capture2 = capture2 as TextInputService
                val capture3 = capture3 as TextFieldValue
                val capture4 = capture4 as ImeOptions
                // An input session is started only when capture1's check passes. The ObjectRef is
                // created empty, handed to the edit-command object, and filled once startInput
                // returns. That object and capture1 therefore end up holding the same session.
                if (capture1.b()) {
                    val editProcessor = capture1.d
                    val onValueChange = capture1.v
                    val onImeActionPerformed = capture1.w
                    val ref = Ref.ObjectRef<TextInputSession>()
                    val onEditCommand = l0.e1_2(1)
                    onEditCommand.c = editProcessor
                    onEditCommand.d = onValueChange
                    onEditCommand.e = ref
                    val startInput = capture2.startInput(
                        capture3,
                        capture4,
                        onEditCommand,
                        onImeActionPerformed
                    )
                    ref.element = startInput
                    capture1.e = startInput
                    return l0.c0_2()
                } else {
                    // Both paths return a new object of the same type, whether or not a session
                    // was started.
                    return l0.c0_2()
                }
            }

            20 -> {
                val capture1 = capture1 as (() -> Unit)
                val capture3 = capture3 as Activity?
                val capture4 = capture4 as AppLaunchState
                val capture2 = capture2 as String
                val p1 = p1 as DisplayTarget
                // capture1 runs first on every call, even when no Activity is available and no
                // launch follows. The target argument is passed to the launcher unchanged.
                capture1()
                if (capture3 != null) {
                    capture4.launcher.launch(
                        capture3,
                        capture2,
                        p1
                    )
                    return kotlin.Unit
                }
                return kotlin.Unit
            }

            21 -> {
                val capture1 = capture1 as CoroutineScope
                val capture3 = capture3 as AppLauncher
                val capture2 = capture2 as String
                val capture4 = capture4 as MutableState<String?>
                val p1 = p1 as String
                // Hands the launcher, the captured string, the argument string and the state to a
                // background task on capture1. Nothing else happens on this call.
                capture1.launch(block = BackgroundTask(
                        capture3,
                        capture2,
                        p1,
                        capture4,
                        null,
                        27
                    ))
                return kotlin.Unit
            }

            22 -> {
                val capture1 = capture1 as (() -> Unit)
                val capture3 = capture3 as Activity?
                val capture4 = capture4 as AppLauncher
                val capture2 = capture2 as String
                val p1 = p1 as DisplayTarget
                // capture1 runs before the null check here too. Then the target is swapped: any
                // target other than Primary launches on Primary, and Primary launches on Current.
                // The test compares by reference.
                capture1()
                if (capture3 != null) {
                    val primary = DisplayTarget.Primary
                    capture4.launch(
                        capture3, capture2, if (p1 !== primary) primary else DisplayTarget.Current
                    )
                    return kotlin.Unit
                }
                return kotlin.Unit
            }

            23 -> {
                val capture1 = capture1 as List<*>
                val capture2 = capture2 as AppLauncher
                val capture3 = capture3 as AppListState
                val capture4 = capture4 as Function1<*, *>
                val p1 = p1 as LazyListScope
                // Keys come from AppKeyLambda(2) wrapped by ItemKeyLambda(28), and row types come
                // from RowTypeLambda(1). Rows get the list, the launcher, the list state and the
                // callback.
                val functionK15 = AppKeyLambda(2)
                val size4 = capture1.size
                val functionK16 = ItemKeyLambda(28)
                functionK16.capture2 = functionK15
                functionK16.capture1 = capture1
                val functionK17 = RowTypeLambda(1)
                functionK17.capture1 = capture1
                val functionK18 = ListItemLambda(2)
                functionK18.capture1 = capture1
                functionK18.capture2 = capture2
                functionK18.capture3 = capture3
                functionK18.capture4 = capture4
                p1.r(
                    size4,
                    functionK16,
                    functionK17,
                    composableLambdaInstance(802480018, true, functionK18)
                )
                return kotlin.Unit
            }

            24 -> {
                val capture1 = capture1 as SystemsRepository
                val capture2 = capture2 as (String) -> Unit
                val capture3 = capture3 as MutableState<String?>
                val capture4 = capture4 as State<List<SystemEntry>>
                val item = p1 as SystemEntry
                // While an entry is being moved, a click saves the current order instead.
                if (capture3.value != null) {
                    // The saved order is the ids of capture4's list as it stands, in list order.
                    // The clicked item is not used on this path.
                    val list7 = capture4.value
                    // collectionSizeOrDefault returns the list's size, so the id list is allocated
                    // at full length up front.
                    val list8 = ArrayList<String>(list7.collectionSizeOrDefault(10))
                    for (entry in list7) {
                        list8.add(entry.id)
                    }
                    SystemsStore.saveOrder(capture1, list8)
                    // Clearing capture3 ends the move, so the next click takes the other path.
                    capture3.value = null
                    return kotlin.Unit
                } else {
                    // With no move in progress, the click passes the item's id to capture2.
                    capture2(item.id)
                    return kotlin.Unit
                }
            }

            25 -> {
                val capture1 = capture1 as SystemsViewModel
                val capture2 = capture2 as SystemsCallbacks
                val capture3 = capture3 as State<String?>
                val capture4 = capture4 as MutableState<List<SystemEntry>>
                // p1 is a signed offset: negative values move the entry toward the front, positive
                // values toward the end.
                val i3 = p1 as Int
                val builtInIds = SystemDefaults.builtInIds
                val value = capture3.value
                // Nothing happens while capture3 holds no id.
                if (value != null) {
                    // Moves the entry being edited by the given offset, kept inside the list.
                    var list9 = capture4.value
                    var i4 = 0
                    val size5 = list9.size
                    // A linear search for the edited id. i4 ends as -1 when the id is absent,
                    // including when the list is empty.
                    while (true) {
                        if (i4 >= size5) {
                            i4 = -1
                            break
                        }
                        if (list9[i4].id == value) {
                            break
                        }
                        i4++
                    }
                    if (i4 >= 0) {
                        // The target index is clamped to the list's ends. For example, with [a, b,
                        // c, d] and b at index 1, offset 5 clamps to 3 and gives [a, c, d, b],
                        // while offset -4 clamps to 0 and gives [b, a, c, d].
                        val coerceIn = (i4 + i3).coerceIn(
                            0,
                            list9.size - 1
                        )
                        if (coerceIn != i4) {
                            // The move works on a copy, so the list held by capture4 is never
                            // mutated in place.
                            list9 = ArrayList(list9).also { it.add(coerceIn, it.removeAt(i4)) }
                        }
                    }
                    // An identity check detects a move. A missing id, or a clamp that lands on the
                    // same index, keeps the same list object. In that case no state is written and
                    // onMoved is not called.
                    if (list9 !== capture4.value) {
                        // On a move, the new list, the view model's movedId and the onMoved
                        // callback are updated in that order, all with the same id.
                        capture4.value = list9
                        capture1.movedId.value = value
                        capture2.onMoved(value)
                        return kotlin.Unit
                    }
                    return kotlin.Unit
                } else {
                    return kotlin.Unit
                }
            }

            26 -> {
                val capture1 = capture1 as SystemItem?
                val capture2 = capture2 as SystemPreferences
                val capture3 = capture3 as (() -> Unit)
                val capture4 = capture4 as MutableState<BrowserState>
                val p1 = p1 as HintBarBuilder
                // The browser state is read once, so every hint below reflects the same snapshot.
                val value2 = capture4.value
                // The setter wraps capture4 and is shared by the sort action and both tab actions,
                // which also receive the snapshot.
                val functionK19 = StateSetterLambda(17)
                functionK19.capture1 = capture4
                p1.addLabel(HintButton.Confirm, R.string.calvivio_hint_confirm)
                HintBarBuilder.addHint(
                    p1,
                    HintButton.Back,
                    R.string.calvivio_hint_back,
                    false,
                    null,
                    null,
                    null,
                    null,
                    capture3,
                    124
                )
                // The context hint appears only when an item is present. Its label says show for a
                // hidden item and hide otherwise, and its action gets the preferences and the
                // item.
                if (capture1 != null) {
                    val toggleAction = ContextActionLambda(15)
                    toggleAction.capture1 = capture2
                    toggleAction.capture2 = capture1
                    HintBarBuilder.addHint(
                        p1,
                        HintButton.Context,
                        if (capture1.isHidden) R.string.calvivio_systems_show else R.string.calvivio_systems_hide,
                        false,
                        null,
                        null,
                        null,
                        null,
                        toggleAction,
                        124
                    )
                }
                if (value2.page == MainTab) {
                    // The hint shows the sort order that the next press switches to.
                    val ordinal1 = value2.sortOrder.ordinal
                    val list10 = SortOrder.entries
                    // The modulo wraps the last order back to the first. For example, with three
                    // orders, ordinal 2 gives index 0.
                    val nextId = list10[(ordinal1 + 1) % list10.size]
                    val sortAction = BrowserHintLambda(0)
                    sortAction.capture1 = functionK19
                    sortAction.capture2 = value2
                    HintBarBuilder.addHint(
                        p1,
                        HintButton.Search,
                        nextId.labelRes,
                        false,
                        null,
                        null,
                        null,
                        null,
                        sortAction,
                        124
                    )
                }
                // The tab hints depend only on the page being a TabbedPage, independently of the
                // sort check above.
                if (value2.page is TabbedPage) {
                    val previousAction = BrowserHintLambda(1)
                    previousAction.capture1 = functionK19
                    previousAction.capture2 = value2
                    HintBarBuilder.addHint(
                        p1,
                        HintButton.TabPrevious,
                        R.string.calvivio_hint_previous_tab,
                        false,
                        null,
                        null,
                        null,
                        null,
                        previousAction,
                        124
                    )
                    val nextAction = BrowserHintLambda(2)
                    nextAction.capture1 = functionK19
                    nextAction.capture2 = value2
                    HintBarBuilder.addHint(
                        p1,
                        HintButton.TabNext,
                        R.string.calvivio_hint_next_tab,
                        false,
                        null,
                        null,
                        null,
                        null,
                        nextAction,
                        124
                    )
                }
                return kotlin.Unit
            }

            27 -> {
                val capture1 = capture1 as SystemPreferences
                val capture2 = capture2 as SystemItem
                val capture3 = capture3 as BrowserSettings
                val capture4 = capture4 as MutableState<LayoutOption>
                val p1 = p1 as LayoutOption
                // The local layout state is set before update runs. The settings copy carries p1's
                // storedValue and is saved under the item's id.
                capture4.value = p1
                capture1.update(
                    capture2.id,
                    BrowserSettings.copyWith(
                        capture3,
                        null,
                        null,
                        false,
                        p1.storedValue(),
                        7
                    )
                )
                return kotlin.Unit
            }

            28 -> {
                val capture1 = capture1 as Array<List<*>?>
                val capture2 = capture2 as ArrayList<*>
                val capture3 = capture3 as ArrayList<*>
                val capture4 = capture4 as ViewportState
                val scope = p1 as Placeable.PlacementScope
                // capture1 holds per-row cell lists and capture2 the matching y positions.
                // capture3 holds extra items, each with its own y.
                val length = capture1.size
                // Pairs each row's cells with that row's y position.
                val destination =
                    ArrayList<Pair<List<*>?, Any?>>(Math.min(capture2.collectionSizeOrDefault(10), length))
                // Pairing stops at the shorter input. For example, 4 rows and 3 y values give 3
                // pairs, and the fourth row is not placed. The capacity uses the same minimum.
                val iterator2 = capture2.iterator()
                var i5 = 0
                while (iterator2.hasNext()) {
                    val element = iterator2.next()
                    if (i5 >= length) {
                        break
                    }
                    destination.add(Pair(capture1[i5], element))
                    i5++
                }
                val iterator3 = destination.iterator()
                while (iterator3.hasNext()) {
                    val destination2 = iterator3.next()
                    val rowCells = destination2.first
                    val rowY = destination2.second as Int?
                    if (rowCells != null && rowY != null) {
                        // Rows whose cell list or y is null are skipped entirely.
                        val iterator4 = rowCells.iterator()
                        while (iterator4.hasNext()) {
                            val destination3 = iterator4.next()
                                as Pair<*, *>
                            // x is the cell's position minus the horizontal scroll, truncated
                            // toward zero by toInt. For example, position 300.7 with scrollX 100
                            // gives 200.
                            with(scope) {
                                (destination3.first as Placeable).place(
                                    (((destination3.second as GridCell).position.x - capture4.scrollX).toInt()),
                                    rowY
                                )
                            }
                        }
                    }
                }
                // The extra items are placed after all the rows. Each uses its third element as y
                // instead of a row y, with the same scroll shift on x.
                val iterator5 = capture3.iterator()
                while (iterator5.hasNext()) {
                    val destination4 = iterator5.next()
                        as Triple<*, *, *>
                    with(scope) {
                        (destination4.first as Placeable).place(
                            (((destination4.second as GridCell).position.x - capture4.scrollX).toInt()),
                            (destination4.third as Number).toInt()
                        )
                    }
                }
                return kotlin.Unit
            }

            else -> {
                val capture1 = capture1 as Animatable<*, *>
                val capture2 = capture2 as List<Offset>
                val capture3 = capture3 as List<Int>
                val capture4 = capture4 as State<List<Offset>>
                val scope2 = p1 as DrawScope
                // The animation's value drives the whole frame, and capture2 sets the dot count.
                // capture4's list and capture3 are read at the same index, so each must have at
                // least as many entries as capture2.
                val progress = (capture1.value as Number).toFloat()
                val value3 = capture4.value
                val width = scope2.size.width
                val height = scope2.size.height
                // The base radius is 6 dp converted to pixels with the draw scope's density.
                val baseRadius = with(scope2) { Dp(6f).toPx() }
                // Targets are mapped into the area left after margins of 15% of the width on each
                // side and 10% of the height. For example, a 1000 by 500 canvas has marginX 150
                // with touchWidth 700, and marginY 50 with touchHeight 400.
                val marginX = 0.15f * width
                val marginY = 0.1f * height
                val touchWidth = width - marginX * 2
                val touchHeight = height - 2 * marginY
                // Each dot moves from its relative start point to its target inside the margins.
                for ((i6, firstOffset) in capture2.withIndex()) {
                    val secondOffset = value3[i6]
                    val colorArgb = capture3[i6]
                    // Starts scale by the full canvas and targets by the inner area. On that
                    // canvas, start (0.2, 0.4) becomes (200, 200) and target (0.5, 0.5) becomes
                    // 0.5 × 700 + 150 = 500 and 0.5 × 400 + 50 = 250.
                    val start = Offset(firstOffset.x * width, firstOffset.y * height)
                    val end = Offset(
                        secondOffset.x * touchWidth + marginX,
                        secondOffset.y * touchHeight + marginY
                    )
                    // lerp moves linearly from start to end. At progress 0.5 the example dot is
                    // centred at (350, 225).
                    val centerX = lerp(
                        start.x,
                        end.x,
                        progress
                    )
                    val centerY = lerp(
                        start.y,
                        end.y,
                        progress
                    )
                    // Alpha reaches 1 at progress 2/3 and stays there. For example, progress 0.5
                    // gives 0.75.
                    val alpha = (progress * 1.5f).coerceAtMost(1f)
                    // Color(Int) reads the int as ARGB, and copy replaces only its alpha.
                    val color = Color(colorArgb).copy(alpha = alpha)
                    val radius = m.f0_2.z(progress, 0.5f, 0.5f, baseRadius)
                    scope2.drawCircle(
                        color,
                        radius,
                        Offset(centerX, centerY)
                    )
                }
                return kotlin.Unit
            }
        }
    }
}
