/*
 * Runs one of thirty small behaviours chosen by the integer kind fixed at construction, behind a
 * single one-argument function type that the UI can store and call. Each behaviour reads up to
 * three values from the captured slots, casts them and the argument to the types that kind
 * expects, and acts on them. The behaviours include restyling text spans, applying edit commands
 * and key commands to a text field, building list content, saving settings, cycling theme choices,
 * tinting or recolouring drawn content, handling activity results and setting up hint bars.
 * Callers must fill the captured slots, through the four-argument constructor or by assigning the
 * fields, before invoking, because a slot of the wrong type makes the cast throw. Kind 0 returns a
 * span range, kind 12 a label string and kind 15 a disposer; the other kinds return Unit when they
 * finish.
 */
package app.links

import actions.ComposableContent
import app.ui.ItemCallback
import app.ui.ListItemGetter
import app.ui.SuspendTask3
import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.text.input.TextFieldValue
import appearance.AccentStyle
import appearance.ThemeMode
import canvas.AnimationPhase
import canvas.AppEntry
import canvas.CanvasAnimation
import canvas.CanvasCallbacks
import canvas.CanvasController
import canvas.CanvasItem
import canvas.CanvasScreen
import canvas.CanvasWidget
import canvas.FolderDialogState
import canvas.PageInfo
import canvas.PageMode
import canvas.PageNavigator
import canvas.PendingWidgetBind
import canvas.WidgetBindRequest
import canvas.WidgetCallbacks
import colormath.MatrixMath
import core.StoreUtils
import devices.ButtonSettings
import disposal.DisposeLambda
import dragdrop.DragRegistry
import dragdrop.DropZone
import ui.lazy.k
import editor.EditorViewModel
import editor.FormatContext
import editor.NameEditor
import effects.StateReaderLambda
import feedback.Toasts
import folders.FolderTarget
import format.Labels
import androidx.activity.result.ActivityResult
import hints.HintBar
import hints.HintKey
import items.SourceItem
import brian.home.R
import kotlin.jvm.internal.Ref
import app.links.n0_2
import app.links.o1_2
import app.links.x_2
import app.bridge.s_2
import launcher.LauncherViewModel
import listing.HintActionLambda
import app.ui.dialog.ListItemLambda
import model.NameOption
import screens.ButtonSlot
import screens.ScreenOptions
import screens.ScreenTarget
import screens.TabLambda
import app.ui.search.SearchActionLambda
import settings.SettingItem
import settings.SettingOption
import settings.SettingsRepository
import settings.SettingsUiState
import settings.Validators
import sources.SourceList
import sources.SourceUpdateTask
import storage.AppSourceStore
import storage.FolderStore
import app.launcher4.JingleLoader
import targets.LaunchTarget
import theme.ColorValue
import theme.GradientDirection
import tint.ColorChecks
import tint.NoArgLambda
import tint.TintSpec
import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import util.Strings
import selection.m0_2
import widgets.DropEvent
import widgets.ImageTarget
import widgets.ItemBounds
import app.launcher.model.WidgetItem
import kotlinx.coroutines.launch

/**
 * The casts of captured values to generic types such as List<ThemeMode> or MutableState<Any?>
 * cannot check element types at runtime, so a wrongly typed list fails later, where an element is
 * used, not at the cast.
 */
