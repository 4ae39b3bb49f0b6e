/*
 * Implements one function object whose integer kind picks one of thirty unrelated small bodies:
 * kinds 0 to 28 have their own branch, and any other kind falls through to the last one. Each body
 * casts the two captured values and the single argument to the types it expects, then either
 * performs a side effect and returns Unit or returns a computed value. The bodies cover several
 * kinds of work: forwarding events, binding tour keys, choosing content transitions, returning
 * disposers for effects, committing text, tracking match offsets, computing a focus ring's layer
 * transform, and applying theme editor edits. No state is shared between instances. Some bodies
 * mutate their captured objects, such as the int refs in kind 24.
 */
package pb

import app.ui.DisposeEffect
import app.ui.ListenerDisposer
import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.using
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import app.launcher.SettingsLoader
import brian.home.R
import app.esde2.updateToggle
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.ui.dialog.IndexedLambda
import app.options.appLauncherFor
import app.util3.combineSpecs
import app.util3.resizeSpec
import app.audio.CrossfadeSettings
import app.theme3.StaticAction
import app.filecache.MultiStateCoroutine
import app.ui.dispatch.ThemeEditorFun
import app.seldeto.ArrowDirection
import app.seldeto.SeldeToController
import app.seldeto.SeldeToState
import app.seldeto.TourKeyHandler
import app.seldeto.TourStep
import app.seldeto.bindArrow
import app.faq.RecentApp
import app.faq.JarnVolume as VolumeLevel
import app.theme5.ThemeColor
import app.theme5.ThemeColors
import app.theme5.ThemeLayer
import app.theme5.ThemeRect
import app.theme5.ThemeVisibleWhen
import app.theme5.ViewSpec
import app.pritenex.GameStateHolder
import app.pritenex.SearchViewModel
import app.pritenex.SendChatCoroutine
import wallpaper.LayerUpdate
import app.launcher.model.EntryMatcher
import app.launcher.model.LauncherEntry
import app.launcher.model.NamedEntry
import app.actions.DragHolder
import app.themeeditor.Layer
import app.themeeditor.NoSelection
import app.themeeditor.ThemeEditorState
import app.themeeditor.ThemeEditorState2
import app.themeeditor.updateLayer
import app.refresh.indicator.BorderStyle
import app.refresh.indicator.FocusDefaults
import app.refresh.indicator.FocusHolder
import app.refresh.indicator.RingIndicatorNode
import canvas.ui.PhotoPickerUtils
import app.canvas3.CanvasViewModel
import app.input.ActionType
import app.input.KeyBindingPageBuilder
import app.ixtelor.theme.AnimatedVisibilityController
import app.ixtelor.theme.BounceDistance
import app.ixtelor.theme.LocalBounceState
import app.ixtelor.theme.LocalEffectStrength
import app.ixtelor.theme.MaxBounceDistance
import app.ixtelor.theme.RouteStep
import app.launcher4.RecentlyPlayedEntry
import y3.applyToBackground
import y3.applyToLayer
import app.library4.Scanning
import app.pinned.PinnedRomInfo
import app.library5.CompanionPayload
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.Transition

