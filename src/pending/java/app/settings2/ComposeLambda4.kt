/*
 * Bundles many unrelated one-argument callbacks into one function type: the arity fixed at
 * construction picks a branch of invoke, and first and second carry the values that branch works
 * on. The branches update Compose state on focus or text changes, launch coroutines, fill lazy
 * lists and grids, place measured children, and style or clip text links. Callers using the int
 * constructor must assign first and second before invoking, because every branch casts them and a
 * wrong type throws at call time. Most branches return Unit; branches 3, 5, 16, 20 and 25 return a
 * value.
 */
package app.settings2

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Environment
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.LifecycleOwner
import apputils.AppUtils
import app.animation3.BrushFactory
import buttongrid.ButtonGridLambdas
import app.jingle.model.ButtonType
import app.ui.ItemCallback
import app.ui.ItemContentLambda
import app.ui.LazyItemContent
import app.ui.ListItemGetter
import app.ui.ListenerDisposer
import descriptors.DescriptorBuilder
import app.launcher4.DisplayTarget
import editor.EditorCallbacks
import events.LifecycleEventHandler
import app.shell.NoticePoster
import helpers.ShortcutHelper
import installer.DisplayPickerState
import installer.InstallItemContent
import installer.InstallItemTypes
import installer.InstallerOptions
import installer.LaunchRequest
import brian.home.BrirevanApplication
import brian.home.R
import keys.KeyLambdas
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launching.LaunchTargets
import lazygrids.LazyGridItems
import lazylists.LazyListItems
import app.ixtelor.theme.JarnLook
import app.input.ActionType
import menus.MenuBuilder
import menus.MenuGroup
import serialization.Serializer
import setupsteps.StorageGrantedStep
import app.dranenor.JarnBackChoice
import app.library.ActionContinuation
import tasks.StoreTask
import textlayout.AnnotatorScope
import textlayout.HighlightState
import textlayout.InlineMeasurer
import textlayout.LayoutInfo
import textlayout.LinkInteractionState
import textlayout.LinkStyleMapper
import textlayout.PathShape
import textlayout.TextLinkLayout
import app.filecache.InstallState
import app.filecache.JarnThemeEntry
import app.filecache.OnlyFieldError
import themes.SaveOutcome
import app.filecache.ScriptLine
import app.filecache.ThemeOption
import app.filecache.ThemeScripts
import app.filecache.ThemeUiState
import utils.JarnUtils
import app.actions.WallpaperFileStore
import kotlin.jvm.internal.Ref

/**
 * Holder for several one-argument lambdas: [arity] picks the body that [invoke] runs,
 * [first] and [second] hold the values that body captured.
 */
class ComposeLambda4 : (Any?) -> Any? {
    /**
     * Fixed for the object's lifetime; 0 through 28 each have their own branch, and any other
     * value falls into the final map branch.
     */
    @JvmField
    val arity: Int

    /**
     * Untyped slot whose expected type depends on arity; branches 1 and 2 read their state from
     * opposite slots.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Sets arity 16 and fills both slots at once, so the object is ready to register a lifecycle
     * observer.
     */
    constructor(lifecycleOwner: LifecycleOwner, owner_: LifecycleEventHandler) {
        arity = 16
        first = lifecycleOwner
        second = owner_
    }

    /**
     * Leaves first and second null, so they must be set before invoke for any branch that casts
     * them to a non-null type.
     */
    constructor(arity: Int) {
        this.arity = arity
    }

