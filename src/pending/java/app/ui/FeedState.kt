/*
 * A single Function1 object stands in for six different callbacks, and the branch value passed to
 * the constructor picks which one it is. The caller fills first through fourth and enabled, and
 * each call to invoke casts them together with the argument o to the types its branch expects. The
 * callbacks are: opening an app on a display, pushing a route, setting a graphics layer's scale,
 * alpha and origin, placing a text cursor on tap, registering key hints and bindings for a list or
 * a canvas, and animating a change in layout position. The fields are read again on every call.
 * They must be set before the first invoke and must match their branch's casts, or a
 * ClassCastException is thrown.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.round
import app.editor.AnimateOffsetSuspendLambda
import app.animation3.AnimatedValue
import androidx.compose.animation.core.Animatable as AnimatedValueScope
import app.animation3.Holder
import app.canvas.CanvasTouchState
import app.canvas.DirectionPadAction
import app.ui.settings.FunctionRefAdapter
import app.coroutine.CoroutineLauncher
import app.coroutine.TaskScope
import app.effect.Accumulator
import app.input.ActionType
import app.input.KeyBindingTable
import app.launcher.model2.AppInfo
import app.launcher4.AppRepository
import app.launcher4.DisplayTarget
import app.links.EditableFieldState
import app.links.FieldFocusState
import app.nav.RouteStack
import app.route.RouteEntry
import selection.FocusStateHandler
import app.spotlight.DeckFocusBoardKt
import app.ixtelor.theme.MotionToken
import app.ui.dialog.DisplayChooserController
import brian.home.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Shared callback whose behaviour is selected by [branch]; the captured values are
 * stored in [first]..[fourth] and [enabled].
 */
class FeedState(val branch: Int) : Function1<Any?, Unit> {
    /**
     * The four untyped captures change meaning with the branch. For example, first is a Function0
     * in branch 0 but a one-element Array<IntOffset?> in the else branch.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    /**
     * The only Boolean capture. It means the per-app display choice in 0, the child-arrived flag
     * in 1, active in 2, cursor placement allowed in 3, controls visible in 4, choosing in 5, and
     * snap by default otherwise.
     */
    var enabled: Boolean = false