// Several small lambda bodies merged into one class; [kind] selects the body,
// [first] and [second] hold the captured values.
class CanvasFlow : (Any?) -> Any? {
    /**
     * Fixed at construction. Any value outside 0..28 runs the final branch, which treats the
     * captures as an activity result launcher and a string state.
     */
    @JvmField
    val kind: Int
    /**
     * Every body except kind 5's nullable activity casts this to a non-null type, so it must be
     * set before invoke. Casting null to a non-null type throws.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    /**
     * Leaves both captures null, so it suits only instances whose fields are assigned before the
     * first invoke.
     */
    constructor(kind: Int) {
        this.kind = kind
    }
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * A capture or argument of the wrong type throws ClassCastException inside the chosen branch.
     * Side-effect branches return Unit, and the others return their computed value (Boolean,
     * transform, spec, disposer or string).
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            // The state is read on every call, so toggling it starts or stops forwarding without
            // rebuilding this object.
            0 -> {
                val channel: SendChannel<Any?> = first as Channel<Any?>
                val enabled = second as State<Boolean>
                val event = p as CanvasEvent
                // The result of trySend is ignored, so an event the channel cannot accept right
                // now is dropped instead of suspending the caller.
                if (enabled.value) { channel.trySend(event) }
                Unit
            }
            // Fills a key binding page for the canvas tour. Every action is routed to the same
            // controller.
            1 -> {
                val tourState = first as SeldeToState
                val controller = second as SeldeToController
                val binding = p as KeyBindingPageBuilder

                // Only the intro and done steps give Confirm a label. On every other step Confirm
                // still calls controller.primary, just without a hint string.
                val primaryId = when (tourState.step) {
                    TourStep.Intro -> R.string.calvivio_canvas_tour_start
                    TourStep.Done  -> R.string.calvivio_canvas_tour_finish
                    else           -> null
                }
                binding.bind(ActionType.Confirm, primaryId,
                    primary = controller::primary)

                binding.bind(ActionType.Back, R.string.calvivio_hint_back,
                    primary = controller::back)

                // Each handler is a separate instance holding the controller, with its kind number
                // choosing the behaviour.
                binding.bind(ActionType.Context, primary = TourKeyHandler(3).also { it.first = controller })
                binding.bind(ActionType.Menu, primary = TourKeyHandler(4).also { it.first = controller })
                binding.bind(ActionType.Search, primary = TourKeyHandler(0).also { it.first = controller })
                binding.bind(ActionType.TabPrevious, primary = TourKeyHandler(1).also { it.first = controller })
                binding.bind(ActionType.TabNext, primary = TourKeyHandler(2).also { it.first = controller })

                binding.bind(ActionType.BottomTabPrevious, primary = controller::finish)
                binding.bind(ActionType.BottomTabNext, primary = controller::doItForMe)
                binding.bind(ActionType.SwitchScreen, primary = StaticAction(22))

                // The four arrow actions go through bindArrow, each with the direction matching
                // its action.
                bindArrow(binding, ActionType.MoveUp, ArrowDirection.Up, controller)
                bindArrow(binding, ActionType.MoveDown, ArrowDirection.Down, controller)
                bindArrow(binding, ActionType.MoveLeft, ArrowDirection.Left, controller)
                bindArrow(binding, ActionType.MoveRight, ArrowDirection.Right, controller)
                Unit
            }
            // Cross-fades only when both row lookups return non-null and differ. For example, row
            // 2 to row 3 fades, while row 2 to row 2, or any null row, gets no animation.
            2 -> {
                val animController = first as AnimatedVisibilityController
                val getRow = second as (Any?) -> Int?
                val bounds = p as AnimatedContentTransitionScope<*>
                val prevRow = getRow(bounds.initialState)
                val currRow = getRow(bounds.targetState)
                if (prevRow != null && currRow != null && prevRow != currRow) {
                    // SizeTransform with clip = false lets content draw outside the animating
                    // bounds while the size changes.
                    fadeIn(animController.spec()) togetherWith fadeOut(animController.spec()) using
                        SizeTransform(clip = false, sizeAnimationSpec = IndexedLambda(22))
                } else {
                    EnterTransition.None togetherWith ExitTransition.None using null
                }
            }
            // The sign of the row change sets the slide direction, and a negative row counts as
            // unknown and disables animation. For example, prev 1 and curr 4 give direction 1.
            // With slideFraction 0.5 the offset is 0.5.
            3 -> {
                val step = first as RouteStep
                val getRow = second as (Any?) -> Int
                val bounds = p as AnimatedContentTransitionScope<*>

                val prevRow = getRow(bounds.initialState)
                val currRow = getRow(bounds.targetState)

                val dyDirection = if (prevRow >= 0 && currRow >= 0) {
                    Integer.signum(currRow - prevRow)
                } else {
                    0
                }

                if (dyDirection == 0) {
                    EnterTransition.None togetherWith ExitTransition.None using null
                } else {
                    // A slideFraction of 0 leaves offset at 0, so only the fades run even when the
                    // row changed.
                    val offset = step.slideFraction * dyDirection
                    var enter = fadeIn(step.enterAnimation.spec())
                    var exit = fadeOut(step.exitAnimation.spec())
                    if (offset != 0.0f) {
                        // The entering content starts offset by height × offset. With offset 0.5
                        // and height 100 it starts 50 px below and rises, because positive y
                        // points down.
                        enter += slideInVertically(step.enterAnimation.spec()) { height ->
                            (height * offset).toInt()
                        }
                        // The exit target is the negated value, so the old content leaves upward
                        // while the new content comes from below, and both move the same way.
                        exit += slideOutVertically(step.exitAnimation.spec()) { height ->
                            (-height * offset).toInt()
                        }
                    }
                    enter togetherWith exit using
                        SizeTransform(clip = false, sizeAnimationSpec = IndexedLambda(23))
                }
            }
            // Predicate over map entries. It is true for entries under any key other than the
            // given one whose matcher matches the target, so the entry stored under key itself is
            // always excluded.
            4 -> {
                val key = first as String
                val target = second as EntryMatcher
                val entry = p as Map.Entry<*, *>
                entry.key != key && (entry.value as EntryMatcher).matches(target)
            }
            // Nothing is launched without an activity. It also does nothing when appLauncherFor
            // returns null for this context.
            5 -> {
                val activity = first as Activity?
                val context = second as Context

                val app = p as RecentApp
                if (activity != null) {
                    appLauncherFor(context)?.launch(activity, app.target)
                }
                Unit
            }
            // Rounds the float to the nearest int and clamps it to 0..max, where max is at least
            // 1. For example, maxValue 10 with p = 10.6 rounds to 11 and clamps to 10. maxValue 0
            // with p = 0.7 rounds to 1 and stays 1, because the upper bound is raised to 1.
            6 -> {
                val onChange = first as (Int) -> Unit
                val volume = second as VolumeLevel
                val newPct = p as Float
                val max = volume.maxValue
                onChange(Math.round(newPct).coerceIn(0, if (max >= 1) max else 1))
                Unit
            }
            // The toggle is always written. A scan starts only when the scanner's state is not
            // Scanning, so flipping the toggle repeatedly during a scan does not start a second
            // one.
            7 -> {
                val pane = first as SettingsLoader
                val viewModel = second as SearchViewModel
                updateToggle(pane, p as Boolean)
                val onDone = IndexedLambda(26)
                val scanner = viewModel.scanner
                if (scanner.status.state.value !is Scanning) {
                    // The scanner is started before the coroutine is launched, so the coroutine
                    // runs after the scan has begun.
                    scanner.start()
                    viewModel.scope.launch(block = MultiStateCoroutine(viewModel, onDone, null, 10))
                }
                Unit
            }
            // Each call launches a new coroutine in the captured scope for the given session key.
            // Repeated calls with the same key are not merged.
            8 -> {
                val scope = first as CoroutineScope
                val state = second as GameStateHolder
                val sessionKey = p as String
                scope.launch(block = SendChatCoroutine(state, sessionKey, null, 4))
                Unit
            }
            // Effect body that does nothing on entry. It only returns a disposer carrying the
            // focus holder and the captured value, so all of its work runs when the effect leaves
            // composition.
            9 -> {
                val focusHolder = first as FocusHolder
                val captured = second
                p as DisposableEffectScope
                DisposeEffect(21).also {
                    it.first = focusHolder
                    it.second = captured
                }
            }
            // Clamps the raw position into the range before reporting it. For example, in 0f..1f,
            // 1.3 becomes 1.0 and -0.2 becomes 0.0. The State is read per call, so the latest
            // callback is used, and true is returned to mark the value as handled.
            10 -> {
                val range = first as ClosedFloatingPointRange<Float>
                val onScrollChange = second as State<(Float) -> Unit>
                val rawPosition = p as Float
                onScrollChange.value(rawPosition.coerceIn(range))
                true
            }
            // The position lambda is evaluated during placement, so a changed offset needs only
            // re-placement, not re-measurement. placeRelative mirrors x in right-to-left layouts.
            11 -> {
                val placeable = first as Placeable
                val getPosition = second as () -> IntOffset
                val scope = p as Placeable.PlacementScope
                with(scope) {
                    placeable.placeRelative(getPosition())
                }
                Unit
            }
            // Each drag step stores a new CrossfadeSettings object rather than mutating the old
            // one, so observers of progress see every change.
            12 -> {
                val dragHolder = first as DragHolder
                val key = second as String
                val value = p as Float
                dragHolder.progress.value = CrossfadeSettings(key, value)
                Unit
            }
            // The chosen color may be null. It is passed through unchecked, together with the
            // colors and the state, inside the edit handed to applyEdit.
            13 -> {
                val colors = first as ThemeColors
                val state = second as MutableState<*>
                val color = p as ThemeColor?
                ThemeEditorState.applyEdit(ThemeEditorFun(7).also {
                    it.first = colors
                    it.second = color
                    it.third = state
                })
                Unit
            }
            // Applies the new rect to the background when nothing is selected, or only to the
            // overlay whose id matches the selected layer. Any other selection type throws. If no
            // overlay id matches, the result equals the input apart from the copied list.
            14 -> {
                val editor = first as ThemeEditorState2
                val position = second as ThemeRect
                val spec = p as ViewSpec
                val selection = editor.selection
                if (selection == NoSelection) {
                    spec.copy(bgDrawable = applyToBackground(spec.bgDrawable, position))
                } else if (selection is Layer) {
                    spec.copy(
                        rectOverlays = spec.rectOverlays.map { layer ->
                            if (layer.id == selection.layerId) {
                                applyToLayer(layer, position)
                            } else layer
                        }
                    )
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            // In compact mode the transform is applied to a copy resized with 1, 1, and that
            // result is combined with the untouched input. Otherwise the transform gets the input
            // as is.
            15 -> {
                val editor = first as ThemeEditorState2
                val transform = second as (ViewSpec) -> ViewSpec
                val input = p as ViewSpec
                if (editor.compact) {
                    combineSpecs(input, transform(resizeSpec(input, 1, 1)))
                } else {
                    transform(input)
                }
            }
            // Focusing sets the visibility conditions to exactly the payload's condition, and
            // unfocusing clears them. A layer with no visibility rule starts from a default one.
            16 -> {
                val layer = first as ThemeLayer
                val payload = second as CompanionPayload
                val focused = p as Boolean
                val updatedVisibility = (layer.visibleWhen() ?: ThemeVisibleWhen()).copy(
                    conditions = if (focused) listOf(payload.condition) else emptyList()
                )
                // With no current editor the edit is dropped silently.
                val editor = ThemeEditorState.getCurrent()
                if (editor != null) {
                    val previousTheme = editor.theme
                    val newState = updateLayer(editor, layer.id, LayerUpdate(5).also { it.first = updatedVisibility })
                    // History is recorded only when the theme actually changed, and before the new
                    // state is set, so a no-op update adds no undo entry.
                    if (newState.theme != previousTheme) {
                        ThemeEditorState.recordHistory(previousTheme)
                    }
                    ThemeEditorState.setCurrent(newState)
                }
                Unit
            }
            // Effect body that updates the transition with the animation on entry. It returns a
            // disposer of kind 23 holding the same pair for when the effect leaves.
            17 -> {
                val transition = first as InfiniteTransition
                val animation = second as InfiniteTransition.TransitionAnimationState
                p as DisposableEffectScope
                transition.a.add(animation)
                transition.b.value = true
                DisposeEffect(23).also {
                    it.first = transition
                    it.second = animation
                }
            }
            // Called per animation frame. It passes onFrame the current value together with a
            // second value obtained through the captured converter.
            18 -> {
                val onFrame = first as (Any?, Any?) -> Any?
                val converter = second as u.x1_2
                val animationScope = p as AnimationScope<Any?, *>
                onFrame(
                    animationScope.value,
                    converter.b.invoke(animationScope.f)
                )
                Unit
            }
            // UNDISPATCHED makes the coroutine run on the current thread up to its first
            // suspension before this effect returns. The returned disposer is a fixed kind 6
            // listener that captures nothing from here.
            19 -> {
                val scope = first as CoroutineScope
                val transition = second as Transition<*>
                p as DisposableEffectScope
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = b1.i_2(transition, null))
                ListenerDisposer(6)
            }
            // Adds the animation state to the transition on entry and returns a kind 26 disposer
            // holding both.
            20 -> {
                val transition = first as Transition<*>
                val animationState = second as Transition<*>.TransitionAnimationState<*, *>
                p as DisposableEffectScope
                transition.i.add(animationState)
                DisposeEffect(26).also {
                    it.first = transition
                    it.second = animationState
                }
            }
            // Adds the child transition on entry and returns a kind 24 disposer holding the parent
            // and child.
            21 -> {
                val transition = first as Transition<*>
                val child = second as Transition<*>
                p as DisposableEffectScope
                transition.j.add(child)
                DisposeEffect(24).also {
                    it.first = transition
                    it.second = child
                }
            }
            // Changes nothing on entry. Only the kind 25 disposer holding the transition and
            // deferred animation does work.
            22 -> {
                val transition = first as Transition<*>
                val deferred = second as Transition<*>.DeferredAnimation<*, *>
                p as DisposableEffectScope
                DisposeEffect(25).also {
                    it.first = transition
                    it.second = deferred
                }
            }
            // Commits an annotated string into a text field. It returns true only after one of the
            // two edit paths has run, and false when the input state's gate is off.
            23 -> {
                val inputState = first as u0.g_2
                val value = p as AnnotatedString
                var handled = false
                if (inputState.e) {
                    val session = inputState.d.e
                    if (session != null) {
                        // The composition is finished first, so any composing region is kept as
                        // typed. The commit then replaces the selection instead of the
                        // composition. A cursor position of 1 puts the cursor right after the
                        // inserted text.
                        val commands = listOf<EditCommand>(
                            FinishComposingTextCommand(),
                            CommitTextCommand(value, 1)
                        )
                        val fieldState = inputState.d
                        val processor = fieldState.d
                        val onValueChange = fieldState.v
                        val newValue = processor.apply(commands)
                        // The session gets the processed value before the change callback, so both
                        // hold the same value after this call.
                        session.value = newValue
                        onValueChange.invoke(newValue)
                    } else {
                        // Replace selected text by input.
                        val newText =
                            inputState.c.text.replaceRange(
                                inputState.c.selection.start,
                                inputState.c.selection.end,
                                value
                            ).toString()
                        // The cursor goes right after the inserted text. For example, "abcd" with
                        // selection 1..3 and value "XY" becomes "aXYd" with the cursor at 1 + 2 =
                        // 3.
                        val selectionStart = inputState.c.selection.start
                        val newCursor = TextRange(value.length + selectionStart)
                        inputState.d.v.invoke(
                            TextFieldValue(
                                text = newText,
                                selection = newCursor
                            )
                        )
                    }
                    handled = true
                }
                handled
            }
            // Callback for a regex replace. It records the character offset where the first match
            // starts and the exclusive end of the last match. Each match is replaced by an empty
            // string.
            24 -> {
                val earliestRow = first as Ref.IntRef
                val latestRow = second as Ref.IntRef
                val match = p as MatchResult
                // The start is recorded only while the ref still holds -1, so the caller must
                // initialise it to -1. For example, "a12b34" with \d+ gives a start of 1 and an
                // end of 6.
                if (earliestRow.element == -1) {
                    earliestRow.element = match.range.first
                }
                latestRow.element = match.range.last + 1
                ""
            }
            // Computes the focus ring's layer transform: scale = (baseScale + bounce) × zoom, with
            // translationY taken from the lift. Progress values are read as Number and converted
            // to Float.
            25 -> {
                val node = first as RingIndicatorNode
                val styleState = node.styleState
                val type = second as BorderStyle
                val scope = p as GraphicsLayerScope
                val strength = node.currentValueOf(LocalEffectStrength).value
                val growth = if (FocusDefaults.lifts(type)) FocusDefaults.raisedGrowth else FocusDefaults.flatGrowth
                val focus = (node.focusProgress.d() as Number).toFloat()
                val size = node.sizePx
                val growthPx = with(scope) { growth.toPx() }
                // The growth is turned into a scale and capped at 1.08. For example, growth 8 px
                // on a 200 px item gives 8 × 2 / 200 + 1 = 1.08, and at full focus and strength
                // the scale is 1.08. A 400 px item gives 1.04. Flat styles and zero size keep 1.0.
                val baseScale = if (!FocusDefaults.isFlat(type) && size > 0) {
                    (min(1.08f, growthPx * 2.0f / size + 1.0f) - 1.0f) * focus * strength + 1.0f
                } else {
                    1.0f
                }

                val lift = (node.liftProgress.d() as Number).toFloat()
                val liftFocus = (node.focusProgress.d() as Number).toFloat()
                val baseLiftPx = with(scope) { FocusDefaults.baseLift.toPx() }
                val pressLiftPx = with(scope) { FocusDefaults.pressLift.toPx() }
                // The result is negative at rest, which moves the item up. For example, baseLift 4
                // px, pressLift 2 px and lift 1 give 2 − 4 = −2 px at full focus and strength.
                val borderDistance = if (!FocusDefaults.lifts(type)) {
                    0.0f
                } else {
                    (pressLiftPx * lift + -baseLiftPx) * liftFocus * strength
                }
                val currentZoom = node.zoom()
                var bounce = 0.0f
                // Bounce applies only while focus progress is above zero and the style is none of
                // ScaleBorder, FloatBorder or Border.
                if (!((node.focusProgress.d() as Number).toFloat() <= 0.0f)) {
                    val current = styleState.value
                    if (current != BorderStyle.ScaleBorder && current != BorderStyle.FloatBorder &&
                        current != BorderStyle.Border
                    ) {
                        val currentStyle = styleState.value
                        val bounceState = node.currentValueOf(LocalBounceState)
                        val itemId = node.itemId
                        // The item whose id equals the active bounce id gets 0, and every other
                        // item takes the shared bounce progress.
                        val pressed = if (bounceState.activeId.intValue == itemId) {
                            0.0f
                        } else {
                            (bounceState.progress.d() as Number).toFloat()
                        }
                        val bounceFocus = (node.focusProgress.d() as Number).toFloat()
                        val count = node.sizePx
                        val bouncePx = with(scope) { BounceDistance.toPx() }
                        val maxBouncePx = with(scope) { MaxBounceDistance.toPx() }
                        if (!FocusDefaults.isFlat(currentStyle) && count > 0) {
                            val countF = count.toFloat()
                            // Bounce is capped by the headroom left under the maximum after the
                            // lift and the growth in pixels. For example, bounce 6, max 10, lift 2
                            // and growth 0.04 × 200 / 2 = 4 leave a headroom of 4. The bounce
                            // becomes 4 × 2 / 200 = 0.04, and a negative headroom keeps it at 0.
                            val limited = min(
                                bouncePx * pressed * bounceFocus,
                                maxBouncePx - (abs(borderDistance) + (baseScale - 1.0f) * countF / 2.0f)
                            )
                            if (!(limited < 0.0f)) {
                                bounce = limited
                            }
                            bounce = bounce * 2.0f / countF
                        }
                    }
                }
                val f = (baseScale + bounce) * currentZoom
                scope.scaleX = f
                scope.scaleY = f
                scope.translationY = borderDistance
                Unit
            }
            // Always places at the origin. A visible node gets z-index 1 so it draws above
            // siblings at 0, and the node's layer block is applied either way.
            26 -> {
                val placeable = first as Placeable
                val entry = second as RingIndicatorNode
                val scope = p as Placeable.PlacementScope
                with(scope) {
                    placeable.placeWithLayer(0, 0, if (entry.visible.value) 1.0f else 0.0f, entry.layerBlock)
                }
                Unit
            }
            // The source must be a NamedEntry. Any other LauncherEntry throws here before onClick
            // runs.
            27 -> {
                val onClick = first as (Any?, RecentlyPlayedEntry) -> Unit
                val source = second as LauncherEntry
                val item = p as RecentlyPlayedEntry
                onClick((source as NamedEntry).id, item)
                Unit
            }
            // Saves the pin info with its source replaced by the string, which may be null. With
            // no selected index nothing is saved.
            28 -> {
                val viewModel = first as CanvasViewModel
                val romInfo = second as PinnedRomInfo
                val value = p as String?
                val index = viewModel.selectedIndex()
                if (index != null) {
                    viewModel.repository.save(index, PinnedRomInfo.withSource(romInfo, value), "canvas")
                }
                Unit
            }
            else -> {
                // Any kind other than 0..28 arrives here. The string state is updated before the
                // launcher call.
                val launcher = first as ManagedActivityResultLauncher<*, *>
                val textState = second as MutableState<String>
                val result = p as String
                textState.value = result
                launcher.G(PhotoPickerUtils)
                Unit
            }
        }
    }
}