    /**
     * p0 is the call's single argument; some branches (0, 17, 20, 25) ignore it and work only from
     * the captured slots.
     */
    override fun invoke(p0: Any?): Any? {
        when (arity) {
            // Passes the captured option's id to the callback.
            0 -> {
                (first as Function1<String, Unit>)
                    .invoke((second as LiveWallpaperOption)
                        .id)
                return Unit
            }
            // Focus tracking: gaining focus stores this option's id, and losing focus clears the
            // state only if it still holds this id. For example, if option "a" loses focus after
            // "b" has already taken focus, the state stays "b".
            1 -> {
                val o = (second as LiveWallpaperOption)
                val txt = (first as MutableState<String?>)
                val focused = p0 as FocusState
                val spacing = ScreenDefaults.spacing
                txt.value = if (focused.isFocused) o.id
                else if (txt.value == o.id) null else txt.value
                return Unit
            }
            // Same focus rule as branch 1, but the look sits in first and the state in second.
            2 -> {
                val l = (first as JarnLook)
                val txt = (second as MutableState<String?>)
                val focused = p0 as FocusState
                txt.value = if (focused.isFocused) l.lookId
                else if (txt.value == l.lookId) null else txt.value
                return Unit
            }
            // Runs the action on the binding immediately, then returns a DisposeCallback built
            // with arity 0 that holds the same action.
            3 -> {
                val action = first as (Any?) -> Any?
                val binding = second
                action.invoke(binding)
                return DisposeCallback(0).apply {
                    callback = action
                }
            }
            4 -> {
                val binding = second as JarnThemeEntry?
                val onSelect = first as ((Any?) -> Any?)?
                val menu = p0 as MenuBuilder
                // A null binding adds no menu item; the item's click handler captures both the
                // selection callback and the entry.
                if (binding != null) {
                    menu.item(
                        MenuGroup.Context,
                        R.string.calvivio_editor_card_options,
                        onClick = EditorCallbacks(23).apply {
                            this.first = onSelect
                            this.second = binding
                        }
                    )
                }
                return Unit
            }
            // Returns a formatted string built from the name in second and the number passed as
            // the argument.
            5 -> return (first as Resources).getString(
                R.string.calvivio_editor_copy_name_numbered, second as String?, p0 as Int
            )
            // The boolean is always written to the error state, but the error line is recorded
            // only when it is true. Passing false leaves the previously recorded line in place.
            6 -> {
                val st = (first as ScriptLine)
                val error = (second as MutableState<Boolean>)
                val booleanValue = p0 as Boolean
                error.value = booleanValue
                if (booleanValue) {
                    val activeLine = ThemeUiState.activeLine
                    ThemeUiState.errorLine.value = st.number
                }
                return Unit
            }
            // Nothing happens if no application object is found; the importer is fetched on every
            // call and the import runs in a coroutine launched in the captured scope.
            7 -> {
                val context = first as Context
                val scope = second as CoroutineScope
                val uri = p0 as Uri
                JarnUtils.getJarnApplication(context)?.let {
                    val storage = (it as BrirevanApplication).jarnThemeFileImporterProvider.get()
                    scope.launch(block = ActionContinuation(storage, uri, context, null, 19))
                }
                return Unit
            }
            // Records the raw input, validates it, and updates the draft only when the name is
            // valid.
            8 -> {
                val provider = first as InstallState
                val onSet = second as () -> Unit
                val input = p0 as String
                provider.error.value = input
                provider.status.value = ThemeScripts.validateName(input)
                if (provider.status.value == OnlyFieldError.Ok) {
                    provider.draft.value = input
                }
                // Outcome rules: invalid input is Rejected; otherwise the text is stored and
                // accepted, and the result is Kept if unchanged, Cleared if empty, else Set. For
                // example, old "x" with valid input "" gives Cleared. Old "" with input "" gives
                // Kept, because equality is checked first.
                val outcome = if (provider.status.value != OnlyFieldError.Ok) {
                    SaveOutcome.Rejected
                } else {
                    val old = provider.currentText()
                    provider.text.value = input
                    provider.accept()
                    if (input == old) SaveOutcome.Kept
                    else if (input.isEmpty()) SaveOutcome.Cleared
                    else SaveOutcome.Set
                }
                // Rejected and Kept run no callback; Cleared runs the callback and also posts a
                // notice.
                when (outcome) {
                    SaveOutcome.Rejected, SaveOutcome.Kept -> Unit
                    SaveOutcome.Set -> onSet()
                    SaveOutcome.Cleared -> {
                        onSet()
                        NoticePoster.postNotice(R.string.calvivio_esde_script_only_cleared)
                    }
                }
                return Unit
            }
            // Forwards the option's entry id together with the focus flag.
            9 -> {
                val action = first as Function2<String, Boolean, Unit>
                val option = second as ThemeOption
                val focused = p0 as FocusState
                action.invoke(option.entry.id, focused.isFocused)
                return Unit
            }
            // Records which entry should be selected next once this one is removed. For example,
            // ids [a, b, c] with entry b gives neighbour c, entry c gives b, and a lone entry or
            // one not in the list gives null.
            10 -> {
                val state = first as FontMatchState
                val list = second as ArrayList<ThemeOption>
                val entry = p0 as JarnThemeEntry
                val id = entry.id
                val ids = list.map { it.entry.id }
                val index = ids.indexOf(id)
                // Neighbour that takes over once this entry is gone: the next one, else the previous one.
                state.neighborId = if (index >= 0) {
                    ids.getOrNull(index + 1) ?: ids.getOrNull(index - 1)
                } else {
                    null
                }
                state.selectedId.value = id
                state.selectedEntry.value = entry
                return Unit
            }
            // The store may be null and is passed as is into the task launched in the captured
            // scope.
            11 -> {
                val scope = first as CoroutineScope
                val store = second as WallpaperFileStore?
                val booleanValue = p0 as Boolean
                scope.launch(block = StoreTask(store, booleanValue, null, 3))
                return Unit
            }
            // The completion callback runs first, even when there is no activity; the shortcut is
            // resolved and acted on only when an activity is present.
            12 -> {
                val onDone = first as () -> Unit
                val activity = second as Activity?
                val choice = p0 as JarnBackChoice
                onDone.invoke()
                if (activity != null) {
                    ShortcutHelper.act(activity, LaunchTargets.resolve(choice.shortcut, choice.appPackage))
                }
                return Unit
            }
            // Forwards the captured action type and the slot index to the handler.
            13 -> {
                val action = first as ActionSlotHandler
                val type = second as ActionType?
                val index = p0 as Int
                action.invoke(type, index)
                return Unit
            }
            // Adds two elements in a fixed order, key before value, each using the matching
            // serializer's descriptor.
            14 -> {
                val key = first as Serializer<*>
                val value = second as Serializer<*>
                val builder = p0 as DescriptorBuilder
                builder.element("key", key.descriptor)
                builder.element("value", value.descriptor)
                return Unit
            }
            // Emits one list item per ButtonType.all entry with no key; both the content-type
            // lambda and the content capture the same items list, so indices line up.
            15 -> {
                val type = second as ButtonType?
                val itemContent = first as ((ButtonType) -> Unit)?
                val scope = p0 as LazyListItems
                val items = ButtonType.all
                scope.items(
                    items.size,
                    null,
                    ButtonGridLambdas(0).apply { this.first = items },
                    composableLambdaInstance(802480018, true, ItemContentLambda(5).apply {
                        this.first = items
                        this.second = type
                        this.third = itemContent
                    })
                )
                return Unit
            }
            // The observer is attached to the owner's lifecycle right away, with the event handler
            // stored in its c field. The returned ListenerDisposer(11) holds both owner and
            // observer.
            16 -> {
                val effect_ = first as LifecycleOwner
                val ev = second as LifecycleEventHandler?
                val obs = androidx.lifecycle.m_2(3)
                obs.c = ev
                effect_.lifecycle.addObserver(obs)
                return ListenerDisposer(11).apply {
                    this.first = effect_
                    this.second = obs
                }
            }
            // Advances the stepper only if the app already holds all-files access; otherwise the
            // state is unchanged and the argument is ignored.
            17 -> {
                val stepper = second as MutableState<Any?>
                if (Environment.isExternalStorageManager()) {
                    stepper.value = StorageGrantedStep
                }
                return Unit
            }
            // Content is drawn first, so the brush rectangle covers it while pressed or hovered.
            18 -> {
                val grooveSub = first as HighlightState
                val brush = second as Brush
                val creator = p0 as ContentDrawScope
                creator.drawContent()
                if (grooveSub.pressed.value as Boolean || grooveSub.hovered.value as Boolean) {
                    creator.drawRect(brush)
                }
                return Unit
            }
            // Measures the inline blocks against the layout's measure input; a null result places
            // nothing. Each child is placed at its lazily computed offset, or at zero when it has
            // no offset lambda.
            19 -> {
                val blocks = first as List<*>
                val style = second as LayoutInfo
                val placeable = p0 as Placeable.PlacementScope
                val list = InlineMeasurer.measure(blocks, style.measureInput)
                if (list != null) {
                    for (i in 0 until list.size) {
                        val pair = list[i] as Pair<Placeable, (() -> IntOffset)?>
                        with(placeable) {
                            pair.first.place(pair.second?.invoke() ?: IntOffset.Zero)
                        }
                    }
                }
                return Unit
            }
            // Has no side effect and ignores the argument; it only packages the two captured
            // values into a ListenerDisposer(15).
            20 -> {
                val callback = first
                val source = second
                return ListenerDisposer(15).apply {
                    this.first = callback
                    this.second = source
                }
            }
            // Style layering by flag bits: 1 adds the focused style, 2 the hovered style, 4 the
            // pressed style, each merged over the previous result. For example, flags 5 give base,
            // then focused, then pressed, with later styles winning on conflicting attributes. A
            // missing layer passes the earlier result through unchanged.
            21 -> {
                val link = first as AnnotatedString.Range<*>
                val stateFlags = (second as LinkInteractionState).flags
                val creator = p0 as AnnotatorScope
                val styles = (link.item as LinkAnnotation).styles
                val baseStyle = styles?.style
                val focusedStyle =
                        if ((stateFlags.intValue and 1) != 0) {
                            (link.item as LinkAnnotation).styles?.focusedStyle
                        } else {
                            null
                        }
                val focusResult = baseStyle?.merge(focusedStyle) ?: focusedStyle
                val hoveredStyle =
                        if ((2 and stateFlags.intValue) != 0) {
                            (link.item as LinkAnnotation).styles?.hoveredStyle
                        } else {
                            null
                        }
                val hoverResult = focusResult?.merge(hoveredStyle) ?: hoveredStyle
                val pressedStyle =
                        if ((stateFlags.intValue and 4) != 0) {
                            (link.item as LinkAnnotation).styles?.pressedStyle
                        } else {
                            null
                        }
                val annotation = hoverResult?.merge(pressedStyle) ?: pressedStyle
                // The flag, link and final style are captured by the mapper; the mapped text
                // replaces the scope's styled text.
                val output = Ref.BooleanRef()
                val transformed = creator.initialText.mapAnnotations(LinkStyleMapper(0).apply {
                    this.first = output
                    this.second = link
                    this.third = annotation
                })
                creator.styledText = transformed
                return Unit
            }
            // A cached layout is used only when its input text equals the cached text, so a layout
            // made for other text never shapes the link.
            22 -> {
                val layoutCache = first as TextLinkLayout
                val link = second as AnnotatedString.Range<*>
                val creator = p0 as GraphicsLayerScope
                val expectedText = layoutCache.text
                val liveState = layoutCache.layoutResult
                val live = liveState.value as TextLayoutResult?
                val sourceText = live?.layoutInput?.text
                val current = if (expectedText == sourceText) liveState.value as TextLayoutResult? else null
                val segment = if (current != null) TextLinkLayout.visibleRange(link, current) else null
                val path =
                        if (current != null && segment != null) {
                            val start = segment.start
                            val end = segment.end
                            val length = current.getPathForRange(start, end)
                            val bounds = current.getBoundingBox(segment.start)
                            val endBounds = current.getBoundingBox(segment.end - 1)
                            // When the range sits on one line, the smaller left edge of its first
                            // and last characters is used, which also covers right-to-left text.
                            // For example, lefts 40 and 12 give 12. A range spanning lines uses 0.
                            val offsetLeft =
                                    if (current.getLineForOffset(segment.start) ==
                                                    current.getLineForOffset(segment.end - 1)
                                    ) {
                                        Math.min(endBounds.left, bounds.left)
                                    } else 0f
                            val offsetTop = bounds.top
                            // Move the path so that it is relative to the range's top-left corner.
                            length.translate(-Offset(offsetLeft, offsetTop))
                            length
                        } else {
                            null
                        }
                val child =
                        if (path != null) {
                            PathShape().also { it.path = path }
                        } else null
                // Without a path, the layer's shape and clip are left as they were.
                if (child != null) {
                    creator.shape = child
                    creator.clip = true
                }
                return Unit
            }
            // Fixed-offset children are placed before lazily positioned ones, and either list may
            // be null and skipped. With equal z-index, children placed later draw on top.
            23 -> {
                val scope = first as ArrayList<Pair<Placeable, IntOffset>>?
                val placeable = second as ArrayList<Pair<Placeable, (() -> IntOffset)?>>?
                val creator = p0 as Placeable.PlacementScope
                scope?.let {
                    it.forEach {
                        with(creator) { it.first.place(it.second) }
                    }
                }
                placeable?.let {
                    it.forEach {
                        with(creator) { it.first.place(it.second?.invoke() ?: IntOffset.Zero) }
                    }
                }
                return Unit
            }
            // Stores height in the first state and width in the second. For example, a 300×120
            // node stores 120 and 300.
            24 -> {
                val measures = first as MutableFloatState
                val width = second as MutableFloatState
                val coordinates = p0 as LayoutCoordinates
                measures.floatValue = coordinates.size.height.toFloat()
                width.floatValue = coordinates.size.width.toFloat()
                return Unit
            }
            // The vertical offset is used only while the flag is true, and toInt truncates toward
            // zero. For example, 12.7 gives 12 and -3.9 gives -3.
            25 -> {
                val step = first as MutableState<Boolean>
                val buttonCallback = second as BrushFactory
                val y = if (step.value) (buttonCallback.offsetY.value as Number).toFloat().toInt() else 0
                return IntOffset(x = 0, y = y)
            }
            // Launches the requested component on the chosen display, then clears the pending
            // request.
            26 -> {
                val activity = first as LaunchRequest
                val picker = second as DisplayPickerState
                val target = p0 as DisplayTarget
                AppUtils.launchOnDisplay(activity.app, activity.component, target, null)
                picker.pendingRequest.value = null
                return Unit
            }
            // Each item gets a key from ItemCallback(23), a content type from InstallItemTypes(0),
            // and content that captures the columns and the info provider.
            27 -> {
                val columns = second as ArrayList<*>
                val infoProvider = first as ((Any?) -> Any?)?
                val scope = p0 as LazyGridItems
                val keySelector = KeyLambdas(25)
                val size = columns.size
                scope.items(
                    size,
                    ItemCallback(23).apply {
                        this.second = keySelector
                        this.first = columns
                    },
                    InstallItemTypes(0).apply { this.first = columns },
                    composableLambdaInstance(-1117249557, true, InstallItemContent(0).apply {
                        this.first = columns
                        this.second = infoProvider
                    })
                )
                return Unit
            }
            // Items come from InstallerOptions.options with no key; the content lambda also
            // captures the span value and the callback.
            28 -> {
                val spans = second as Int?
                val tainted = first as ((Any?) -> Any?)?
                val scope = p0 as LazyGridItems
                val entries = InstallerOptions.options
                scope.items(
                    entries.size,
                    null,
                    ListItemGetter(27).apply { this.first = entries },
                    composableLambdaInstance(-1117249557, true, ItemContentLambda(9).apply {
                        this.first = entries
                        this.second = spans
                        this.third = tainted
                    })
                )
                return Unit
            }
            else -> {
                // Any unmatched arity lands here. The map's entries are copied into a list so that
                // the item getter and the content lambda index the same fixed order.
                val pads = second as Map<*, *>
                val onSelect = first as ((Any?) -> Any?)?
                val scope = p0 as LazyGridItems
                val entries = pads.entries.toList()
                scope.items(
                    entries.size,
                    null,
                    ListItemGetter(29).apply { this.first = entries },
                    composableLambdaInstance(-1117249557, true, LazyItemContent(4).apply {
                        this.first = entries
                        this.second = onSelect
                    })
                )
                return Unit
            }
        }
    }
}