    /**
     * Any branch value outside 0 to 5 falls into the else branch, so an unknown number behaves as
     * the position-animation callback.
     */
    override fun invoke(o: Any?) {
        when (branch) {
            0 -> {
                val invalidate = this.first as Function0<*>
                val perAppDisplay = this.enabled
                val repo = this.second as AppRepository
                val controller = this.third as DisplayChooserController
                val context = this.fourth as Context
                val app = o as AppInfo
                val pkg = app.packageName
                // The captured invalidate callback runs before the display request is made.
                invalidate.invoke()
                // When enabled is false the repository is never queried and the current display is
                // requested. When it is true, the repository's typical target for this package is
                // used.
                controller.requestDisplay(
                    context, pkg,
                    if (perAppDisplay) repo.getAppTypicalDisplayTarget(pkg) else DisplayTarget.CURRENT_DISPLAY)
            }

            1 -> {
                val hasPushed = this.first as Ref.BooleanRef
                val isPush = this.second as Ref.BooleanRef
                val sequenceManaged = this.third as RouteStack
                val childArrived = this.enabled
                val effect = this.fourth as Accumulator
                val entry = o as RouteEntry
                // Both shared refs are set to true before push is reached, so any code holding the
                // same refs already sees them set while the push runs.
                hasPushed.element = true
                isPush.element = true
                sequenceManaged.push(entry, childArrived, effect)
            }

            2 -> {
                val active = this.enabled
                val visible = (this.first as Holder).visibleState
                val scaleTransformOriginState = this.second as MutableState<*>
                val scaleAnimatedState = this.third as AnimatedValue
                val alphaAnimatedState = this.fourth as AnimatedValue
                val graphicsLayer = o as GraphicsLayerScope
                // When active is false the animated values drive the layer directly. When it is
                // true, visibility picks fixed targets, for example hidden gives scaleX = scaleY =
                // 0.8 and alpha = 0, while visible gives 1, 1 and 1.
                val targetScale: Float =
                    if (!active) (scaleAnimatedState.state.value as Number).toFloat()
                    else if (visible.value as Boolean) 1.0f else 0.8f
                graphicsLayer.scaleX = targetScale
                val targetScaleY: Float =
                    if (!active) (scaleAnimatedState.state.value as Number).toFloat()
                    else if (visible.value as Boolean) 1.0f else 0.8f
                graphicsLayer.scaleY = targetScaleY
                val targetAlpha: Float =
                    if (!active) (alphaAnimatedState.state.value as Number).toFloat()
                    else if (visible.value as Boolean) 1.0f else 0.0f
                graphicsLayer.alpha = targetAlpha
                // The transform origin is read from its state on every call, so the scaling pivots
                // on the current origin.
                graphicsLayer.transformOrigin = scaleTransformOriginState.value as TransformOrigin
            }

            3 -> {
                val state = this.first as EditableFieldState
                val focusRequester = this.second as FocusRequester
                val canPlaceCursor = this.enabled
                val selectionHandler = this.third as FocusStateHandler
                val mapper = this.fourth as OffsetMapping
                val touchOffset = o as Offset
                // An unfocused field asks for focus, while an already focused one only shows the
                // keyboard, and only if a keyboard controller exists.
                if (!state.hasFocus()) {
                    focusRequester.requestFocus()
                } else {
                    state.keyboardController?.show()
                }
                // Focus is checked again after the request, so if focus has not been gained by
                // then this tap places no cursor.
                if (state.hasFocus() && canPlaceCursor) {
                    if (state.handleState() != FieldFocusState.Selection) {
                        val layout = state.layoutResult()
                        if (layout != null) {
                            val processor = state.processor
                            val callback = state.onValueChange
                            // offsetForPosition returns an index in the displayed text, and the
                            // mapper turns it back into an index in the original text. The
                            // TextRange built from it is collapsed, with start equal to end, which
                            // makes it a plain cursor.
                            val indexOffset =
                                mapper.transformedToOriginal(layout.offsetForPosition(touchOffset, true))
                            val range = TextRange(indexOffset)
                            val newState = processor.toTextFieldValue().copy(selection = range)
                            callback.invoke(newState)
                            // The handle state only becomes Cursor for non-empty text, so an empty
                            // field keeps whatever handle state it had.
                            if (state.textDelegate.text.length > 0) {
                                state.handleStateHolder.value = FieldFocusState.Cursor
                            }
                        }
                    } else {
                        // In the Selection state the tap goes to the selection handler instead of
                        // moving the cursor.
                        selectionHandler.handleTap(touchOffset)
                    }
                }
            }

            4 -> {
                val hint = this.second as String?
                val controlsVisible = this.enabled
                @Suppress("UNCHECKED_CAST")
                val hintHoldKeys = this.third as Set<String>
                val invalidate = this.first as Function0<*>
                val holdLambda = this.fourth as Function1<Any?, Unit>?
                val binder = o as KeyBindingTable
                // A null hint registers nothing at all for this binder.
                if (hint != null) {
                    // This exact header string gets a collapse or expand label on Confirm,
                    // depending on controlsVisible. Every other hint gets the open label plus a
                    // hold action.
                    val isApps = hint == "calvivio-apps-hidden-header"
                    if (isApps) {
                        val res = if (controlsVisible) R.string.calvivio_apps_hint_collapse else R.string.calvivio_apps_hint_expand
                        binder.addHint(ActionType.Confirm, res)
                    } else {
                        binder.addHint(ActionType.Confirm, R.string.calvivio_hint_open)
                        // The hold action carries both holdLambda and the hint text, so holding
                        // acts on this particular item.
                        val holdLambda2 = StringCallbackAction(13)
                        holdLambda2.callback = holdLambda
                        holdLambda2.text = hint
                        DeckFocusBoardKt.showHoldHint(binder, R.string.calvivio_hint_context, holdLambda2)
                        // Back is bound to invalidate only while controls are visible and the hint
                        // is one of hintHoldKeys.
                        if (controlsVisible && hintHoldKeys.contains(hint)) {
                            KeyBindingTable.bind(
                                binder, ActionType.Back, R.string.calvivio_hint_back, false,
                                null, null, null, null, invalidate, 124)
                        }
                    }
                }
            }

            5 -> {
                val choosing = this.enabled
                val joystickDir = this.second as Function2<*, *, *>
                val openOptions = this.first as Function0<*>
                val canvasManaged = this.third as CanvasTouchState
                val undo = this.fourth as Function0<*>?
                val canvas = o as KeyBindingTable
                // The grab hint and the choose label both appear only while choosing. The label is
                // attached to MoveLeft alone, and the other directions pass null.
                if (choosing) {
                    canvas.addHint(ActionType.Confirm, R.string.calvivio_canvas_hint_grab)
                }
                val res = if (choosing) R.string.calvivio_canvas_hint_choose else null
                // All four direction actions share the same joystickDir callback and differ only
                // in the integer given to DirectionPadAction.
                val joystickAction = DirectionPadAction(1)
                joystickAction.onMove = joystickDir
                KeyBindingTable.bind(
                    canvas, ActionType.MoveLeft, res, false, null, null, null, null, joystickAction, 124)
                val joystickAction2 = DirectionPadAction(2)
                joystickAction2.onMove = joystickDir
                KeyBindingTable.bind(
                    canvas, ActionType.MoveUp, null, false, null, null, null, null, joystickAction2, 126)
                val joystickAction3 = DirectionPadAction(3)
                joystickAction3.onMove = joystickDir
                KeyBindingTable.bind(
                    canvas, ActionType.MoveDown, null, false, null, null, null, null, joystickAction3, 126)
                val joystickAction4 = DirectionPadAction(0)
                joystickAction4.onMove = joystickDir
                KeyBindingTable.bind(
                    canvas, ActionType.MoveRight, null, false,
                    null, null, null, null, joystickAction4, 126)
                KeyBindingTable.bind(
                    canvas, ActionType.Menu, R.string.calvivio_canvas_options_title, false,
                    null, null, null, null, openOptions, 124)
                // The adapter calls exit on canvasManaged, so Back leaves the canvas touch state.
                val doneAction = FunctionRefAdapter(0, canvasManaged, CanvasTouchState::class.java,
                    "exit", "exit()V", 0, 14)
                KeyBindingTable.bind(
                    canvas, ActionType.Back, R.string.calvivio_canvas_hint_done, false,
                    null, null, null, null, doneAction, 124)
                // Undo is bound to Search only when an undo callback was captured.
                if (undo != null) {
                    KeyBindingTable.bind(
                        canvas, ActionType.Search, R.string.calvivio_canvas_undo, false,
                        null, null, null, null, undo, 124)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val lastOffset = this.first as Array<IntOffset?>
                val snapByDefault = this.enabled
                val animateCoroutineScope = this.second as TaskScope
                val animatedValueScope = this.third as AnimatedValueScope
                val flingFriction = this.fourth as MotionToken
                val layoutCoordinates = o as LayoutCoordinates
                // Positions are rounded to whole pixels before the comparison, so a sub-pixel
                // shift that rounds to the same IntOffset starts no animation.
                val rounded = layoutCoordinates.positionInParent().round()
                // The one-element array keeps the last position between calls and is overwritten
                // before the decision is made. On the first call it holds null, so the position is
                // only recorded. For example, going from (10,20) to (10,40) with snapping off
                // animates between those two points.
                val current = lastOffset[0]
                lastOffset[0] = rounded
                // Animate from the previous position only when it actually moved and snapping is off.
                if (current != null && current != rounded && !snapByDefault) {
                    val block = AnimateOffsetSuspendLambda(
                        animatedValueScope, current, rounded, flingFriction, null)
                    // The animation runs in the captured TaskScope, so it follows that scope's
                    // lifetime rather than this callback's.
                    CoroutineLauncher.launch(animateCoroutineScope, null, null, block, 3)
                }
            }
        }
    }
}