@Suppress("UNCHECKED_CAST")
class ActionHandler(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * First captured value. Its type depends on kind, for example a BooleanRef for kind 0 or a
     * CoroutineScope for kinds 6 and 20. It is a public mutable field, so it can be set after the
     * one-argument constructor, as long as that happens before invoke.
     */
    @JvmField
    var captured1: Any? = null

    /**
     * Second captured value, cast per kind in the same way as captured1; kinds 5, 6 and others
     * read it as a collaborator or a key.
     */
    @JvmField
    var captured2: Any? = null

    /**
     * Third captured value; several kinds read it as a MutableState whose value they both read and
     * replace.
     */
    @JvmField
    var captured3: Any? = null

    /**
     * Fills all three slots at once, in the order they are later cast, with kind passed last.
     */
    constructor(captured1: Any?, captured2: Any?, captured3: Any?, kind: Int) : this(kind) {
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }

    /**
     * p1 is the argument handed over by the caller, and its type also depends on kind: a span
     * range, an edit-command list, a draw scope, an ActivityResult, a Uri and so on. Kind 0 is
     * handled before the when block because it returns its own value instead of Unit.
     */
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            // The BooleanRef persists between calls, so the result for one range depends on the
            // range passed in the call before it; calls must come in list order.
            val blockItalic = captured1 as Ref.BooleanRef
            val originalRange = captured2 as AnnotatedString.Range<*>
            val italicStyle = captured3 as SpanStyle?
            val range = p1 as AnnotatedString.Range<*>
            // A range is replaced only when the flag was set by the previous call, this range
            // carries a SpanStyle and its bounds match originalRange exactly. Example: ranges
            // A(0,5) then B(0,5) with originalRange equal to A and the flag false at first: A is
            // kept and sets the flag, then B is rebuilt with italicStyle.
            val isItalic = if (blockItalic.element && range.item is SpanStyle &&
                range.start == originalRange.start && range.end == originalRange.end
            ) {
                // With no italicStyle captured, an empty SpanStyle takes the place of the old
                // item, while start and end stay the same.
                AnnotatedString.Range(italicStyle ?: SpanStyle(), range.start, range.end)
            } else range

            // The flag is updated after the result is chosen, so it affects only the next call; in
            // the example above it becomes false again after B, because B does not equal A.
            blockItalic.element = originalRange == range
            // Despite its name, this holds the chosen range: either the rebuilt one or the input
            // unchanged.
            return isItalic

        } else {
            // Set to Unit by every branch that finishes normally; branches that return a value of
            // their own bypass it.
            var origin: Any?

            when (kind) {
                // Applies a batch of edit commands and sends the resulting TextFieldValue to two
                // consumers in a fixed order.
                1 -> {
                    val undoStack = captured1 as EditProcessor
                    val updateImmOptimizedState = captured2 as x_2
                    val inputSession = captured3 as Ref.ObjectRef<*>
                    val editCommands = p1 as List<EditCommand>
                    // The ref can hold null, for example when no session is open; the new state
                    // then reaches only the x_2 callback.
                    val inputState = inputSession.element as TextInputSession?
                    val newState = undoStack.apply(editCommands)
                    inputState?.value = newState
                    // Runs after the session has been given the new state, so the callback sees
                    // the session already updated.
                    updateImmOptimizedState.invoke(newState)

                    origin = Unit
                }
                // Handles one key command. The captured BooleanRef is written only by ordinals 44
                // and 45, and every other ordinal leaves it untouched.
                2 -> {
                    val selectionScope = captured2 as n0_2
                    val textFieldScope = captured3 as o1_2
                    val updateImmOptimizedState = captured1 as Ref.BooleanRef
                    // The command ordinals from 27 to 42 repeat earlier actions and then call q():
                    // 27 and 28 call f() and k(), 29 to 32 repeat 10, 11, 13 and 14, 33 and 34
                    // repeat 15 and 16, 35 repeats 3, 36 repeats 2, and 37 to 42 repeat 4 to 9.
                    val editCommand = p1 as m0_2

                    // Dispatches on the key command's position in its enum.
                    when (selectionScope.ordinal) {
                        // Clears e.a first. With empty g.text nothing else happens; with a
                        // collapsed f it calls f(), and otherwise it passes one edge of f to r as
                        // both bounds, chosen by d().
                        0 -> {
                            editCommand.e.a = null
                            if (editCommand.g.text.length > 0) {
                                if (editCommand.f.collapsed) editCommand.f()
                                else {
                                    // Example: with f.min = 2 and f.max = 7, d() true gives r(2,
                                    // 2) and d() false gives r(7, 7).
                                    if (editCommand.d()) {
                                        val positionClick = editCommand.f.min
                                        editCommand.r(positionClick, positionClick)
                                    } else {
                                        val positionClick = editCommand.f.max
                                        editCommand.r(positionClick, positionClick)
                                    }
                                }
                            }
                        }
                        // Mirrors ordinal 0 with k() for the collapsed case and with min and max
                        // swapped, so the example above gives r(7, 7) when d() is true.
                        1 -> {
                            editCommand.e.a = null
                            if (editCommand.g.text.length > 0) {
                                if (editCommand.f.collapsed) editCommand.k()
                                else {
                                    if (editCommand.d()) {
                                        val positionClick = editCommand.f.max
                                        editCommand.r(positionClick, positionClick)
                                    } else {
                                        val positionClick = editCommand.f.min
                                        editCommand.r(positionClick, positionClick)
                                    }
                                }
                            }
                        }
                        // Ordinals 2 to 9 each call one member with no length check; their repeats
                        // at 35 to 42 add q() afterwards.
                        2 -> editCommand.l()
                        3 -> editCommand.g()
                        4 -> editCommand.h()
                        5 -> editCommand.j()
                        6 -> editCommand.p()
                        7 -> editCommand.m()
                        8 -> editCommand.n()
                        9 -> editCommand.o()
                        // Ordinals 10 and 11 pass c with -1 or +1 to e and give the result to r as
                        // both bounds; nothing happens when c is null or g.text is empty.
                        10 -> {
                            if (editCommand.g.text.length > 0) {
                                editCommand.c?.let {
                                    val positionClick = editCommand.e(it, -1)
                                    editCommand.r(positionClick, positionClick)
                                }
                            }
                        }
                        11 -> {
                            if (editCommand.g.text.length > 0) {
                                editCommand.c?.let {
                                    val positionClick = editCommand.e(it, 1)
                                    editCommand.r(positionClick, positionClick)
                                }
                            }
                        }
                        // These two ordinals do nothing, yet still fall through to return Unit.
                        12, 48 -> {
                        }
                        // Ordinals 13 and 14 follow the pattern of 10 and 11 but use i and t
                        // instead of c and e.
                        13 -> {
                            if (editCommand.g.text.length > 0) {
                                editCommand.i?.let {
                                    val positionClick = editCommand.t(it, -1)
                                    editCommand.r(positionClick, positionClick)
                                }
                            }
                        }
                        14 -> {
                            if (editCommand.g.text.length > 0) {
                                editCommand.i?.let {
                                    val positionClick = editCommand.t(it, 1)
                                    editCommand.r(positionClick, positionClick)
                                }
                            }
                        }
                        // Ordinal 15 gives r the bounds 0 and 0, while 16 gives the text length
                        // twice, for example r(5, 5) for a five-character text; both clear e.a
                        // first.
                        15 -> {
                            editCommand.e.a = null
                            if (editCommand.g.text.length > 0) {
                                editCommand.r(0, 0)
                            }
                        }
                        16 -> {
                            editCommand.e.a = null
                            val text = editCommand.g
                            if (text.text.length > 0) {
                                val length = text.text.length
                                editCommand.r(length, length)
                            }
                        }
                        // Ordinals 17 to 19 act only on textFieldScope.b and do not look at the
                        // command.
                        17 -> textFieldScope.b.e(false)
                        18 -> textFieldScope.b.q()
                        19 -> textFieldScope.b.g()
                        // Ordinals 20 to 25 differ only in the numbered SearchActionLambda passed
                        // to s; a null result skips the call to textFieldScope.a.
                        20 -> {
                            val list = editCommand.s(SearchActionLambda(11))
                            if (list != null) textFieldScope.a(list)
                        }
                        21 -> {
                            val list = editCommand.s(SearchActionLambda(12))
                            if (list != null) textFieldScope.a(list)
                        }
                        22 -> {
                            val list = editCommand.s(SearchActionLambda(13))
                            if (list != null) textFieldScope.a(list)
                        }
                        23 -> {
                            val list = editCommand.s(SearchActionLambda(14))
                            if (list != null) textFieldScope.a(list)
                        }
                        24 -> {
                            val list = editCommand.s(SearchActionLambda(15))
                            if (list != null) textFieldScope.a(list)
                        }
                        25 -> {
                            val list = editCommand.s(SearchActionLambda(16))
                            if (list != null) textFieldScope.a(list)
                        }
                        // Gives r the whole text as its bounds, for example r(0, 5) for five
                        // characters; empty text leaves r uncalled.
                        26 -> {
                            editCommand.e.a = null
                            val text = editCommand.g
                            if (text.text.length > 0) {
                                editCommand.r(0, text.text.length)
                            }
                        }
                        // Same call as the collapsed case of ordinal 0 but with no check of f or
                        // of the length, followed by q().
                        27 -> {
                            editCommand.f()
                            editCommand.q()
                        }
                        28 -> {
                            editCommand.k()
                            editCommand.q()
                        }
                        29 -> {
                            if (editCommand.g.text.length > 0) {
                                editCommand.c?.let {
                                    val positionClick = editCommand.e(it, -1)
                                    editCommand.r(positionClick, positionClick)
                                }
                            }
                            editCommand.q()
                        }
                        30 -> {
                            if (editCommand.g.text.length > 0) {
                                editCommand.c?.let {
                                    val positionClick = editCommand.e(it, 1)
                                    editCommand.r(positionClick, positionClick)
                                }
                            }
                            editCommand.q()
                        }
                        31 -> {
                            if (editCommand.g.text.length > 0) {
                                editCommand.i?.let {
                                    val positionClick = editCommand.t(it, -1)
                                    editCommand.r(positionClick, positionClick)
                                }
                            }
                            editCommand.q()
                        }
                        32 -> {
                            if (editCommand.g.text.length > 0) {
                                editCommand.i?.let {
                                    val positionClick = editCommand.t(it, 1)
                                    editCommand.r(positionClick, positionClick)
                                }
                            }
                            editCommand.q()
                        }
                        33 -> {
                            editCommand.e.a = null
                            if (editCommand.g.text.length > 0) {
                                editCommand.r(0, 0)
                            }
                            editCommand.q()
                        }
                        34 -> {
                            editCommand.e.a = null
                            val text = editCommand.g
                            if (text.text.length > 0) {
                                val length = text.text.length
                                editCommand.r(length, length)
                            }
                            editCommand.q()
                        }
                        35 -> {
                            editCommand.g()
                            editCommand.q()
                        }
                        36 -> {
                            editCommand.l()
                            editCommand.q()
                        }
                        37 -> {
                            editCommand.h()
                            editCommand.q()
                        }
                        38 -> {
                            editCommand.j()
                            editCommand.q()
                        }
                        39 -> {
                            editCommand.p()
                            editCommand.q()
                        }
                        40 -> {
                            editCommand.m()
                            editCommand.q()
                        }
                        41 -> {
                            editCommand.n()
                            editCommand.q()
                        }
                        42 -> {
                            editCommand.o()
                            editCommand.q()
                        }
                        // Unlike 15 and 16, this takes its position from f.end and passes it to r
                        // twice.
                        43 -> {
                            editCommand.e.a = null
                            if (editCommand.g.text.length > 0) {
                                val end = editCommand.f.end
                                editCommand.r(end, end)
                            }
                        }
                        // Ordinals 44 and 45 insert text through textFieldScope.a only while
                        // textFieldScope.e is false. A CommitTextCommand with newCursorPosition 1
                        // places the cursor just after the inserted character.
                        44 -> {
                            if (!textFieldScope.e) {
                                textFieldScope.a(listOf(CommitTextCommand("\n", 1)))
                            } else {
                                // The Boolean result of textFieldScope.a.x, invoked with
                                // textFieldScope.l, is stored in the captured ref; this is how the
                                // caller learns the outcome, since invoke still returns Unit.
                                updateImmOptimizedState.element =
                                    textFieldScope.a.x.invoke(textFieldScope.l) as Boolean
                            }
                        }
                        45 -> {
                            if (!textFieldScope.e) {
                                textFieldScope.a(listOf(CommitTextCommand("\t", 1)))
                            } else {
                                // With textFieldScope.e true, a tab is not inserted and the ref is
                                // set to false.
                                updateImmOptimizedState.element = false
                            }
                        }
                        // Ordinal 46 first stores a copy of h built from g and f through h.a(...),
                        // and then moves one entry from the a chain to the b chain.
                        46 -> {
                            textFieldScope.h.a(editCommand.h.copy(editCommand.g, editCommand.f))
                            val changeStack = textFieldScope.h
                            var restored: TextFieldValue? = null
                            val item = changeStack.a
                            // Moving needs a second entry: if item.c is null, only the stored copy
                            // above takes effect and k is not invoked.
                            if (item != null) {
                                val next = item.c as s_2?
                                if (next != null) {
                                    changeStack.a = next
                                    // c goes down by the length of the entry that is moved; for
                                    // example, an entry with text "abc" and a c of 10 leave c at
                                    // 7.
                                    changeStack.c -= (item.d as TextFieldValue).text.length
                                    val oldCurrentItem = item.d as TextFieldValue
                                    // The moved value is pushed in front of the b chain, so
                                    // ordinal 47 can bring it back.
                                    changeStack.b = s_2(changeStack.b, oldCurrentItem)
                                    // The value restored is the entry beneath the one that was
                                    // moved, not the moved entry itself.
                                    restored = next.d as TextFieldValue
                                }
                            }
                            if (restored != null) {
                                textFieldScope.k.invoke(restored)
                            }
                        }
                        // Ordinal 47 reverses 46: the head of the b chain goes back in front of
                        // the a chain, and c grows by its text length, so 7 returns to 10 for
                        // "abc".
                        47 -> {
                            val stack = textFieldScope.h
                            var restored: TextFieldValue? = null
                            val item = stack.b
                            if (item != null) {
                                stack.b = item.c as s_2?
                                val oldOldItem = item.d as TextFieldValue
                                stack.a = s_2(stack.a, oldOldItem)
                                stack.c = oldOldItem.text.length + stack.c
                                // Unlike 46, the value restored here is the entry that was moved;
                                // an empty b chain restores nothing and k is not invoked.
                                restored = item.d as TextFieldValue
                            }
                            if (restored != null) {
                                textFieldScope.k.invoke(restored)
                            }
                        }
                        else -> {
                            // An ordinal outside 0 to 48 throws NoWhenBranchMatchedException instead of returning
                            // Unit.
                            throw NoWhenBranchMatchedException()
                            return null
                        }
                    }
                    origin = Unit
                }
                // Builds list content for the actions list. The key callback, item getter and
                // composable content all capture the same list, and its size is read once here.
                3 -> {
                    val actions = captured1 as List<*>
                    val items = captured2 as JingleLoader
                    val selectedActionState = captured3 as MutableState<*>
                    val lazyItemsGetter1 = p1 as k

                    // The SearchActionLambda is handed to the ItemCallback as its second captured
                    // value, next to the list in its first.
                    val keyLambda = SearchActionLambda(24)
                    val size = actions.size
                    val select1 = ItemCallback(22)
                    select1.captured2 = keyLambda
                    select1.captured1 = actions
                    val select2 = ListItemGetter(26)
                    select2.captured1 = actions
                    // The content receives the list, the loader and the selected-action state, so
                    // each row it builds can read and change the current selection.
                    val select3 = ComposableContent(8)
                    select3.captured1 = actions
                    select3.captured2 = items
                    select3.captured3 = selectedActionState
                    // The content is wrapped with composableLambdaInstance with tracked set to
                    // true, which lets Compose recompose it when its inputs change.
                    lazyItemsGetter1.r(
                        size,
                        select1,
                        select2,
                        composableLambdaInstance(802480018, true, select3)
                    )
                    origin = Unit
                }
                // Follows kind 3 with the source list's items, a ListItemLambda as the item getter
                // and a content object that also receives the data list and the selection
                // callback.
                4 -> {
                    val sources = captured1 as SourceList
                    val data = captured2 as List<*>
                    val selectedSourceCallback = captured3 as (Any?) -> Any?
                    val lazyItemsGetter2 = p1 as k

                    val selectedsoucelist = sources.items
                    val keyLambda = SearchActionLambda(27)
                    val size = selectedsoucelist.size
                    val selectedsoucelist2 = ItemCallback(25)
                    selectedsoucelist2.captured2 = keyLambda
                    selectedsoucelist2.captured1 = selectedsoucelist
                    val select1 = ListItemLambda(0)
                    select1.captured1 = selectedsoucelist
                    val select2 = ComposableContent(10)
                    select2.captured1 = selectedsoucelist
                    select2.captured2 = data
                    select2.captured3 = selectedSourceCallback
                    lazyItemsGetter2.r(
                        size,
                        selectedsoucelist2,
                        select1,
                        composableLambdaInstance(802480018, true, select2)
                    )
                    origin = Unit
                }
                // Saves the chosen chip under chipName and then collapses the chooser.
                5 -> {
                    val collapse = captured1 as () -> Any?
                    val repository = captured2 as SettingsRepository
                    val chipName = captured3 as String
                    val selectedChip = p1 as String

                    // A value that normalizedOrNull turns into null is not saved, but collapse
                    // still runs.
                    val selectedSourcesById = Strings.normalizedOrNull(selectedChip)
                    if (selectedSourcesById != null) {
                        repository.save(chipName, selectedSourcesById)
                    }
                    collapse()
                    origin = Unit
                }
                // Starts a SourceUpdateTask for the chosen option on the captured scope.
                6 -> {
                    val scope = captured1 as CoroutineScope
                    val onCleared = captured2 as () -> Any?
                    val repository = captured3 as SettingsRepository
                    val source = p1 as SettingOption

                    // onCleared runs once launch returns and does not depend on the task's
                    // outcome.
                    scope.launch(block = SourceUpdateTask(repository, source, null, 7))
                    onCleared()
                    origin = Unit
                }
                // Stores the new enabled flag for the setting's key, then mirrors it in the UI
                // state.
                7 -> {
                    val repository = captured1 as SettingsRepository
                    val selectedSourceToolTip = captured2 as SettingItem
                    val selectedSource = captured3 as MutableState<Any?>
                    val done = p1 as Boolean

                    repository.setEnabled(selectedSourceToolTip.key, done)
                    // Requires the state to hold a SettingsUiState; copy keeps every other field
                    // and changes only enabled.
                    selectedSource.value = (selectedSource.value as SettingsUiState).copy(enabled = done)
                    origin = Unit
                }
                // Sends the chosen option's name to three places in order: the local state, the
                // editor's change callback and the view model's name flow.
                8 -> {
                    val nameEditor = captured1 as NameEditor
                    val viewModel = captured2 as EditorViewModel
                    val nameState = captured3 as MutableState<Any?>
                    val p1AsDate = p1 as NameOption

                    val startDateValue = p1AsDate.name
                    nameState.value = startDateValue
                    nameEditor.onNameChange(startDateValue)
                    val setEndValue = viewModel.nameFlow
                    setEndValue.value = startDateValue
                    origin = Unit
                }
                // Reassigns each app that the store lists for this source id to the selected
                // value.
                9 -> {
                    val appSourcesManager = captured1 as AppSourceStore
                    val sources = captured2 as SourceItem
                    val setSelectedApps = captured3 as () -> Any?
                    val selectedApp = p1 as String

                    val obj = sources.id
                    // When appsFor returns an empty list the loop does nothing, and
                    // setSelectedApps is still called afterwards.
                    for (app in appSourcesManager.appsFor(obj) as List<String>) {
                        StoreUtils.assign(appSourcesManager.store, app, selectedApp)
                    }
                    setSelectedApps()
                    origin = Unit
                }
                // Steps through the theme modes by the signed offset p1, wrapping around at both
                // ends of the list.
                10 -> {
                    val template = captured1 as List<ThemeMode>
                    val selected = captured2 as ThemeMode
                    val selectTemplate = captured3 as (Any?) -> Any?
                    val index = p1 as Int

                    val idx2Template = template.indexOf(selected)
                    // A selected mode that is missing from the list counts as index 0.
                    val anInt = if (idx2Template < 0) 0 else idx2Template
                    val size = template.size
                    // Adding size after the first modulo keeps the index non-negative. Example:
                    // size 4, current index 1 and offset -3 give (-2 % 4 + 4) % 4 = 2. The list
                    // must be non-empty, because with size 0 the modulo throws
                    // ArithmeticException.
                    val template1 = template[((anInt + index) % size + size) % size]
                    // The comparison is by identity, so an offset that lands on the same instance,
                    // such as 4 with size 4, does not call the callback.
                    if (template1 !== selected) selectTemplate(template1)
                    origin = Unit
                }
                // Same cyclic step as kind 10, applied to accent styles.
                11 -> {
                    val template = captured1 as List<AccentStyle>
                    val selected = captured2 as AccentStyle
                    val selectTemplate = captured3 as (Any?) -> Any?
                    val index = p1 as Int

                    val idx2Template = template.indexOf(selected)
                    val anInt = if (idx2Template < 0) 0 else idx2Template
                    val size = template.size
                    val template1 = template[((anInt + index) % size + size) % size]
                    if (template1 !== selected) selectTemplate(template1)
                    origin = Unit
                }
                // Returns a label: Labels.describe for any value other than parsedEmail, and the
                // captured string as it stands when the value equals parsedEmail.
                12 -> {
                    val parsedEmail = captured1 as String
                    val getEmails = captured2 as String
                    val emailFormat = captured3 as FormatContext
                    val selectedEmail = p1 as String

                    return if (selectedEmail != parsedEmail) Labels.describe(emailFormat, selectedEmail) else getEmails
                }
                // Draws the content, then may overlay a tint blended between two specs by a
                // fraction read from the optional provider.
                13 -> {
                    val parsedColor = captured1 as TintSpec
                    val selectedColor = captured2 as String
                    val sourceToolTip = captured3 as (() -> Any?)?
                    val drawScope = p1 as ContentDrawScope

                    drawScope.drawContent()

                    // When the provider is missing or returns null, the fraction counts as 0 and
                    // the tint equals the base colours.
                    val fraction = if (sourceToolTip != null) sourceToolTip() as Float? else null
                    var startCandidate = parsedColor.target
                    val endCandidate = parsedColor.base
                    var clampedFraction = 0.0f
                    // Values are clamped to 0..1, so a fraction of 1.4 acts as 1.0.
                    if (fraction != null) {
                        clampedFraction = fraction.coerceIn(0.0f, 1.0f)
                    }
                    val startRes = endCandidate?.colorsFor(selectedColor)
                    // The end of the blend comes from target only when both a fraction and a
                    // target exist; otherwise both ends use base and the blend is constant.
                    val baseEnd =
                        if (fraction == null || startCandidate == null) endCandidate
                        else startCandidate
                    val endRes = baseEnd?.colorsFor(selectedColor)
                    val startC = startRes?.let { Color(it.color) }
                    val endC = endRes?.let { Color(it.color) }
                    // A missing end colour is replaced by white before lerp; at fraction 0 the
                    // result is the start colour, at 1 the end colour.
                    val targetColor = lerp(startC ?: Color.White, endC ?: Color.White, clampedFraction)

                    // The second gradient colour falls back to an end's main colour when that end
                    // has no secondary colour.
                    val gStartCandidate = startRes?.secondary ?: startRes?.let { ColorValue.of(it.color) }
                    val gEndCandidate = endRes?.secondary ?: endRes?.let { ColorValue.of(it.color) }
                    val gStartColor = gStartCandidate?.let { Color(it.argb) }
                    val gEndColor = gEndCandidate?.let { Color(it.argb) }
                    val blended = lerp(gStartColor ?: Color.White, gEndColor ?: Color.White, clampedFraction)
                    // A gradient is used as soon as either end has a secondary colour.
                    val hasGradient = startRes?.secondary != null || endRes?.secondary != null

                    var brush: Brush? = null
                    // No brush is made when ColorChecks.isNeutral holds for the main colour and,
                    // in the gradient case, also for the blended colour; the content then stays as
                    // drawn.
                    if (!ColorChecks.isNeutral(targetColor) || hasGradient && !ColorChecks.isNeutral(blended)) {
                        if (!hasGradient) {
                            brush = SolidColor(targetColor)
                        } else {
                            // Chooses whose direction to use: at a fraction of 0.5 or more, base
                            // is used only when there is no target, and below 0.5 base is used
                            // whenever it exists. Example: a fraction of 0.3 with a base present
                            // takes the base direction.
                            if (if (clampedFraction >= 0.5f) startCandidate == null else endCandidate != null) {
                                startCandidate = endCandidate
                            }
                            // Without a chosen spec the gradient runs horizontally.
                            val direction = startCandidate?.direction ?: GradientDirection.Horizontal
                            // Only ordinals 0 and 1 produce a brush. Any other direction calls
                            // throws NoWhenBranchMatchedException without drawing the tint. The content above
                            // is already drawn.
                            when (direction.ordinal) {
                                0 -> brush = Brush.horizontalGradient(listOf(targetColor, blended))
                                1 -> brush = Brush.verticalGradient(listOf(targetColor, blended))
                                else -> {
                                    throw NoWhenBranchMatchedException()
                                    return null
                                }
                            }
                        }
                    }
                    brush?.let {
                        // BlendMode.Modulate multiplies the content's colours by the brush over
                        // the whole draw area, so white leaves pixels unchanged and darker colours
                        // tint them.
                        drawScope.drawRect(brush = it, blendMode = BlendMode.Modulate)
                    }
                    origin = Unit
                }
                // Draws the content through a colour matrix built from a contrast value and a
                // saturation value, unless neither is below 1.
                14 -> {
                    val readEnhancementState = captured1 as () -> Any?
                    val alphaPaint = captured2 as Paint
                    val size = captured3 as Rect
                    val drawScope = p1 as ContentDrawScope

                    // The reader must return a Pair of numbers, the first used as contrast and the
                    // second as saturation.
                    val state = readEnhancementState() as Pair<*, *>
                    val rawContrast = (state.first as Number).toFloat()
                    val rawSaturation = (state.second as Number).toFloat()
                    // When both values are 1 or more the content is drawn directly, with no layer
                    // and no filter.
                    if (rawContrast >= 1.0f && rawSaturation >= 1.0f) {
                        drawScope.drawContent()
                    } else {
                        val mix = 1.0f - rawContrast
                        // Luminance weights for the red, green and blue channels.
                        val k = floatArrayOf(0.213f, 0.715f, 0.072f)
                        // The 20 entries form the 4 by 5 matrix that ColorMatrix expects in row
                        // order, with an offset column; every entry that the loops or the alpha
                        // step do not set stays 0.
                        val matrix = FloatArray(20)
                        var row = 0
                        while (row < 3) {
                            var col = 0
                            while (col < 3) {
                                // The contrast value is passed for diagonal cells only, so
                                // off-diagonal cells receive 0 in its place.
                                val saturation = if (row == col) rawContrast else 0.0f
                                // Row and column map to index row * 5 + col; for example row 1,
                                // column 2 lands at 7.
                                matrix[(row * 5) + col] = MatrixMath.channel(k[col], mix, saturation, rawSaturation)
                                col++
                            }
                            row++
                        }
                        // Index 18 is the alpha row's alpha cell, so alpha passes through
                        // unchanged while the offsets stay 0.
                        matrix[18] = 1.0f
                        // The filter is set on the captured paint and stays on it after this call.
                        alphaPaint.colorFilter = ColorFilter.colorMatrix(ColorMatrix(matrix))
                        // The layer is bounded by the captured rect; the paint's filter is applied
                        // to everything drawn into the layer when restore composites it.
                        drawScope.drawContext.canvas.saveLayer(size, alphaPaint)
                        drawScope.drawContent()
                        // restore must pair with saveLayer, so the content has to be drawn between
                        // the two calls.
                        drawScope.drawContext.canvas.restore()
                    }
                    origin = Unit
                }
                // Registers the drop zone with DragRegistry and returns a disposer for the
                // registration instead of Unit.
                15 -> {
                    // captured1 is used without a cast, both as the registration key and as the
                    // value captured by the disposer.
                    val lazyItemsGetter = captured1
                    val root = captured2 as DropZone
                    val itemModifiers = captured3 as State<*>

                    val reader = StateReaderLambda(9)
                    reader.captured1 = itemModifiers
                    // The reader captures the state object itself rather than its current value,
                    // so later reads see updates to it.
                    DragRegistry.register(lazyItemsGetter, root, reader)
                    val disposer = DisposeLambda(1)
                    disposer.captured = lazyItemsGetter
                    return disposer
                }
                // Handles the result of an activity launched for a pending widget bind.
                16 -> {
                    val onDismiss = captured1 as (Any?) -> Any?
                    val container = captured2 as LauncherViewModel
                    val pendingPublish = captured3 as MutableState<Any?>
                    val data = p1 as ActivityResult
                    // Nothing happens without a pending bind; the state is cleared before
                    // branching, so a second result for the same bind is ignored.
                    val holder = pendingPublish.value as PendingWidgetBind?

                    if (holder != null) {
                        pendingPublish.value = null
                        // A resultCode of -1 forwards a bind request built from the holder. Any other value
                        // cancels the bind on the pages.
                        if (data.resultCode == -1) {
                            // -1 equals Activity.RESULT_OK.
                            onDismiss(WidgetBindRequest(holder.widgetId, holder.provider, holder.options))
                        } else {
                            container.pages.cancelBind(holder)
                        }
                    }
                    origin = Unit
                }
                // Sets a layer's alpha from the canvas animation phase and the animated value.
                17 -> {
                    val image = captured1 as CanvasAnimation
                    val id = captured2 as String
                    val value = captured3 as Animatable<*, *>
                    val gaph = p1 as GraphicsLayerScope

                    // The Animatable's value must be numeric; it is read as a float.
                    val laymetres = (value.value as Number).toFloat()
                    var alpha = 0.0f
                    // Only the active id follows the phase. Ordinals 0 and 3 keep it hidden at 0,
                    // 1 tracks the animated value, and 2 is fully opaque. Any other ordinal calls
                    // throws NoWhenBranchMatchedException without setting alpha.
                    if (id == image.activeId) {
                        when (image.phase.ordinal) {
                            0, 3 -> {
                            }
                            1 -> alpha = laymetres
                            2 -> alpha = 1.0f
                            else -> {
                                throw NoWhenBranchMatchedException()
                                return null
                            }
                        }
                    } else if (image.phase == AnimationPhase.FadingIn) {
                        // While the phase is FadingIn, every other id fades out: a value of 0.25
                        // gives 0.75 here, while the active id at ordinal 1 gets 0.25.
                        alpha = 1.0f - laymetres
                    } else {
                        // In phases other than FadingIn, ids that are not active stay fully
                        // opaque.
                        alpha = 1.0f
                    }
                    gaph.alpha = alpha
                    origin = Unit
                }
                // Passes the normalized text, or the placeholder when normalizedOrNull returns
                // null, along with the current selected list.
                18 -> {
                    val onSelected = captured1 as (Any?, Any?) -> Any?
                    val placeholder = captured2 as String
                    val selectedList = captured3 as MutableState<*>
                    val mapped = p1 as String

                    val normalized = Strings.normalizedOrNull(mapped)
                    onSelected(normalized ?: placeholder, selectedList.value as List<*>)
                    origin = Unit
                }
                // Builds a new set with the package added or removed and hands it to onChange;
                // Set.plus and Set.minus return new sets, so selected is not changed.
                19 -> {
                    val onChange = captured1 as (Any?) -> Any?
                    val selected = captured2 as Set<*>
                    val option = captured3 as AppEntry
                    val isChecked = p1 as Boolean

                    val key = option.packageName
                    // Adding a key that is already present, or removing one that is absent, yields
                    // a set with the same contents.
                    onChange(if (isChecked) selected.plus(key) else selected.minus(key))
                    origin = Unit
                }
                // Finishes a pending image pick stored as a Pair of an id and an ImageTarget.
                20 -> {
                    val scope = captured1 as CoroutineScope
                    val originalPicturePasswordState = captured2 as MutableState<Any?>
                    val container = captured3 as LauncherViewModel
                    val data = p1 as Uri?

                    val bind20 = originalPicturePasswordState.value as Pair<*, *>?
                    if (bind20 != null) {
                        // The first part of the pair must be numeric; it is narrowed to an Int id.
                        val rid = (bind20.first as Number).toInt()
                        val state = bind20.second as ImageTarget
                        // The pending pair is cleared even when no Uri came back, so a cancelled
                        // pick drops the request.
                        originalPicturePasswordState.value = null
                        if (data != null) {
                            // The work runs on the captured scope, so this call returns before it
                            // finishes.
                            scope.launch(block = SuspendTask3(container, data, rid, state, null))
                        }
                    }
                    origin = Unit
                }
                // Registers four hints: two move hints whose actions wrap onSelected, a confirm
                // hint calling finish and a back hint calling moverController.
                21 -> {
                    val finish = captured1 as () -> Any?
                    val moverController = captured2 as () -> Any?
                    val onSelected = captured3 as (Any?) -> Any?
                    val controller = p1 as HintBar

                    val moveAction = HintActionLambda(28)
                    moveAction.captured1 = onSelected
                    controller.addHint(HintKey.Move, R.string.calvivio_hint_move, onAction = moveAction)
                    val moveAlternateAction = HintActionLambda(29)
                    moveAlternateAction.captured1 = onSelected
                    // This hint is added without a string resource, unlike the other three.
                    controller.addHint(HintKey.MoveAlternate, onAction = moveAlternateAction)
                    controller.addHint(HintKey.Confirm, R.string.calvivio_canvas_hint_drop, onAction = finish)
                    controller.addHint(HintKey.Back, R.string.calvivio_canvas_hint_cancel, onAction = moverController)
                    origin = Unit
                }
                // Saves the picked folder for the pending target and shows a toast with the
                // result.
                22 -> {
                    val activity = captured1 as Activity?
                    val playlistStorage = captured2 as FolderStore?
                    val itt = captured3 as MutableState<Any?>
                    val rbb = p1 as Uri?

                    val target = itt.value as FolderTarget?
                    itt.value = null
                    // The pending target was cleared above before this check, so a missing Uri,
                    // activity or store drops the request without a toast.
                    if (target != null && rbb != null && activity != null && playlistStorage != null) {
                        val uris = rbb.toString()
                        val result = playlistStorage.saveFolder(activity, target, uris)
                        Toasts.show(
                            if (result) R.string.calvivio_launch_folder_saved else R.string.calvivio_launch_folder_failed
                        )
                    }
                    origin = Unit
                }
                // Opens the folder dialog for the entry's package, or launches the app when no
                // valid folder exists for it.
                23 -> {
                    val container = captured1 as LauncherViewModel
                    val modalMainView = captured2 as Activity?
                    val folderTree = captured3 as MutableState<Any?>
                    val folder = p1 as AppEntry

                    val data = folder.packageName
                    // A new FolderDialogState with the package name set is put into the state so
                    // that the dialog can read it.
                    if (Validators.isValid(container.folderFor(data))) {
                        val fsdata = FolderDialogState()
                        fsdata.packageName = data
                        folderTree.value = fsdata
                    } else if (modalMainView != null) {
                        // With no activity available and no valid folder, nothing happens.
                        container.launchApp(modalMainView, data)
                    }
                    origin = Unit
                }
                // Places the item on the page at the drop position; without page info the drop is
                // ignored.
                24 -> {
                    val data = captured1 as PageInfo?
                    val modalMainView = captured2 as CanvasController
                    val container = captured3 as CanvasItem
                    val folder = p1 as DropEvent

                    if (data != null) {
                        modalMainView.place(container, data.index, folder.position())
                    }
                    origin = Unit
                }
                // Hides the modal by passing null, scrolls the shared navigator, then calls the
                // host's dismiss callback.
                25 -> {
                    val onShowModal = captured1 as (Any?) -> Any?
                    val data = captured2 as PageInfo?
                    val container = captured3 as CanvasScreen
                    val offset = p1 as Int

                    onShowModal(null)
                    if (data != null) {
                        // The offset is relative to the current page index; for example, index 2
                        // with offset -1 scrolls to page 1.
                        PageNavigator.shared.scrollTo(data.index + offset)
                    }
                    // The dismiss callback runs even when there is no page info, and it is skipped
                    // only when the host has no callbacks.
                    val callbacks = container.host.callbacks
                    if (callbacks != null) {
                        callbacks.onDismiss.invoke()
                    }
                    origin = Unit
                }
                // Shows the widget's content in place when its page is in Live mode, and otherwise
                // hands the item to onOpen.
                26 -> {
                    val const = captured1 as LauncherViewModel
                    val dividerThickness = captured2 as WidgetCallbacks
                    val mstate = captured3 as MutableState<Any?>
                    val app = p1 as WidgetItem

                    val selectedApp = app.pageIndex
                    if (const.pages.modeOf(selectedApp) == PageMode.Live) {
                        mstate.value = app.content
                    } else {
                        (dividerThickness.onOpen as (Any?) -> Any?).invoke(app)
                    }
                    origin = Unit
                }
                // Passes the same options map to both callbacks, item options first, then widget
                // options.
                27 -> {
                    val data = captured1 as CanvasCallbacks
                    val container = captured2 as ItemBounds
                    val modalMainView = captured3 as CanvasWidget
                    val folder = p1 as Map<*, *>

                    data.onItemOptions.invoke(container, folder)
                    data.onWidgetOptions.invoke(modalMainView, folder)
                    origin = Unit
                }
                // Either marks the APP target through the clear state or stores the target in the
                // primary or secondary button slot.
                28 -> {
                    val moverController = captured1 as ButtonSettings
                    val clear = captured2 as MutableState<Any?>
                    val ourAppIsActive = captured3 as MutableState<*>
                    val source = p1 as ScreenTarget

                    if (source == ScreenTarget.APP) {
                        clear.value = true
                    } else {
                        val bind22 = ourAppIsActive.value as ButtonSlot
                        // LaunchTarget.valueOf matches by constant name and throws
                        // IllegalArgumentException when no LaunchTarget constant has the same name
                        // as the ScreenTarget.
                        val target = LaunchTarget.valueOf(source.name)
                        val stores = moverController.stores
                        // Any slot other than Primary is written as secondary.
                        if (bind22 == ButtonSlot.Primary) {
                            stores.setPrimary(target)
                        } else {
                            stores.setSecondary(target)
                        }
                    }
                    origin = Unit
                }
                else -> {
                    // Handles every kind not listed above, including negative values: it fills a
                    // HintBar for a screen with optional tabs.
                    val onPlaceAction = captured1 as () -> Any?
                    val controls = captured2 as ScreenOptions
                    val onSurround = captured3 as (Any?) -> Any?
                    val controller = p1 as HintBar

                    // Confirm is added as a label with no action, while Back calls onPlaceAction.
                    controller.addLabel(HintKey.Confirm, R.string.calvivio_hint_confirm)
                    controller.addHint(HintKey.Back, R.string.calvivio_hint_back, onAction = onPlaceAction)
                    controller.addHint(HintKey.SwitchScreen, R.string.calvivio_hint_switch_screen, onAction = NoArgLambda(14))
                    // The tab hints are registered only when the screen has tabs; both hints wrap
                    // the same onSurround callback and differ only in their TabLambda number.
                    if (controls.hasTabs) {
                        val previousAction = TabLambda(0)
                        previousAction.captured1 = onSurround
                        controller.addHint(HintKey.TabPrevious, onAction = previousAction)
                        val nextAction = TabLambda(1)
                        nextAction.captured1 = onSurround
                        controller.addHint(HintKey.TabNext, onAction = nextAction)
                    }
                    origin = Unit
                }
            }
            // Reached by every kind from 1 up that does not return early or throw.
            return origin
        }
    }
}
